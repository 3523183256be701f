/*
 * Adapts outgoing VP8 video to the packet loss reported in RTCP report blocks. raiseControlFrames
 * keeps a rolling loss average and, for each report, degrades or enhances one stage at a time:
 * quantization (quality and bitrate), then image scale through imageConverter, then frame rate by
 * skipping frames in doProcessFrame. currentDegradationLevel holds the active stage; degradation
 * moves from Quantization to Resolution to FrameRate as each stage hits its floor, and enhancement
 * moves back. Limits and step sizes come from VP8Params, using the CS set or the device set
 * depending on the remote type. With degradeVideo false no adaptation happens and every frame is
 * encoded.
 */
package com.torbevik.web_rtc.codec

import com.torbevik.di.module.WebRtcModule
import com.torbevik.generated.VP8Params
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleConference

import fm.icelink.MediaControlFrame
import fm.icelink.ReportBlock
import fm.icelink.ReportControlFrame
import fm.icelink.VideoBuffer
import fm.icelink.VideoFrame
import fm.icelink.vp8.Encoder
import fm.icelink.yuv.ImageConverter

import java.util.concurrent.ArrayBlockingQueue

import kotlin.math.max
import kotlin.math.min

class Vp8Encoder(remoteType : WebRtcModule.Companion.RemoteType, vp8Params: VP8Params, private val degradeVideo: Boolean = true) : Encoder() {
    /**
     * Must be assigned from outside for resolution steps to work; while it is null, degradation
     * passes straight from Resolution to FrameRate and enhancement from Resolution back to
     * Quantization.
     */
    var imageConverter: ImageConverter? = null
    private var lastSenderReportTimestamp: Long = 0
    /**
     * Both averages are computed over the same queue of up to five recent loss values, so they
     * always hold the same number; the three-sample one gates degradation and the all-samples one
     * gates enhancement.
     */
    private var averagePacketLossWithAllSamples: Double = 0.0
    private var averagePacketLossWithThreeSamples: Double = 0.0

    /**
     * Fraction of frames skipped, from 0 up to maxFrameRateDropPercent; 0.25 skips one frame in
     * four.
     */
    private var dropPercentage: Float = 0f

    private var losslessCountResolution: Int = 0
    private var losslessCountQuantization: Int = 0
    private var lossyCountQuantization: Int = 0
    private var lossyCountResolution: Int = 0

    private var currentDegradationLevel: DegradationLevel = DegradationLevel.Quantization
    /**
     * Above this average the current stage degrades; below 0.03 it enhances, and between the two
     * nothing changes.
     */
    private val averagePacketLossThreshold = 0.1

    private var smoothedFractionLoss = 0.0
    /**
     * -1.0 marks that smoothedFractionLoss has not yet been seeded by a first lossy report.
     */
    private var lastPercentLoss = -1.0

    private val packageLostArraySize = 5
    private var packageLostAverages: ArrayBlockingQueue<Double> = ArrayBlockingQueue(packageLostArraySize)

    /**
     * Carries the fractional part of skipped frames from one call of shouldSendFrame to the next.
     */
    private var comulativePercentage = 0f

    /**
     * Starts at the constant 0.5 rather than the configured minimum, and is copied into the
     * encoder's quality property whenever it changes.
     */
    private var myQuality: Double = MIN_ENCODER_QUALITY
    /**
     * Set at construction, so no frame-rate degradation can happen in the first 200 ms.
     */
    private var lastFrameRateDegradeDate: Long = System.currentTimeMillis()

    /**
     * These defaults are overwritten in init from VP8Params.
     */
    private var minEncoderScale: Double = MIN_ENCODER_SCALE
    private var minEncoderQuality: Double = MIN_ENCODER_QUALITY
    private var minEncoderBitrate: Int = MIN_ENCODER_BITRATE

