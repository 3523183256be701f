/*
 * Zero-argument callback that asks the activity's presenter to open debug settings.
 */
package com.torbevik.ui.about

private class OpenAdditionalUserSettingsAction(private val activity: AboutActivity) : Function0<Unit> {
    override fun invoke() =
            activity.presenter.openAdditionalUserSettings()
}
