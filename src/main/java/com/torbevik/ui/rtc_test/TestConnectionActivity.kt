/*
 * Hosts a WebRTC self-test page in a WebView once camera and microphone permissions are held and
 * the presenter has supplied a URL. onStart checks or requests permissions, and the presenter's
 * setWebRtcSelfTestUrl call stores the URL. Both paths meet in tryLoadWebView, which loads only
 * when the permission flag is set, the URL is non-empty and nothing has loaded yet. The WebView
 * grants media requests only to the page's own origin and shows progress while pages load. On an
 * "Uncaught TypeError" console message it leaves the screen and opens the URL in an external
 * browser, while missing permissions lead to a dialog sent through the dispatcher.
 */
package com.torbevik.ui.rtc_test

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.localization.LocalizationHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.base.progress.SimpleProgressView
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.showToast
import com.torbevik.ui.main.WhatToDoNextActivity
import com.torbevik.ui.online_exam.PrepareForSessionActivity
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.PermissionUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_test_connection.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(TestConnectionPresenter::class)
class TestConnectionActivity : DaggerNucleusAppCompatActivity<TestConnectionPresenter, ActivityComponent>(),
        TestConnectionPresenter.View {

    @Inject
    lateinit var dispatcher: IActionDispatcher

    val progress: ProgressView by lazy { SimpleProgressView(this) }
    /**
     * Set at the start of loadUrl and never reset, so the page loads at most once per activity
     * instance even though onStart repeats the permission check each time the screen returns.
     */
    private var isLoaded = false
    private var isPermissionsGranted = false

    /**
     * Stored by the presenter and read again by sendUrlToBrowser for the external-browser
     * fallback.
     */
    private var webRtcSelfTestUrl: String? = null

    override fun presenterComponent(): ActivityComponent = TorbeVikApplication.appComponent.plus()

    override fun getActivityScreenKey(): String = "TestConnection" + super.getActivityScreenKey()

    override fun shouldWrapWithRestring(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills dispatcher, which onRequestPermissionsResult needs for the missing-permissions
        // dialog.
        TorbeVikApplication.appComponent.plus().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_connection)
        setSupportActionBar(toolbarWrapper.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarWrapper.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        testCameraBtn.onClick { PrepareForSessionActivity.openTestMyCameraActivity(this, true) }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so permissions revoked while the screen was away are checked again;
        // the isLoaded guard in tryLoadWebView prevents a second load.
        requestPermissionsIfNeededOrLoadWebView()
    }

    override fun setWebRtcSelfTestUrl(url: String) {
        webRtcSelfTestUrl = url
        // The URL and the permission result can arrive in either order; whichever comes second
        // triggers the load.
        tryLoadWebView()
    }

    private fun loadUrl(url: String) {
        isLoaded = true
        // Kept so later permission requests from the page can be compared against this page's
        // origin.
        val pageUri = Uri.parse(url)
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.allowUniversalAccessFromFileURLs = true
        webView.settings.setSupportZoom(false)

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showOrHideProgress(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                showOrHideProgress(false)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onPermissionRequest(request: PermissionRequest) {
                // The annotation does not stop the call on older devices, so the runtime check
                // guards the PermissionRequest calls.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (isSameOrigin(pageUri, request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // A null message skips the error check and gets default handling.
                consoleMessage ?: return super.onConsoleMessage(consoleMessage)
                val message = consoleMessage.message()
                if (message.contains("Uncaught TypeError")) {
                    // The page failed in this WebView; leave and open it in the external browser
                    showOrHideProgress(false)
                    onBackPressed()
                    sendUrlToBrowser()
                }
                return super.onConsoleMessage(consoleMessage)
            }
        }

        webView.loadUrl(url)
    }

    private fun isSameOrigin(page: Uri, origin: Uri?): Boolean {
        origin ?: return false
        val host = page.host ?: return false
        return page.scheme.equals(origin.scheme, ignoreCase = true) &&
                host.equals(origin.host, ignoreCase = true) &&
                page.port == origin.port
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reads the actual grant state instead of grantResults, so the outcome does not depend on
        // requestCode or on which permissions the system dialog covered.
        if (!PermissionUtil.isAllPermissionAdded(this, WhatToDoNextActivity.CALL_PERMISSIONS)) {
            val permissionsDeniedMessage = getString(R.string.permissions_not_granted)
            showToast(permissionsDeniedMessage)

            // The Cancel button routes to the main screen and OK routes to this app's system
            // settings page, where the user can grant the permissions.
            val dialogUrl = DialogUrlBuilder("tyto://general/status") {
            }
                    .message(LocalizationHelper.getNativeIdByResourceId(R.string.msg_not_enough_permissions).toString())
                    .title(LocalizationHelper.getNativeIdByResourceId(R.string.not_enough_permissions).toString())
                    .negativeButton(LocalizationHelper.getNativeIdByResourceId(R.string
                            .KEY_CANCEL).toString()) { "tyto://main" }
                    .positiveButton(LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString()) {
                        "tyto://settings/application_details_settings"
                    }
                    .asCancelable().prepare()

            dispatcher.dispatchUrl(dialogUrl)
        } else {
            // Marks permissions as granted; if the presenter has not yet supplied a URL,
            // tryLoadWebView only logs, and the later setWebRtcSelfTestUrl call loads the page.
            isPermissionsGranted = true
            tryLoadWebView()
        }
    }

    private fun sendUrlToBrowser() {
        // Does nothing if no URL has been set.
        val url = webRtcSelfTestUrl ?: return
        val webpage = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
    }

    private fun requestPermissionsIfNeededOrLoadWebView() {
        if (!PermissionUtil.isAllPermissionAdded(this, WhatToDoNextActivity.CALL_PERMISSIONS)) {
            PermissionUtil.requestPermissions(this, PERMISSION_REQUEST_CODE, CALL_PERMISSIONS)
        } else {
            isPermissionsGranted = true
            tryLoadWebView()
        }
    }

    private fun tryLoadWebView() {
        if (isPermissionsGranted && !isLoaded) {
            val webRtcSelfTestUrl = this.webRtcSelfTestUrl
            // The null-or-empty check keeps the !! below from throwing; an empty URL is logged
            // instead of loaded.
            if (!webRtcSelfTestUrl.isNullOrEmpty()) {
                loadUrl(webRtcSelfTestUrl!!)
            } else {
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral,
                        "TestConnectionActivity.kt:tryLoadWebView() webRtcSelfTestUrl is null or empty!")
            }
        }
    }

    private fun showOrHideProgress(show: Boolean) {
        // Skips progress changes once the activity is finishing, for example after the console
        // handler has called onBackPressed.
        if (isFinishing) return
        if (show) {
            progress.showProgress()
        } else {
            progress.hideProgress()
        }
    }

    companion object {
        /**
         * Camera and microphone, the permissions the WebRTC test page asks for through
         * onPermissionRequest.
         */
        val CALL_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        const val PERMISSION_REQUEST_CODE = 312
    }
}
