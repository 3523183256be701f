/*
 * Drives the splash screen: it settles on a deep link, initializes the cross-platform Api when
 * needed, then hands the link to the deep-link handler or routes to the survey or login screen.
 * The link comes from the launching Uri or, on a first run with no Uri link, from the install
 * referrer. onTakeView sets takeViewEnded, and onResume runs init only after that. In the referrer
 * path, the subscription callbacks call init themselves. deepLink is shared state that is cleared
 * once handled, and onDestroy disposes the referrer subscription.
 */
package com.torbevik.ui.splash

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.core.extensions.safeDispose
import com.torbevik.core.install_referrer.InstallReferrerWrapper
import com.torbevik.generated.Api
import com.torbevik.generated.IServiceController
import com.torbevik.generated.NativeError
import com.torbevik.generated.PlatformInfo
import com.torbevik.generated.PushNotificationHandler
import com.torbevik.generated.ResultListener
import com.torbevik.generated.StorageHelper
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.base.branding.IBrandingDataStore
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.router.IActionDispatcher
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.net.URLEncoder
import javax.inject.Inject

class SplashScreenPresenter: ApiCheckPresenter<SplashScreenPresenter.View>() {

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var serviceController: IServiceController

    @Inject
    lateinit var storageHelper: StorageHelper

    @Inject
    lateinit var installReferrerWrapper: InstallReferrerWrapper

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var firebase: FirebaseInstanceId

    @Inject
    lateinit var pushHandler: PushNotificationHandler

    @Inject
    lateinit var contextProvider: ContextProvider

    @Inject
    lateinit var brandingDataStore: IBrandingDataStore

    /**
     * Null means no link to handle. An empty Uri string is turned into null, and an empty referrer
     * leaves it null.
     */
    protected var deepLink: String? = null
    private var installReferrerSubscription: Disposable? = null

    /**
     * Gates onResume so init never runs before onTakeView has settled deepLink.
     */
    private var takeViewEnded = false

    interface View {
        fun deepLink(): Uri?
        fun openSurveyScreen()
        fun needToOpenSurveyScreen(): Boolean
        fun getPlatformInfo(): PlatformInfo
        fun shouldShowNotification(): Boolean
        fun shouldAutoLogin(): Boolean
        fun bundle(): Bundle?
        fun onReady()
    }

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        deepLink = view.deepLink()?.toString()
        // Marks attachment as finished and clears the organization URL settings when a non-empty
        // link exists.
        val takeViewEnd = {
            takeViewEnded = true
            setupDeepLink()
        }
        // The referrer is consulted only without a Uri link, on a first run, while the stored flag
        // is set. The flag is cleared after every attachment, so later attachments skip this
        // branch.
        if (deepLink == null && storageHelper.isFirstRun() && storageHelper.shouldUseInstallReferrer()) {
            installReferrerSubscription = installReferrerWrapper.getInstallReferrer().subscribe(
                Consumer {
                    // An empty referrer keeps deepLink null. Both the success and error callbacks
                    // finish attachment and call init, so a failing referrer still lets the splash
                    // proceed.
                    if (it.isNotEmpty()) {
                        deepLink = it
                    }
                    takeViewEnd.invoke()
                    init()
                },

                Consumer {
                    takeViewEnd.invoke()
                    init()
                }
            )
        } else {
            // A Uri whose string form is empty is treated as no link, so initApi takes a no-link
            // branch.
            if (deepLink == "") {
                deepLink = null
            }
            // init is not called here. It is left to onResume, which acts once takeViewEnded is
            // set.
            takeViewEnd.invoke()
        }

