/*
 * Sends screen views and action events to Firebase Analytics behind the AnalyticsReporter
 * interface. The shared factory lazily creates one process-wide instance, and its init block asks
 * the application component to fill the injected fields, so they are ready once construction ends.
 * Event and screen calls go through the private firebaseAnalytics() accessor, which first rewrites
 * the app, flavor and domain user properties and, once updateUserReportIdentifier has stored one,
 * the user id property. Each tracking call also writes a debug log line.
 */
package com.torbevik.firebase

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.StorageHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.router.ContextProvider

import javax.inject.Inject

class FireBaseAnalyticsReporterImpl(context: Context) : AnalyticsReporter() {

    companion object {
        private const val APP_VERSION_NAME_CUSTOM_VALUE = "app_version"
        private const val APP_ID_CUSTOM_VALUE = "app_id"
        private const val APP_FLAVOR_CUSTOM_VALUE = "app_flavor"
        private const val DOMAIN_NAME_CUSTOM_VALUE = "domain_name"
        private const val USER_ID = "user_id"
        /**
         * The first call creates the instance; later calls return that same instance whatever
         * context they pass.
         */
        fun shared(context: Context): AnalyticsReporter {
            if (obj == null) {
                obj = FireBaseAnalyticsReporterImpl(context)
            }
            return obj!!
        }

        private var obj: AnalyticsReporter? = null
    }

    /**
     * Mirrors the last state pushed to Firebase, starting at false.
     */
    private var enable = false
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    @Inject
    lateinit var storageHelper: StorageHelper
    @Inject
    lateinit var contextProvider: ContextProvider

    init {
        TorbeVikApplication.appComponent.plus().inject(this)
    }

    override fun setEnabled(isEnabled: Boolean) {
        // Skips redundant calls: with enable false at start, setEnabled(false) changes nothing and
        // only setEnabled(true) reaches Firebase.
        if (enable == isEnabled) {
            return
        }
        firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled)
        enable = isEnabled
    }

    override fun trackViewLoad(viewName: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, viewName)
        val currentActivity = contextProvider.getActivityContext()
        // Screen tracking needs a current activity; with none, only the log line is written. The
        // screen class is the activity's simple name plus the view name, e.g. MainActivity(Home).
        currentActivity?.let { t ->
            firebaseAnalytics().setCurrentScreen(t, viewName, t::class.java.simpleName + "(" + viewName + ")")
        }
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AnalyticsReporter::trackViewLoad: $viewName")
    }

    override fun trackUserActionWithCategory(category: String?, actionName: String?) {
        // Delegates with the fixed content type UserAction, so it logs the same SELECT_CONTENT
        // event as trackActionForCategory.
        trackActionForCategory(category, actionName, "UserAction")
    }

    override fun trackActionForCategory(category: String?, actionName: String?, action: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, category)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, actionName)
        // A null action is sent as the literal content type action.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, action ?: "action")
        firebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AnalyticsReporter::trackUserActionWithCategory: action=$action actionName=$actionName category=$category")
    }

    override fun trackActionForCategoryAndAdditionalPair(category: String?, actionName: String?, action: String?,
                                                         additionalKey: String?, additionalValue: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, category)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, actionName)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, action ?: "action")
        // The extra pair is added only when both key and value are present; a half-given pair is
        // dropped.
        if ((additionalKey != null) && (additionalValue != null)) {
            bundle.putString(additionalKey, additionalValue)
        }
        firebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AnalyticsReporter::trackUserActionWithCategory: action=$action actionName=$actionName category=$category additionalKey=$additionalKey additionalValue=$additionalValue")
    }

    private var userIdentifier: String? = null
    override fun updateUserReportIdentifier(userIdentifier: String?) {
        this.userIdentifier = userIdentifier
        // Both null and an empty string pass null to setUserId, yet the raw value, empty included,
        // is stored and later written as the user id property.
        firebaseAnalytics.setUserId(userIdentifier?.let { ident -> if (ident.isEmpty()) null else userIdentifier })
    }

    // Refreshes the user properties before handing out the analytics instance
    private fun firebaseAnalytics(): FirebaseAnalytics {
        firebaseAnalytics.setUserProperty(APP_VERSION_NAME_CUSTOM_VALUE, "4.2.0.3091-pa")
        firebaseAnalytics.setUserProperty(APP_ID_CUSTOM_VALUE, "com.example.clinicapp")
        firebaseAnalytics.setUserProperty(APP_FLAVOR_CUSTOM_VALUE, "pa")
        // Uses the fixed host when the stored server URL is null or empty, otherwise the stored
        // URL itself.
        firebaseAnalytics.setUserProperty(DOMAIN_NAME_CUSTOM_VALUE, storageHelper.getServerUrl().isNullOrEmpty()
                .takeIf { it }?.let { "app-cloud.telehealth.example" } ?: storageHelper.getServerUrl())
        // Written only after an identifier has been stored; until then no user id property is set
        // here.
        userIdentifier?.let {
            firebaseAnalytics.setUserProperty(USER_ID, userIdentifier)
        }
        return firebaseAnalytics
    }
}
