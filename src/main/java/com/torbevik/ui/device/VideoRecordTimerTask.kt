/*
 * Adds one to a status view's elapsed count on each run and posts the label update through the
 * view's callback. This goes on until the label is hidden, the count exceeds 60, or the view type
 * is neither ear nor throat. Then it stops the view's timer and sets the count to zero.
 */
package com.torbevik.ui.device

import android.widget.TextView
import com.torbevik.generated.CheckupViewType
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import java.util.TimerTask

class VideoRecordTimerTask(
    val deviceView: DeviceExamStatusReflectionView,
    val textView: TextView
) :
    TimerTask() {
    override fun run() {
        // At exactly 60 the count still rises to 61, and the next run stops.
        if (textView.isShown && !(deviceView.lastElapsedTime > 60.0f)
            && (deviceView.lastViewType == CheckupViewType.EAR || deviceView.lastViewType == CheckupViewType.THROAT)
        ) {
            deviceView.lastElapsedTime = deviceView.lastElapsedTime + 1
            if (deviceView.deviceExamViewCallBack != null) {
                deviceView.deviceExamViewCallBack?.runRunnableOnUiThread(ElapsedTimeRunnable(this@VideoRecordTimerTask))
            }
        } else {
            deviceView.stopVideoRecordTimeUpdateTimerForView()
            deviceView.lastElapsedTime = 0.0f
            TytoLogger.d(
                TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "VideoRecordTimeUpdateTimer Not shown"
            )
        }
    }

}
