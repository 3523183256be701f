/*
 * Shows the continue-academy dialog on the current activity after a 200 delay through postDelay,
 * ignoring its parameters.
 */
package com.torbevik.di.module

import android.app.Activity
import com.torbevik.TorbeVikApplication
import com.torbevik.ui.academy.AcademyContinueDialog
import com.torbevik.ui.helper.postDelay

object ContinueAcademyRoute : (Map<String, String>) -> Unit {
    override fun invoke(map: Map<String, String>) {
       // The activity is looked up inside the delayed block, so it is the one current when the
       // block runs.
       postDelay({
            val activity: Activity? = TorbeVikApplication.instance.contextProvider.getActivityContext()
            val fragment = AcademyContinueDialog()
            try {
                // Any exception from show is swallowed, so a failed show leaves the route with no
                // effect.
                fragment.show(activity?.fragmentManager, "Continue Academy")
            } catch (e: Exception) {
                //do nothing
            }
        },200)
    }
}
