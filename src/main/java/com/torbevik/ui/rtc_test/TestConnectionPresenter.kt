/*
 * Supplies the view with the WebRTC test URL each time a view is attached, taking it from settings
 * or falling back to URL_TEST.
 */
package com.torbevik.ui.rtc_test

import com.torbevik.generated.SettingsController
import com.torbevik.ui.base.ApiCheckPresenter

import javax.inject.Inject

class TestConnectionPresenter : ApiCheckPresenter<TestConnectionPresenter.View>() {

     @Inject
     lateinit var settingsController: SettingsController

     override fun needToCheckApiState(): Boolean = false

     override fun onTakeView(view: View) {
          super.onTakeView(view)
          val url = settingsController.webRtcSelfTestUrl
          // A null or empty setting falls back to URL_TEST, so the view always gets a non-empty
          // URL.
          val supportedLocale = if (url.isNullOrEmpty()) URL_TEST else url
          view.setWebRtcSelfTestUrl(supportedLocale)
     }

     interface View {
          fun setWebRtcSelfTestUrl(url: String)
     }

     companion object {
          const val URL_TEST = "https://test.webrtc.org/"
     }
}
