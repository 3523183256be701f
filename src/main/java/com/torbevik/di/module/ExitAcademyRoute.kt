package com.torbevik.di.module

import android.app.Activity
import com.torbevik.TorbeVikApplication
import com.torbevik.ui.academy.AcademyExitDialog

object ExitAcademyRoute : (Map<String, String>) -> Unit {
    override fun invoke(map: Map<String, String>) {
        // The activity may be null, and then no dialog is shown.
        val activity: Activity = TorbeVikApplication.instance.contextProvider.getActivityContext() ?: return
        val fragment = AcademyExitDialog()
        // No exception handling here, unlike ContinueAcademyRoute.
        fragment.show(activity?.fragmentManager, "Exit Academy")
    }
}
