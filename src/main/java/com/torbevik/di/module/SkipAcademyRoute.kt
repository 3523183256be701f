/*
 * Shows the skip-academy dialog on the current activity, ignoring its parameters.
 */
package com.torbevik.di.module

import android.app.Activity
import com.torbevik.TorbeVikApplication
import com.torbevik.ui.academy.AcademySkipDialog

object SkipAcademyRoute : (Map<String, String>) -> Unit {
    override fun invoke(map: Map<String, String>) {
        // Returns early when there is no current activity, so no dialog is shown.
        val activity: Activity = TorbeVikApplication.instance.contextProvider.getActivityContext() ?: return
        val fragment = AcademySkipDialog()
        fragment.show(activity?.fragmentManager, "Skip Academy")
    }
}
