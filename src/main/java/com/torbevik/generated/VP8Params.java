/*
 * Carries a fixed set of eighteen encoder tuning numbers, read through getters and printed by
 * toString. Every field is final and set once by the only constructor, so an instance never
 * changes after construction and has no setters. The values form two parallel groups of nine with
 * the same names and types, one plain and one prefixed device. Nothing in this class chooses
 * between the groups, relates them or checks ranges.
 */
package com.torbevik.generated;

/**
 * Final, with only final primitive fields, so a constructed instance can be shared between threads
 * without copying.
 */
public final class VP8Params {
    /*package*/ final int vp8MinEncoderBitrate;
    /*package*/ final double vp8MinEncoderQuality;
    /*package*/ final double vp8MinEncoderScale;
    /*package*/ final double vp8MinQualityInterval;
    /*package*/ final int vp8MinBitrateInterval;
    /*package*/ final double vp8MinScaleInterval;
    /*package*/ final double vp8MaxFrameDropPercentage;
    /*package*/ final double vp8FrameRateEnhanceStep;
    /*package*/ final double vp8FrameRateDecreaseStep;
    /*package*/ final int deviceVp8MinEncoderBitrate;
    /*package*/ final double deviceVp8MinEncoderQuality;
    /*package*/ final double deviceVp8MinEncoderScale;
    /*package*/ final double deviceVp8MinQualityInterval;
    /*package*/ final int deviceVp8MinBitrateInterval;
    /*package*/ final double deviceVp8MinScaleInterval;
    /*package*/ final double deviceVp8MaxFrameDropPercentage;
    /*package*/ final double deviceVp8FrameRateEnhanceStep;
    /*package*/ final double deviceVp8FrameRateDecreaseStep;

    /**
     * Takes eighteen positional arguments. Within each group of nine the types run int, double,
     * double, double, int, then four doubles, so a misplaced argument of matching type compiles
     * and lands in the wrong field. An int passed where a double is expected widens silently; for
     * example, 500 given as vp8MinEncoderQuality is stored as 500.0.
     */
    public VP8Params(
            int vp8MinEncoderBitrate,
            double vp8MinEncoderQuality,
            double vp8MinEncoderScale,
            double vp8MinQualityInterval,
            int vp8MinBitrateInterval,
            double vp8MinScaleInterval,
            double vp8MaxFrameDropPercentage,
            double vp8FrameRateEnhanceStep,
            double vp8FrameRateDecreaseStep,
            int deviceVp8MinEncoderBitrate,
            double deviceVp8MinEncoderQuality,
            double deviceVp8MinEncoderScale,
            double deviceVp8MinQualityInterval,
            int deviceVp8MinBitrateInterval,
            double deviceVp8MinScaleInterval,
            double deviceVp8MaxFrameDropPercentage,
            double deviceVp8FrameRateEnhanceStep,
            double deviceVp8FrameRateDecreaseStep) {
        // These nine assignments fill the plain group.
        this.vp8MinEncoderBitrate = vp8MinEncoderBitrate;
        this.vp8MinEncoderQuality = vp8MinEncoderQuality;
        this.vp8MinEncoderScale = vp8MinEncoderScale;
        this.vp8MinQualityInterval = vp8MinQualityInterval;
        this.vp8MinBitrateInterval = vp8MinBitrateInterval;
        this.vp8MinScaleInterval = vp8MinScaleInterval;
        this.vp8MaxFrameDropPercentage = vp8MaxFrameDropPercentage;
        this.vp8FrameRateEnhanceStep = vp8FrameRateEnhanceStep;
        this.vp8FrameRateDecreaseStep = vp8FrameRateDecreaseStep;
        // These nine fill the device group in the same order as the plain group.
        this.deviceVp8MinEncoderBitrate = deviceVp8MinEncoderBitrate;
        this.deviceVp8MinEncoderQuality = deviceVp8MinEncoderQuality;
        this.deviceVp8MinEncoderScale = deviceVp8MinEncoderScale;
        this.deviceVp8MinQualityInterval = deviceVp8MinQualityInterval;
        this.deviceVp8MinBitrateInterval = deviceVp8MinBitrateInterval;
        this.deviceVp8MinScaleInterval = deviceVp8MinScaleInterval;
        this.deviceVp8MaxFrameDropPercentage = deviceVp8MaxFrameDropPercentage;
        this.deviceVp8FrameRateEnhanceStep = deviceVp8FrameRateEnhanceStep;
        this.deviceVp8FrameRateDecreaseStep = deviceVp8FrameRateDecreaseStep;
    }