    private var maxFrameRateDropPercent = MAX_FRAME_RATE_DROP_PERCENT
    private var frameRateEnhanceStep = FRAME_RATE_ENHANCE_STEP
    private var frameRateDecreaseStep = FRAME_RATE_DECREASE_STEP
    private var encoderQualityStep = ENCODER_QUALITY_STEP
    private var encoderBitrateStep = ENCODER_BITRATE_STEP
    private var encoderScaleStep = ENCODER_SCALE_STEP



    init {
        // CS remotes read the plain Vp8 getters; any other remote type reads the Device variants.
        val isCs = (remoteType == WebRtcModule.Companion.RemoteType.CS)
        minEncoderScale = if(isCs) vp8Params.getVp8MinEncoderScale() else vp8Params.getDeviceVp8MinEncoderScale()
        minEncoderQuality = if(isCs) vp8Params.getVp8MinEncoderQuality() else vp8Params.getDeviceVp8MinEncoderQuality()
        minEncoderBitrate = if(isCs) vp8Params.getVp8MinEncoderBitrate() else vp8Params.getDeviceVp8MinEncoderBitrate()
        maxFrameRateDropPercent = if(isCs) vp8Params.getVp8MaxFrameDropPercentage() else vp8Params.getDeviceVp8MaxFrameDropPercentage()
        frameRateEnhanceStep = if(isCs) vp8Params.getVp8FrameRateEnhanceStep() else vp8Params.getDeviceVp8FrameRateEnhanceStep()
        frameRateDecreaseStep = if(isCs) vp8Params.getVp8FrameRateDecreaseStep() else vp8Params.getDeviceVp8FrameRateDecreaseStep()
        encoderQualityStep = if(isCs) vp8Params.getVp8MinQualityInterval() else vp8Params.getDeviceVp8MinQualityInterval()
        encoderBitrateStep = if(isCs) vp8Params.getVp8MinBitrateInterval() else vp8Params.getDeviceVp8MinBitrateInterval()
        encoderScaleStep = if(isCs) vp8Params.getVp8MinScaleInterval() else vp8Params.getDeviceVp8MinScaleInterval()

        TytoLogger.d(TytoModuleConference,
            "Vp8Encoder.kt:init params:\n\n"+
                    "minEncoderScale: " + minEncoderScale + ";\n"+
                    "minEncoderQuality: " + minEncoderQuality + ";\n"+
                    "minEncoderBitrate: " + minEncoderBitrate + ";\n"+
                    "maxFrameRateDropPercent: " + maxFrameRateDropPercent + ";\n"+
                    "frameRateEnhanceStep: " + frameRateEnhanceStep + ";\n"+
                    "frameRateDecreaseStep: " + frameRateDecreaseStep + ";\n"+
                    "encoderQualityStep: " + encoderQualityStep + ";\n"+
                    "encoderBitrateStep: " + encoderBitrateStep + ";\n"+
                    "encoderScaleStep: " + encoderScaleStep + ";\n"
        )
        // Initial encoder settings: bitrate 320, between the default limits of 128 and 512, and
        // quality 0.5.
        bitrate = 320
        quality = myQuality

    }



    override fun doProcessFrame(frame: VideoFrame?, inputBuffer: VideoBuffer?) {
        // shouldSendFrame is evaluated first on every frame, so its carry advances even when the
        // other two conditions would pass the frame anyway.
        if (shouldSendFrame() || !degradeVideo || dropPercentage == 0f) super.doProcessFrame(frame, inputBuffer)
    }

    // Accumulates the drop percentage and skips one frame each time it reaches a whole frame
    private fun shouldSendFrame(): Boolean {
        comulativePercentage += dropPercentage
        return if (comulativePercentage >=1) {
            // At 0.25 the carry reads 0.25, 0.5, 0.75, then 1.0, so every fourth frame is skipped
            // and the carry restarts at 0.
            comulativePercentage -=1
            false
        } else {
            true
        }
    }

