/*
 * Alert dialog that counts down from 30 seconds, refreshing its message with the seconds left each
 * tick while the device stays offline. If a tick sees the network connected, it dismisses itself;
 * when the count reaches zero it dispatches the item's action_url and dismisses. Show, re-render,
 * cancel and dismiss all stop the running CountDownTimer, and startTimer stops it too before
 * making a new one.
 */
package com.torbevik.ui.base.dialog.tytodialog

import android.content.Context
import android.os.CountDownTimer
import com.torbevik.receiver.NetworkChangeReceiver
import com.torbevik.ui.helper.getStringByNativeId
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.RingtoneHelper
import java.net.URLDecoder

class TytoTimerDialog(context: Context, item: TytoDialogItem, private val dispatcher: IActionDispatcher, ringtoneHelper: RingtoneHelper)
                           : TytoBaseAlertDialog(context, item, dispatcher, ringtoneHelper) {

    private var timer: CountDownTimer? = null
    /**
     * No code shown here lowers this value, so every startTimer() begins again at the full 30
     * seconds.
     */
    private var countDownTime = COUNTDOWN_VALUE_SECS * 1

    companion object {
        private const val COUNTDOWN_VALUE_SECS : Long = 30     // in seconds
    }

    init {
        setOnShowListener {
            speakText()
            startTimer()
        }

        setOnCancelListener {
            stopTimer()
        }
    }

    override fun dismiss() {
        stopTimer()
        super.dismiss()
    }

    /**
     * The old timer stops before the base render, and a new one starts only if the dialog is
     * already showing, because the show listener starts it otherwise.
     */
    override fun render() {
        stopTimer()
        super.render()
        if (isShowing) {
            startTimer()
        }
    }

    override fun setMessage() {
        setMessageWithTime(countDownTime)
    }

    private fun startTimer() {
        stopTimer()
        val currCountDownTime = countDownTime
        if (currCountDownTime > 0) {
            // Ticks every 1000 ms over countDownTime seconds, so 30 seconds gives 30000 ms.
            timer = object : CountDownTimer(currCountDownTime * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                    // A connected network ends the dialog early without dispatching action_url,
                    // and any exception from dismiss is ignored.
                    if (NetworkChangeReceiver.isNetworkConnected()) {
                        try {
                            this@TytoTimerDialog.dismiss()
                        } catch (e: Exception) {
                            // do nothing
                        }
                    } else {
                        // Integer division rounds down, so 29400 ms left shows 29.
                        setMessageWithTime(millisUntilFinished / 1000)
                    }
                }

                override fun onFinish() {
                    val keys = item.extractedKeys
                    // The isShowing check keeps a finished timer from dispatching action_url for a
                    // dialog that is no longer showing.
                    if (isShowing) {
                        keys["action_url"]?.let {
                            dispatcher.dispatchUrl(URLDecoder.decode(it,"UTF-8"))
                        }

                        try {
                            this@TytoTimerDialog.dismiss()
                        } catch (e: Exception) {
                            // do nothing
                        }
                    }
                }
            }

            timer?.start()
        }
    }

    private fun stopTimer() {
        timer?.cancel()
    }

    /**
     * The message key holds a numeric native string id formatted with the seconds left, and a
     * missing key clears the message.
     */
    private fun setMessageWithTime(time: Long) {
        val keys = item.extractedKeys
        setMessage(keys["message"]?.let { context.getStringByNativeId(it.toInt(), time) })
    }
}