    /**
     * Returns the int exactly as given, with no unit conversion or clamping.
     */
    public int getVp8MinEncoderBitrate() {
        return vp8MinEncoderBitrate;
    }

    public double getVp8MinEncoderQuality() {
        return vp8MinEncoderQuality;
    }

    public double getVp8MinEncoderScale() {
        return vp8MinEncoderScale;
    }

    public double getVp8MinQualityInterval() {
        return vp8MinQualityInterval;
    }

    /**
     * One of two int intervals in the group; the other two intervals are doubles.
     */
    public int getVp8MinBitrateInterval() {
        return vp8MinBitrateInterval;
    }

    public double getVp8MinScaleInterval() {
        return vp8MinScaleInterval;
    }

    /**
     * Returns the value as passed; nothing checks whether it lies between 0 and 100 or between 0
     * and 1.
     */
    public double getVp8MaxFrameDropPercentage() {
        return vp8MaxFrameDropPercentage;
    }

    public double getVp8FrameRateEnhanceStep() {
        return vp8FrameRateEnhanceStep;
    }

    public double getVp8FrameRateDecreaseStep() {
        return vp8FrameRateDecreaseStep;
    }

    /**
     * The device counterpart of getVp8MinEncoderBitrate; each is stored independently and neither
     * falls back to the other.
     */
    public int getDeviceVp8MinEncoderBitrate() {
        return deviceVp8MinEncoderBitrate;
    }

    public double getDeviceVp8MinEncoderQuality() {
        return deviceVp8MinEncoderQuality;
    }

    public double getDeviceVp8MinEncoderScale() {
        return deviceVp8MinEncoderScale;
    }

    public double getDeviceVp8MinQualityInterval() {
        return deviceVp8MinQualityInterval;
    }

    public int getDeviceVp8MinBitrateInterval() {
        return deviceVp8MinBitrateInterval;
    }

    public double getDeviceVp8MinScaleInterval() {
        return deviceVp8MinScaleInterval;
    }

    public double getDeviceVp8MaxFrameDropPercentage() {
        return deviceVp8MaxFrameDropPercentage;
    }

    public double getDeviceVp8FrameRateEnhanceStep() {
        return deviceVp8FrameRateEnhanceStep;
    }

    public double getDeviceVp8FrameRateDecreaseStep() {
        return deviceVp8FrameRateDecreaseStep;
    }

    /**
     * Doubles print in Double.toString form, so 0.5 shows as 0.5 and 1 as 1.0, while the four int
     * fields print without a decimal point. For example, a minimum bitrate of 300 appears as
     * vp8MinEncoderBitrate=300.
     */
    @Override
    public String toString() {
        return "VP8Params{" +
                "vp8MinEncoderBitrate=" + vp8MinEncoderBitrate +
                "," + "vp8MinEncoderQuality=" + vp8MinEncoderQuality +
                "," + "vp8MinEncoderScale=" + vp8MinEncoderScale +
                "," + "vp8MinQualityInterval=" + vp8MinQualityInterval +
                "," + "vp8MinBitrateInterval=" + vp8MinBitrateInterval +
                "," + "vp8MinScaleInterval=" + vp8MinScaleInterval +
                "," + "vp8MaxFrameDropPercentage=" + vp8MaxFrameDropPercentage +
                "," + "vp8FrameRateEnhanceStep=" + vp8FrameRateEnhanceStep +
                "," + "vp8FrameRateDecreaseStep=" + vp8FrameRateDecreaseStep +
                "," + "deviceVp8MinEncoderBitrate=" + deviceVp8MinEncoderBitrate +
                "," + "deviceVp8MinEncoderQuality=" + deviceVp8MinEncoderQuality +
                "," + "deviceVp8MinEncoderScale=" + deviceVp8MinEncoderScale +
                "," + "deviceVp8MinQualityInterval=" + deviceVp8MinQualityInterval +
                "," + "deviceVp8MinBitrateInterval=" + deviceVp8MinBitrateInterval +
                "," + "deviceVp8MinScaleInterval=" + deviceVp8MinScaleInterval +
                "," + "deviceVp8MaxFrameDropPercentage=" + deviceVp8MaxFrameDropPercentage +
                "," + "deviceVp8FrameRateEnhanceStep=" + deviceVp8FrameRateEnhanceStep +
                "," + "deviceVp8FrameRateDecreaseStep=" + deviceVp8FrameRateDecreaseStep +
                "}";
    }
}