    override fun raiseControlFrames(controlFrames: Array<MediaControlFrame>?) {
        // The base class handles the frames first, whether or not adaptation runs.
        super.raiseControlFrames(controlFrames)

        if (!degradeVideo || controlFrames == null) return

        for (frame in controlFrames) {
            if (frame is ReportControlFrame) {
                val reportBlocks = frame.getReportBlocks()
                for(block in reportBlocks) {
                    // Blocks without a loss value are skipped.
                    val fractionLoss = block?.getPercentLost();
                    if(fractionLoss == null) continue;
                    // The rolling average is updated before the decision below, so the current
                    // report already counts toward it.
                    calculateAveragePacketLoss(fractionLoss)
                    val now = System.currentTimeMillis()
                    if(lastSenderReportTimestamp == 0L) {
                        lastSenderReportTimestamp = now
                    }
                    val elapsed = now - lastSenderReportTimestamp
                    val reportLimitReached = (elapsed / AVERAGE_PACKET_LOSS_TIMEOUT) > 0
                    if(reportLimitReached) {
                        lastSenderReportTimestamp = now
                    }
                    when {
                        // At most one branch runs per report block; an average of 0.05 falls in
                        // neither and leaves all settings unchanged.
                        averagePacketLossWithThreeSamples > averagePacketLossThreshold -> {
                            TytoLogger.v(TytoModuleConference, "Vp8Encoder.kt:raiseControlFrames() degrade currentDegradationLevel=$currentDegradationLevel")
                            if(currentDegradationLevel == DegradationLevel.Quantization) {
                                degradeQuantization(block)
                            } else if(currentDegradationLevel == DegradationLevel.Resolution){
                                degradeResolution()
                            } else if(currentDegradationLevel == DegradationLevel.FrameRate) {
                                degradeFrameRate()
                            }
                        }
                        averagePacketLossWithAllSamples < 0.03 -> {
                            TytoLogger.v(TytoModuleConference, "Vp8Encoder.kt:raiseControlFrames()  enhance currentDegradationLevel=$currentDegradationLevel")
                            // These checks are sequential, not exclusive, so one good report can
                            // cascade: a drop reaching zero switches to Resolution and runs
                            // enhanceResolution, and a scale reaching 1.0 then runs
                            // enhanceQuantization in the same pass.
                            if(currentDegradationLevel == DegradationLevel.FrameRate) {
                                enhanceFrameRate()
                            }

                            if(currentDegradationLevel == DegradationLevel.Resolution) {
                                enhanceResolution()
                            }

                            if(currentDegradationLevel == DegradationLevel.Quantization) {
                                enhanceQuantization()
                            }

                        }
                    }
                }
            }
        }
    }

    private fun degradeQuantization(block: ReportBlock) {
        // The first lossy report seeds the smoothed loss with its own value, so the smoothing step
        // below leaves it unchanged that time.
        if(lastPercentLoss == -1.0) {
            lastPercentLoss = 0.0
            smoothedFractionLoss = block.percentLost
        }

        // Exponential smoothing of the reported loss. With a smoothed value of 0.2 and a
        // loss of 0.1: 0.75*0.2 + 0.25*0.1 = 0.175.
        smoothedFractionLoss = PERCENT_LOSS_ALPHA * smoothedFractionLoss + (1.0 - PERCENT_LOSS_ALPHA) * block.percentLost
        lastPercentLoss = block.percentLost

        losslessCountQuantization = 0
        // Any lossy report resets the lossless counter, so enhancement has to restart its count.
        lossyCountQuantization++

        if (lossyCountQuantization > LOSSY_COUNT_INTERVAL) {
            // With LOSSY_COUNT_INTERVAL at 1, the counter passes it on the second consecutive
            // lossy report, so settings change on every second report.
            lossyCountQuantization = 0
            var qualityDegraded = false
            if (myQuality -  minEncoderQuality > .01) {
                // Scales down by the smoothed loss: quality 0.8 with a smoothed loss of 0.2 gives
                // 0.64, then is clamped at the minimum.
                var newQuality = calculateSmoothDegradation(quality)
                if (newQuality < 0.01) {
                    newQuality =  minEncoderQuality
                }
                qualityDegraded = true
                myQuality = newQuality.coerceAtLeast( minEncoderQuality)
                quality = myQuality
            }

            // Bitrate uses the same factor, truncated: 320 with a smoothed loss of 0.2 gives 256.
            if (bitrate > minEncoderBitrate) {
                var calculated = calculateSmoothDegradation(bitrate)
                if (calculated < minEncoderBitrate) {
                    calculated = minEncoderBitrate
                }
                bitrate = calculated.coerceAtLeast(minEncoderBitrate)
            }

            // Once quality is within 0.01 of its floor, the stage passes to Resolution and that
            // stage's counter is stepped at once.
            if (!qualityDegraded) {
                currentDegradationLevel = DegradationLevel.Resolution
                degradeResolution()
            } else {
                TytoLogger.v(TytoModuleConference, "Vp8Encoder.kt:degradeQuantization() degradeQuantization currentDegradationLevel=$currentDegradationLevel")
            }
        }
    }

