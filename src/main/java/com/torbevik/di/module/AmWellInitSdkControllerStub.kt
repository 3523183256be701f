// Stand-in for the native core's AmWellInitSdkController (see NativeApiStub), which the core hands to
// PlatformStepFactory.createAmWellInitSdkStep: the SDK is to be started, with the telehealth server
// address the run gives (system property telehealth.server.url, empty by default) and an empty key.
// No key is made. An SDK error is shown as the core shows it: its dialog URL is dispatched with a
// title, the error as its message, an OK button, and cancelable.
package com.torbevik.di.module

import com.torbevik.R
import com.torbevik.generated.AmWellInitSdkController
import com.torbevik.generated.AmwellResourceType
import com.torbevik.generated.DialogMap
import com.torbevik.generated.PlatformController
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.dialog.DialogUrlBuilder

class AmWellInitSdkControllerStub(private val api: EmptyApi) : AmWellInitSdkController() {
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    override fun enableAmWell(): Boolean = true
    override fun getAmwellResource(type: AmwellResourceType?): String =
        if (type == AmwellResourceType.AMWELL_SERVER) System.getProperty("telehealth.server.url", "") else ""
    override fun setAmWellError(error: String?) = api.dispatch(DialogUrlBuilder(DialogMap.DIALOG_AMWELL_INIT_SDK_ERROR) {
        title(R.string.KEY_ERROR)
        fullTextMessage(error ?: "")
        parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK))
        asCancelable()
    }.prepare())
}
