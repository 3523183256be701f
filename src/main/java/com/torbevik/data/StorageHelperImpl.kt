/*
 * Key-value store for session, biometric, server and feature flags, kept mostly in one
 * SharedPreferences file and written with apply(). The manual-login flag and the in-RAM password
 * live only in fields and reset with each new instance. The first-run flag is captured once at
 * construction and then cleared on disk. The server URL is migrated on read from a second
 * preferences file.
 */
package com.torbevik.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torbevik.generated.StorageHelper
import com.torbevik.utils.toStringStringMap
import java.util.Date

/**
 * sharedPreference holds every persisted value, while debug31SharedPreference is used only for the
 * server URL that getServerUrl moves across.
 */
class StorageHelperImpl(private val sharedPreference: SharedPreferences, private val debug31SharedPreference: SharedPreferences) :
    StorageHelper() {
    /**
     * Initialisers run in declaration order, so this reads the stored flag before init overwrites
     * it. A missing key yields true on the first construction, and any later instance sees false.
     */
    private val isFirstRun = getFirstRun()

    init {
        // Persists false straight away, while isFirstRun() keeps answering from the captured
        // field.
        setFirstRun(false)
    }

    /**
     * Reports a non-debug build for every build type.
     */
    override fun isDebugBuild(): Boolean = false

    override fun getCachedToken(): String? {
        // A missing key returns an empty string rather than null.
        return sharedPreference.getString(TOKEN, "")
    }

    /**
     * Passing null removes the key, because SharedPreferences treats a null string as remove, so
     * getCachedToken then returns an empty string.
     */
    override fun setToken(token: String?) {
        sharedPreference.edit().putString(TOKEN, token).apply()
    }

    override fun setUsername(username: String?) {
        sharedPreference.edit().putString(USER_NAME_KEY, username).apply()
    }

    override fun getUsername(): String? {
        return sharedPreference.getString(USER_NAME_KEY, "")
    }

    /**
     * Memory only: it is never written to preferences and starts as false in each instance.
     */
    private var appLaunchedThroughManualLogin: Boolean = false

    override fun setAppLaunchedThroughManualLogin(isManualLogin: Boolean) {
        appLaunchedThroughManualLogin = isManualLogin
    }

    override fun getAppLaunchedThroughManualLogin(): Boolean {
        return appLaunchedThroughManualLogin
    }

    /**
     * Memory only, so it is lost when the instance is gone.
     */
    private var userPasswordInRAM: String = ""

    // Can setUserPasswordInRAM(null)
    override fun setUserPasswordInRAM(password: String?) {
        // Null is turned into an empty string, so the getter never returns null.
        userPasswordInRAM = password ?: ""
    }

    override fun getUserPasswordInRAM(): String {
        return userPasswordInRAM
    }

    override fun setBiometricUsername(username: String?) {
        sharedPreference.edit().putString(BIOMETRIC_USERNAME, username).apply()
    }

    override fun getBiometricUsername(): String? {
        return sharedPreference.getString(BIOMETRIC_USERNAME, "")
    }

    override fun setBiometricUserPassword(userPassword: String?) {
        sharedPreference.edit().putString(BIOMETRIC_USER_PASSWORD, userPassword).apply()
    }

    override fun isFirstRun(): Boolean {
        return isFirstRun
    }

    override fun getBiometricUserPassword(): String? {
        return sharedPreference.getString(BIOMETRIC_USER_PASSWORD, "")
    }

    override fun setBiometricEncryptionIv(encryptionIv: String?) {
        sharedPreference.edit().putString(BIOMETRIC_ENCRYPTION_IV, encryptionIv).apply()
    }

    override fun getBiometricEncryptionIv(): String? {
        return sharedPreference.getString(BIOMETRIC_ENCRYPTION_IV, "")
    }

    override fun setBiometricEnabled(isEnabled: Boolean) {
        sharedPreference.edit().putBoolean(BIOMETRIC_ENABLED, isEnabled).apply()
        // Disabling wipes the stored biometric username, password and IV by writing empty strings,
        // each with its own apply(). Enabling leaves them untouched.
        if (!isEnabled) {
            setBiometricUsername("")
            setBiometricUserPassword("")
            setBiometricEncryptionIv("")
        }
    }

    override fun getBiometricEnabled(): Boolean {
        // Defaults to true, so biometrics count as enabled until they are explicitly turned off.
        return sharedPreference.getBoolean(BIOMETRIC_ENABLED, true)
    }

    override fun setRestartedByLanguageChangeForBio(isRestartedByLanguageChange: Boolean) {
        sharedPreference.edit().putBoolean(IS_RESTARTED_BY_LANGUAGE_CHANGE_FOR_BIO, isRestartedByLanguageChange).apply()
    }

    override fun isRestartedByLanguageChangeForBio(): Boolean {
        return sharedPreference.getBoolean(IS_RESTARTED_BY_LANGUAGE_CHANGE_FOR_BIO, false)
    }

    override fun setServerUrl(url: String) {
        sharedPreference.edit().putString(SERVER_URL_KEY, url).apply()
    }

    override fun getServerUrl(): String {
        // For example, if the debug31 file holds "X", it is copied into the main file and removed
        // from debug31, and this call and later ones return "X" from the main file. An empty
        // string in debug31 is neither moved nor cleared.
        serverUrl31()?.let {
            if (it.isNotEmpty()) {
                setServerUrl(it)
                serverUrl31(null)
            }
        }
        // The elvis operator guards the platform String type, so callers always get a non-null
        // value, which is empty when nothing was ever stored.
        return sharedPreference.getString(SERVER_URL_KEY, "") ?: ""
    }

    /*
    server url kept in the debug31 preferences,
    moved into the main preferences by getServerUrl
     */
    private fun serverUrl31(serverUrl: String?) {
        // Writing null removes the key, which is how getServerUrl clears the migrated entry.
        debug31SharedPreference.edit().putString(SERVER_URL_31_KEY, serverUrl).apply()
    }

    private fun serverUrl31(): String? {
        return debug31SharedPreference.getString(SERVER_URL_31_KEY, null)
    }

    override fun setOrganizationUrl(url: String) {
        sharedPreference.edit().putString(ORGANIZATION_URL_KEY, url).apply()
    }

    override fun getOrganizationUrl(): String {
        return sharedPreference.getString(ORGANIZATION_URL_KEY, "") ?: ""
    }

    override fun setShouldDispatchOrganization(value: Boolean) {
        sharedPreference.edit().putBoolean(SHOULD_DISPATCH_ORGANIZATION_KEY, value).apply()
    }

    override fun getShouldDispatchOrganization(): Boolean {
        return sharedPreference.getBoolean(SHOULD_DISPATCH_ORGANIZATION_KEY, false)
    }

    override fun getLastRatingDate(): Date {
       // An unset value reads as 0 ms, that is, the Unix epoch.
       return Date(sharedPreference.getLong(LAST_RATING_DATE, 0L))
    }

    override fun setLastRatingDate(ratingDate: Date) {
        sharedPreference.edit().putLong(LAST_RATING_DATE, ratingDate.time).apply()
    }

    override fun getShouldSuggestRating(): Boolean {
        // Defaults to true, so rating suggestions are on until they are switched off.
        return sharedPreference.getBoolean(SHOULD_SUGGEST_RATING, true)
    }

    override fun setShouldSuggestRating(value: Boolean) {
        sharedPreference.edit().putBoolean(SHOULD_SUGGEST_RATING, value).apply()
    }

    override fun setShouldDisablePushNotification(value: Boolean) {
        sharedPreference.edit().putBoolean(SHOULD_DISABLE_PUSH_NOTIFICATION, value).apply()
    }

    override fun getShouldDisablePushNotification(): Boolean {
        return sharedPreference.getBoolean(SHOULD_DISABLE_PUSH_NOTIFICATION, false)
    }

    override fun getEnableServerLogs(): Boolean {
        return sharedPreference.getBoolean(ENABLE_SERVER_LOGS, false)
    }

    override fun setEnableServerLogs(value: Boolean) {
        sharedPreference.edit().putBoolean(ENABLE_SERVER_LOGS, value).apply()
    }

    override fun setRestartedByLanguageChange(isRestartedByLanguageChange: Boolean) {
        sharedPreference.edit().putBoolean(IS_RESTARTED_BY_LANGUAGE_CHANGE, isRestartedByLanguageChange).apply()
    }

    override fun isRestartedByLanguageChange(): Boolean {
        return sharedPreference.getBoolean(IS_RESTARTED_BY_LANGUAGE_CHANGE, false)
    }

    override fun getLogzIoUrl(): String {
        return sharedPreference.getString(LOGZ_IO_URL, "") ?: ""
    }

    override fun setLogzIoUrl(url: String) {
        sharedPreference.edit().putString(LOGZ_IO_URL, url).apply()
    }

    override fun shouldUseInstallReferrer(): Boolean {
        // Defaults to true until it is explicitly set.
        return sharedPreference.getBoolean(SHOULD_USE_INSTALL_REFERRER, true)
    }

    override fun setShouldUseInstallReferrer(value: Boolean) {
        sharedPreference.edit().putBoolean(SHOULD_USE_INSTALL_REFERRER, value).apply()
    }

    override fun setPNSurveyData(pushData: HashMap<String, String>) {
        // The map is stored as one JSON object string, using a new Gson instance on each call.
        sharedPreference.edit().putString(SURVEY_TOKEN, Gson().toJson(pushData)).apply()
    }

    override fun getPNSurveyData(): HashMap<String, String> {
        val pushDataString = sharedPreference.getString(SURVEY_TOKEN, "")
        var data: HashMap<String, String> = hashMapOf()
        // A missing key or an empty string yields an empty map without any parsing.
        if (!pushDataString.isNullOrEmpty()) {
            try {
                // Malformed JSON or a non-object value throws, the exception is swallowed, and the
                // empty map is returned.
                data = JsonParser().parse(pushDataString).asJsonObject.toStringStringMap()
            } catch (ignored: Exception) { }
        }
        return data
    }

    /**
     * Defaults to true when the key has never been written, which is what marks a fresh install.
     */
    private fun getFirstRun(): Boolean =
        sharedPreference.getBoolean(IS_FIRST_RUN, true)

    /**
     * Called only from init, after the old value has been captured.
     */
    private fun setFirstRun(isFirstRun: Boolean) =
        sharedPreference.edit().putBoolean(IS_FIRST_RUN, isFirstRun).apply()

    companion object {
        private const val BIOMETRIC_USERNAME = "biometric_username"
        private const val BIOMETRIC_USER_PASSWORD = "biometric_user_password"
        private const val BIOMETRIC_ENCRYPTION_IV = "biometric_encryption_iv"
        private const val BIOMETRIC_ENABLED = "biometric_enabled"
        private const val TOKEN = "key_token"
        private const val USER_NAME_KEY = "key_username"
        private const val IS_RESTARTED_BY_LANGUAGE_CHANGE = "is_restarted_by_language_change"
        private const val IS_RESTARTED_BY_LANGUAGE_CHANGE_FOR_BIO = "is_restarted_by_language_change_for_bio"
        private const val SERVER_URL_KEY = "server_url"
        private const val ORGANIZATION_URL_KEY = "organization_url"
        // This is the same string as SERVER_URL_KEY, but it is read from debug31SharedPreference,
        // so the two values live in separate files.
        private const val SERVER_URL_31_KEY = "server_url"
        private const val ENABLE_SERVER_LOGS = "enable_server_logs"
        private const val IS_FIRST_RUN = "is_first_run"
        private const val LAST_RATING_DATE = "last_rating_date"
        private const val SHOULD_SUGGEST_RATING = "should_suggest_rating"
        private const val SHOULD_DISABLE_PUSH_NOTIFICATION = "should_disable_push"
        private const val SHOULD_DISPATCH_ORGANIZATION_KEY = "should_dispatch_organization"
        private const val LOGZ_IO_URL = "logz_io_url"
        private const val SHOULD_USE_INSTALL_REFERRER = "should_use_install_referrer"
        private const val SURVEY_TOKEN = "survey_token"
    }
}