    /**
     * Uses its own lossy and lossless counters, so, like quantization, it acts on every second
     * consecutive call.
     */
    private fun degradeResolution() {
        losslessCountResolution = 0
        lossyCountResolution++
        if (lossyCountResolution > LOSSY_COUNT_INTERVAL) {
            lossyCountResolution = 0
            val scale = imageConverter?.targetScale
            if (scale != null && scale - minEncoderScale > 0.001) {
                // A scale of 1.0 with a smoothed loss of 0.2 becomes 0.8, never below
                // minEncoderScale.
                var newScale = calculateSmoothDegradation(scale)
                if (newScale < minEncoderScale) {
                    newScale = minEncoderScale
                }
                imageConverter?.targetScale = newScale.coerceAtLeast(minEncoderScale)
                TytoLogger.v(TytoModuleConference, "Vp8Encoder.kt:degradeResolution() degradeResolution new scale is $newScale currentDegradationLevel=$currentDegradationLevel")
            } else {
                // With the scale at its floor or no imageConverter, the stage becomes FrameRate
                // and a drop step is tried at once.
                currentDegradationLevel = DegradationLevel.FrameRate
                degradeFrameRate()
            }
        }
    }

    private fun degradeFrameRate() {
        // Throttled to one step per 200 ms; calls inside that window change nothing.
        if (System.currentTimeMillis() - lastFrameRateDegradeDate < 200) {
            return
        }
        lastFrameRateDegradeDate = System.currentTimeMillis()
        // Each step adds frameRateDecreaseStep, capped at maxFrameRateDropPercent; with the
        // defaults 0 becomes 0.02, up to at most 0.7.
        dropPercentage = min(
            maxFrameRateDropPercent,
            dropPercentage + frameRateDecreaseStep
        ).toFloat()
    }

    private fun enhanceQuantization() {
        lossyCountQuantization = 0
        losslessCountQuantization++

        if(losslessCountQuantization > LOSSYLESS_COUNT_INTERVAL) {
            // When quality and bitrate are both at their maximums nothing changes, and the counter
            // keeps growing without being reset.
            if(!(myQuality < MAX_ENCODER_QUALITY || bitrate < MAX_ENCODER_BITRATE)) {
                // nothing to change
            } else {
                losslessCountQuantization = 0
                myQuality = if (myQuality < MAX_ENCODER_QUALITY) {
                    (myQuality + encoderQualityStep).coerceAtMost(MAX_ENCODER_QUALITY)
                } else {
                    myQuality
                }
                quality = myQuality
                if(bitrate < MAX_ENCODER_BITRATE) {
                    // With the defaults bitrate rises by 64, for example from 320 to 384, and is
                    // capped at 512.
                    bitrate = min(MAX_ENCODER_BITRATE, bitrate + encoderBitrateStep)
                }
            }
        }
    }