        storageHelper.setShouldUseInstallReferrer(false)
    }


    fun onResume() {
        if (takeViewEnded) {
            init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        installReferrerSubscription?.safeDispose()
        installReferrerSubscription = null
    }

    private fun init() {
        initApi()
    }

    /**
     * Three cases. When the Api is initialized and there is no link, the code routes to login.
     * When it is initialized and a link exists, it handles that link. Otherwise it either handles
     * a link that needs no Api, or initializes the Api first.
     */
    private fun initApi() {
        if (ApiInitHelper.isInitialized() && deepLink == null) {
            // Goes to login when the user is logged out or no known screens are stacked. onReady
            // is called either way.
            if (!serviceController.isUserLoggedIn() || !serviceController.hasKnownScreensInStack()) {
                openLoginScreen()
            }
            getView()?.onReady()
        } else if(ApiInitHelper.isInitialized() && deepLink != null) {
            setPushTokenAndHandleDeepLink(deepLink!!)
            deepLink = null
        } else {
            // Such a link is handled without initializing the Api and without clearing deepLink.
            // ApiInitHelper therefore stays uninitialized.
            if (deepLink != null && api.getDeepLinkHandler().canHandleDeepLinkWithoutApiInitialized(deepLink)) {
                api.getDeepLinkHandler().handleDeepLink(deepLink.toString())
                return
            }
            // A missing stored server URL is passed as an empty string.
            api.init(view?.getPlatformInfo(), storageHelper.getServerUrl() ?: "", object : ResultListener<Boolean, NativeError> {
                override fun onSuccess(response: Boolean?) {
                    TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleLogin, "SplashScreenPresenter.kt:init() Init x-platform success")
                    ApiInitHelper.setInitialized()
                    api.getSettingsController().setLanguageCode(TorbeVikApplication.instance.getString(R.string.KEY_TUTORIAL_LANG))
                    api.getSettingsController().setApplicationVersion(brandingDataStore.getVersionCodeForUrlPath())
                    api.getSettingsController().loadEnvironmentTextOverrides()
                    // As in the initialized branch, deepLink is cleared once handled, so a following
                    // onResume() does not handle the same link again.
                    if (deepLink != null) {
                        setPushTokenAndHandleDeepLink(deepLink.toString())
                        deepLink = null
                    } else {
                        openLoginScreen()
                        getView()?.onReady()
                    }
                }

                // Failure is only logged. The view never receives onReady on this path.
                override fun onFail(error: NativeError) {
                    TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleLogin, "SplashScreenPresenter.kt:init() error %s", error.toString())
                }
            })
        }
    }

    /**
     * Runs only when a non-empty deep link exists.
     */
    private fun clearOrganizationUrlSettings() {
        storageHelper.setOrganizationUrl("")
        storageHelper.setShouldDispatchOrganization(false)
    }

    /**
     * The push token is registered only when it is non-empty, and before the link is dispatched.
     */
    private fun setPushTokenAndHandleDeepLink(deepLink: String) {
        val token = firebase.token
        if (!TextUtils.isEmpty(token)) {
            pushHandler.setPushToken(token)
        }
        api.getDeepLinkHandler().handleDeepLink(deepLink)
    }

    /**
     * Checks in priority order: survey, then auto-login, then login with a notification, then
     * plain login.
     */
    fun openLoginScreen() {
        when {
            view?.needToOpenSurveyScreen() == true -> {
                view?.openSurveyScreen()
            }
            view?.shouldAutoLogin() == true -> {
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleLogin, "SplashScreenPresenter openLoginScreen with AUTO_LOGIN")
                dispatcher.dispatchUrl(ActivityUrlBuilder("tyto://login")
                    .parameter("SHOULD_TRY_TO_AUTO_LOGIN", "SHOULD_TRY_TO_AUTO_LOGIN")
                    .prepare())
            }
            else -> {
                // The bundle is read only when the view asks for a notification. A missing title
                // or message key becomes an empty string before URL encoding.
                val bundle = if (view?.shouldShowNotification() == true) view?.bundle() else null
                if (bundle != null && bundle.containsKey("SHOW_NOTIFICATION")) {
                    val title: String? =
                        if (bundle.containsKey("NOTIFICATION_TITLE"))
                            bundle.getString("NOTIFICATION_TITLE")
                        else
                            ""
                    val message: String? =
                        if (bundle.containsKey("NOTIFICATION_MESSAGE"))
                            bundle.getString("NOTIFICATION_MESSAGE")
                        else
                            ""
                    TytoLogger.w(TytoModuleEnum.TytoModule.TytoModuleLogin, "SplashScreenPresenter  show notification: $title $message")
                    dispatcher.dispatchUrl(ActivityUrlBuilder("tyto://login")
                        .parameter("SHOW_NOTIFICATION", "SHOW_NOTIFICATION")
                        .parameter("NOTIFICATION_MESSAGE", URLEncoder.encode(message, "UTF-8"))
                        .parameter("NOTIFICATION_TITLE", URLEncoder.encode(title, "UTF-8"))
                        .prepare())
                } else {
                    dispatcher.dispatchUrl("tyto://login")
                }
            }
        }
    }

    /**
     * Returning false tells ApiCheckPresenter that this screen does not request an API state
     * check.
     */
    override fun needToCheckApiState(): Boolean {
        return false
    }

    /**
     * The cast assumes the provider returns a Context. Any other value throws ClassCastException.
     */
    fun getActivityContext(): Context = contextProvider.getActivityContext() as Context

    private fun setupDeepLink() {
        if (deepLink != null && deepLink!!.isNotEmpty()) {
            clearOrganizationUrlSettings()
        }
    }

}
