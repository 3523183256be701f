/*
 * Shows the skip-academy dialog in its TD_DISCONNECTED variant on the current activity, ignoring
 * its parameters.
 */
package com.torbevik.di.module

import android.app.Activity
import com.torbevik.TorbeVikApplication
import com.torbevik.ui.academy.AcademySkipDialog

object TdDisconnectedAcademyRoute : (Map<String, String>) -> Unit {
    override fun invoke(map: Map<String, String>) {
        val activity: Activity = TorbeVikApplication.instance.contextProvider.getActivityContext() ?: return
        // Same dialog class as the skip route; the type argument selects the disconnected variant.
        val tdDisconnectedAcademyFragment = AcademySkipDialog(AcademySkipDialog.TYPE.TD_DISCONNECTED)
        // The activity may be null, and then no dialog is shown.
        tdDisconnectedAcademyFragment.show(activity?.fragmentManager, "TD Disconnected Academy")
    }
}