    private fun enhanceResolution() {
        lossyCountResolution = 0
        losslessCountResolution++
        val scale = imageConverter?.targetScale
        // Scale rises by encoderScaleStep up to 1.0, for example from 0.8 to 0.9; reaching 1.0
        // hands the stage back to Quantization.
        if(losslessCountResolution > LOSSYLESS_COUNT_INTERVAL && scale != null && scale < MAX_ENCODER_SCALE) {
            losslessCountResolution = 0
            val newScale = min(MAX_ENCODER_SCALE, scale + encoderScaleStep)
            imageConverter?.targetScale = newScale
            if (newScale >= MAX_ENCODER_SCALE) {
                currentDegradationLevel = DegradationLevel.Quantization
            }
        } else if (scale == null || scale >= MAX_ENCODER_SCALE) {
            // With no converter, or a scale already at 1.0, enhancement goes straight to
            // Quantization.
            currentDegradationLevel = DegradationLevel.Quantization
        }
    }

    /**
     * Unlike the other stages it has no counter: each good report lowers the drop, for example
     * from 0.03 to 0.02 with the defaults, and reaching 0 moves to Resolution.
     */
    private fun enhanceFrameRate() {
        dropPercentage = max(0f, (dropPercentage - frameRateEnhanceStep).toFloat())
        if (dropPercentage == 0f) {
            currentDegradationLevel = DegradationLevel.Resolution
        }
    }

    private fun calculateAveragePacketLoss(newDegradation: Double) {
        if(packageLostAverages.size >= packageLostArraySize) {
            // Removing the oldest value first keeps the queue below its capacity of five before
            // the add.
            packageLostAverages.remove()
        }
        try {
            packageLostAverages.add(newDegradation)
        } catch (e: Exception) {
        }
        var sum = 0.0
        var sumThree = 0.0
        var countThree = 0
        for (value in packageLostAverages) {
            sum += value
            sumThree += value
            countThree++
        }
        // Both averages divide by the current queue size, so they span at most the last five
        // values.
        averagePacketLossWithAllSamples = sum / packageLostAverages.size
        averagePacketLossWithThreeSamples = sumThree / countThree
    }

    /**
     * Returns value times (1 - smoothedFractionLoss), so a smoothed loss of 0.25 cuts 0.8 to 0.6.
     */
    private fun calculateSmoothDegradation(value: Double) : Double {
        return value - (smoothedFractionLoss * value)
    }

    private fun calculateSmoothDegradation(value: Int) : Int {
        // The result is truncated: 333 with a smoothed loss of 0.25 gives 249.75, which becomes
        // 249.
        return (value - (smoothedFractionLoss * value)).toInt()
    }

    /**
     * Declared in degradation order; enhancement walks it in reverse.
     */
    enum class DegradationLevel {
        Quantization,
        Resolution,
        FrameRate
    }

    companion object {
        /**
         * The minimum and step defaults are replaced in init from VP8Params, while the maximums,
         * count intervals and smoothing factor apply as written.
         */
        private const val MAX_ENCODER_QUALITY = 1.0
        private const val MIN_ENCODER_QUALITY = 0.5

        private const val MAX_ENCODER_SCALE = 1.0
        private const val MIN_ENCODER_SCALE = 0.5

        private const val MAX_FRAME_RATE_DROP_PERCENT = 0.7

        private const val MIN_FRAME_RATE_DROP_PERCENT = 0.0f

        private const val MAX_ENCODER_BITRATE = 512
        private const val MIN_ENCODER_BITRATE = 128

        private const val FRAME_RATE_DECREASE_STEP = 0.02
        private const val FRAME_RATE_ENHANCE_STEP = 0.01

        private const val LOSSY_COUNT_INTERVAL = 1
        private const val LOSSYLESS_COUNT_INTERVAL = 1

        private const val ENCODER_QUALITY_STEP = 0.1
        private const val ENCODER_BITRATE_STEP = 64
        private const val ENCODER_SCALE_STEP = 0.1

        /**
         * Weight that the previous smoothed loss keeps in each update.
         */
        private const val PERCENT_LOSS_ALPHA = 0.75

        private const val AVERAGE_PACKET_LOSS_TIMEOUT = 5000L

    }
}
