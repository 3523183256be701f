/*
 * Shows the live assistance dialog for the "exam_id" parameter on the current activity, and does
 * nothing if there is none.
 */
package com.torbevik.di.module

import android.app.Activity
import com.torbevik.TorbeVikApplication
import com.torbevik.ui.assistance.AssistanceDialog

object LiveAssistanceRoute : (Map<String, String>) -> Unit {
    override fun invoke(params: Map<String, String>) {
        val activity: Activity? = TorbeVikApplication.instance.contextProvider.getActivityContext() ?: return
        val assistanceDialog = AssistanceDialog()
        // A missing "exam_id" key gives -1 as the exam id.
        assistanceDialog.setExamId(params["exam_id"]?.toInt() ?: -1)
        // The route is skipped above when no activity is current.
        assistanceDialog.show(activity?.fragmentManager, "Live Assistance Dialog")
    }
}
