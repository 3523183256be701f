/*
 * Implements the SDK entry point: the constructor reads resource flags, logs device and build
 * settings, and checks that the video native libraries exist, throwing if neither library
 * directory holds them. initialize stores the base URL and client key and starts an asynchronous
 * API-key validation. The instance counts as initialized only when base URL, client key and
 * initialization data are all non-null, and most public methods check that first through
 * Validator. Requests look up an endpoint URL in the restLinks map by rel name, get a typed API
 * object from ApiCache, and enqueue the call with a callback that reports to the caller's
 * SDKCallback. saveInstanceState and restoreInstanceState carry this state through a Bundle.
 */
package com.taldavo.sdk.internal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.R;
import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.Authentication;
import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.Language;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.SDKLaunchParams;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.SystemConfiguration;
import com.taldavo.sdk.entity.UploadAttachment;
import com.taldavo.sdk.entity.billing.CreditCardType;
import com.taldavo.sdk.entity.consumer.PlatformType;
import com.taldavo.sdk.entity.consumer.ReminderOption;
import com.taldavo.sdk.entity.legal.LegalText;
import com.taldavo.sdk.exception.AWSDKInitializationException;
import com.taldavo.sdk.exception.AWSDKInstantiationException;
import com.taldavo.sdk.exception.UnsupportedLocaleException;
import com.taldavo.sdk.internal.api.AuthenticationAPI;
import com.taldavo.sdk.internal.api.ConfigurationAPI;
import com.taldavo.sdk.internal.consumer.ConsumerAppointmentManagerImpl;
import com.taldavo.sdk.internal.consumer.ConsumerManagerImpl;
import com.taldavo.sdk.internal.consumer.ConsumerPaymentManagerImpl;
import com.taldavo.sdk.internal.consumer.ConsumerPharmacyManagerImpl;
import com.taldavo.sdk.internal.consumer.ConsumerSubscriptionManagerImpl;
import com.taldavo.sdk.internal.consumer.PracticeProvidersImpl;
import com.taldavo.sdk.internal.consumer.SecureMessageManagerImpl;
import com.taldavo.sdk.internal.consumer.VisitManagerImpl;
import com.taldavo.sdk.internal.logging.DefaultSdkLogger;
import com.taldavo.sdk.internal.console.activity.ConsumerConsoleActivity;
import com.taldavo.sdk.internal.console.activity.GuestConsoleActivity;
import com.taldavo.sdk.internal.network.NoOpCallback;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.taldavo.sdk.internal.entity.FileAttachmentImpl;
import com.taldavo.sdk.internal.entity.InitializationImpl;
import com.taldavo.sdk.internal.entity.LanguageImpl;
import com.taldavo.sdk.internal.entity.RestLink;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.SDKLaunchParamsImpl;
import com.taldavo.sdk.internal.entity.logging.LogMessageEntity;
import com.taldavo.sdk.internal.entity.logging.LogMessageParamEntity;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.wrapper.AuthenticationWrapper;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.ApiCache;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.AuthTokenCache;
import com.taldavo.sdk.internal.util.BundleParcelMapper;
import com.taldavo.sdk.internal.util.DeviceInfo;
import com.taldavo.sdk.internal.util.DnsLookup;
import com.taldavo.sdk.internal.util.RobolectricCheck;
import com.taldavo.sdk.internal.util.ServiceLocator;
import com.taldavo.sdk.internal.util.Validator;
import com.taldavo.sdk.internal.vidyo.VidyoLibraryPath;
import com.taldavo.sdk.internal.visitconsole.view.ConsumerVideoActivity;
import com.taldavo.sdk.internal.visitconsole.view.GuestVideoActivity;
import com.taldavo.sdk.logging.AWSDKLogger;
import com.taldavo.sdk.manager.ConsumerAppointmentManager;
import com.taldavo.sdk.manager.ConsumerManager;
import com.taldavo.sdk.manager.ConsumerPaymentManager;
import com.taldavo.sdk.manager.ConsumerPharmacyManager;
import com.taldavo.sdk.manager.ConsumerSubscriptionManager;
import com.taldavo.sdk.manager.PracticeProvidersManager;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SecureMessageManager;
import com.taldavo.sdk.manager.VisitManager;
import com.taldavo.sdk.util.CreditCardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;

/**
 * Default implementation of {@link AWSDK}.
 *
 */
@SuppressWarnings("PMD.AvoidCatchingGenericException")
public class AWSDKImpl implements AWSDK {

    /**
     * Tag used for every AppLogger call in this class; it is the fully qualified class name.
     */
    static final String LOG_TAG = AWSDKImpl.class.getName();

    /**
     * Holds the application context taken from whatever context the constructor receives, so
     * shared preferences, resources and intents all resolve against the application.
     */
    final Context appContext;
    /**
     * Base service URL and client key, both null until initialize or restoreInstanceState sets
     * them; isInitialized requires both to be non-null.
     */
    String baseServiceUrl;
    String clientKey;

    /**
     * Bundle keys used by saveInstanceState and read back by restoreInstanceState; a key written
     * under one name must be read under the same name or the value comes back as null or a
     * default.
     */
    private static final String BUNDLE_BASE_SERVICE_URL = "awsdkBaseServiceUrl";
    private static final String BUNDLE_CLIENT_KEY = "awsdkClientKey";
    private static final String BUNDLE_INITIALIZATION = "awsdkInitialization";
    private static final String BUNDLE_LAUNCH_PARAMS = "awsdkLaunchParams";
    private static final String BUNDLE_REST_LINKS = "awsdkRestLinks";
    private static final String BUNDLE_LOG_LEVEL = "awsdkDefaultLoggerLevel";
    private static final String BUNDLE_LOG_CATEGORIES = "awsdkDefaultLoggerCategories";
    private static final String BUNDLE_PREFERRED_LOCALE = "awsdkPreferredLocale";
    private static final String BUNDLE_ENABLE_HIGH_CONTRAST_MODE = "awsdkEnableHighContrastMode";

    /**
     * Initialization data; isInitialized is false while this is null. In the shown code it is set
     * only through setInitialization or restoreInstanceState, never by initialize itself.
     */
    InitializationImpl initialization;
    private SDKLaunchParamsImpl launchParams;
    /**
     * Time in milliseconds at which initialize sends the API-key validation request;
     * getSdkInitTimeLog measures elapsed time from here.
     */
    private long sdkInitStartTime;
    /**
     * Builds endpoints and the anonymous authorization header; setApiUtil can replace it, and
     * every later request uses the replacement.
     */
    private APIUtil apiUtil = new APIUtil();

    private final BundleParcelMapper parcelableUtil = new BundleParcelMapper();
    /**
     * Both factories receive this instance, so the managers and API objects they create can reach
     * the URLs, auth headers and context held here.
     */
    private final ServiceLocator managerFactory = new ServiceLocator(this);
    private final ApiCache apiFactory = new ApiCache(this);

    /**
     * Maps rel names such as "initialization", "userAuthWithCredentials" or "logMessage" to links.
     * It is null until filled, so any lookup before then throws NullPointerException.
     */
    Map<String, RestLink> restLinks = null;
    /**
     * Both flags come from boolean resources in the constructor; enableHighContrastMode can change
     * later through setEnableHighContrastMode and is kept across saveInstanceState and
     * restoreInstanceState.
     */
    private boolean ignorePropagation = false;
    private boolean enableHighContrastMode = false;
    /**
     * The device token is stored in private shared preferences under this file name and key, so it
     * survives process restarts; deviceToken only caches the last value read.
     */
    private static final String PREFS_NAME = "awsdk.sharedpreferences";
    private static final String KEY_PREFS_DEVICETOKEN = "deviceToken";
    private String deviceToken = "";
    private final DeviceInfo configUtil;

    /**
     * Starts as the JVM default locale at construction time and changes only through forceLocale.
     */
    private Locale preferredLocale = Locale.getDefault();

    /**
     * A field initializer, so it runs before the constructor body; that is why the constructor can
     * already log getRequiredPermissions().
     */
    private String[] REQUIRED_PERMISSIONS_BASE = getPermissionsBase();

    /**
     * Installs the default logger and applies its priority from resources before the first
     * AppLogger call, so the startup lines below are filtered at the configured level. Most of the
     * body only logs device data and resource flags. It stores just the two propagation and
     * contrast flags and then runs the native library check, which may throw.
     */
    public AWSDKImpl(Context context) throws AWSDKInstantiationException {
        appContext = context.getApplicationContext();
        configUtil = new DeviceInfo(context);
        Resources resources = context.getResources();
        // The logger must be installed before anything is logged; getDefaultLogger returns the
        // same DefaultSdkLogger singleton for this context.
        AppLogger.setLogger(DefaultSdkLogger.getInstance(context));
        getDefaultLogger().setPriority(resources.getInteger(R.integer.awsdk_default_logger_level));
        AppLogger.i(LOG_TAG, "AWSDK instance constructed");
        AppLogger.i(LOG_TAG, "AWSDK version: " + configUtil.getAppVersion());
        AppLogger.i(LOG_TAG, "AWSDK device name: " + configUtil.getDeviceName());
        AppLogger.i(LOG_TAG, "AWSDK device model: " + configUtil.getDeviceModel());
        AppLogger.i(LOG_TAG, "AWSDK device os: " + configUtil.getAndroidVersion());
        AppLogger.i(LOG_TAG, "AWSDK supported ABI: " + configUtil.getCpuAbi());
        AppLogger.i(LOG_TAG, "AWSDK initial connection type: " + configUtil.getConnectionType());
        AppLogger.i(LOG_TAG, "AWSDK caller id: " + configUtil.getUuid());
        AppLogger.i(LOG_TAG, "AWSDK supported oc versions: " + resources.getString(R.string.supported_onlinecare_versions));
        AppLogger.i(LOG_TAG, "AWSDK app id: " + context.getPackageName());
        if (resources.getBoolean(R.bool.awsdk_internal_build)) {
            AppLogger.i(LOG_TAG, "AWSDK internal build");
        }
        AppLogger.i(LOG_TAG, "AWSDK build type: release");
        AppLogger.i(LOG_TAG, "AWSDK build debug: false");
        AppLogger.i(LOG_TAG, "AWSDK debug logging enabled: " + resources.getBoolean(R.bool.awsdk_enable_debug_logging));
        if (resources.getBoolean(R.bool.awsdk_dev_ssl_allow_all)) {
            AppLogger.i(LOG_TAG, "AWSDK dev mode - allow all ssl connections");
        }
        StringBuilder perms = new StringBuilder();
        perms.append("AWSDK required permissions: ");
        for (String perm : getRequiredPermissions()) {
            perms.append(perm).append(" ");
        }
        AppLogger.i(LOG_TAG, perms.toString());
        AppLogger.i(LOG_TAG, "AWSDK force video portrait: " + resources.getBoolean(R.bool.awsdk_video_force_portrait));
        AppLogger.i(LOG_TAG, "AWSDK ivr callback enabled: " + resources.getBoolean(R.bool.awsdk_enable_ivr_callback));
        AppLogger.i(LOG_TAG, "AWSDK visit mute background audio enabled: " +
                            resources.getBoolean(R.bool.awsdk_enable_visit_mute_background_audio));
        AppLogger.i(LOG_TAG, "AWSDK okhttp connect timeout ms: " +
                            resources.getInteger(R.integer.awsdk_okhttp_connect_timeout_ms));
        AppLogger.i(LOG_TAG, "AWSDK okhttp read timeout ms: " +
                            resources.getInteger(R.integer.awsdk_okhttp_read_timeout_ms));
        AppLogger.i(LOG_TAG, "AWSDK Enable Automatic Gain Control: " +
                            resources.getBoolean(R.bool.awsdk_enable_audio_automatic_gain_control));
        AppLogger.i(LOG_TAG, "AWSDK Hide disabled buttons in the video console: " +
                            resources.getBoolean(R.bool.awsdk_enable_video_console_hide_disabled_buttons));
        AppLogger.i(LOG_TAG, "AWSDK Enable alert on visit start: " +
                            resources.getBoolean(R.bool.awsdk_enable_visit_alert_on_start));
        AppLogger.i(LOG_TAG, "AWSDK Enable vibrate on visit start: " +
                            resources.getBoolean(R.bool.awsdk_enable_visit_vibrate_on_start));
        boolean isVideoConsoleColorEnabled = resources.getBoolean(R.bool.awsdk_video_console_enable_vidyo_background_color);
        AppLogger.i(LOG_TAG, "AWSDK Enable video console background color: " + isVideoConsoleColorEnabled);
        if (isVideoConsoleColorEnabled) {
            final int videoConsoleBackgroundColor;
            // On API level 23 and above the color is read with the theme-aware overload using a
            // null theme; older levels use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                videoConsoleBackgroundColor = resources.getColor(R.color.awsdk_video_console_vidyo_background_color, null);
            } else {
                videoConsoleBackgroundColor = resources.getColor(R.color.awsdk_video_console_vidyo_background_color);
            }
            AppLogger.i(LOG_TAG, "AWSDK video console background color: " + videoConsoleBackgroundColor);
        }
        AppLogger.i(LOG_TAG, "AWSDK video console visit text max lines: " +
                            resources.getInteger(R.integer.awsdk_video_console_visit_text_max_lines));
        AppLogger.i(LOG_TAG, "AWSDK visitor connect timeout ms: " +
                            resources.getInteger(R.integer.awsdk_visitor_connect_timeout_ms));
        AppLogger.i(LOG_TAG, "AWSDK provider connect timeout ms: " +
                            resources.getInteger(R.integer.awsdk_provider_connect_timeout_ms));
        AppLogger.i(LOG_TAG, "AWSDK Enable redirect vidyo logs: " +
                            resources.getBoolean(R.bool.awsdk_enable_redirect_vidyo_logs));
        AppLogger.i(LOG_TAG, "AWSDK Enable certificate pinning: " +
                            resources.getBoolean(R.bool.awsdk_enable_certificate_pinning));

        // Read once here; getIgnorePropagation returns this value, and the instance state Bundle
        // does not save it.
        ignorePropagation = resources.getBoolean(R.bool.awsdk_ignore_parent_account_propagation);
        enableHighContrastMode = resources.getBoolean(R.bool.awsdk_enable_high_contrast_mode);
        AppLogger.i(LOG_TAG, "AWSDK Enable WCAG high contrast mode: " + enableHighContrastMode);

        // Runs last, so when the libraries are missing the exception is thrown only after all the
        // configuration above has been logged.
        setupVidyoLibraries();
    }

    /**
     * Builds a fresh instance and then reapplies any saved state; a null Bundle leaves it
     * uninitialized.
     */
    public AWSDKImpl(Context context, Bundle savedInstanceState) throws AWSDKInstantiationException {
        this(context);
        restoreInstanceState(savedInstanceState);
    }

    /**
     * Sets both the JVM default locale and the application resources' configuration, so string
     * lookups in the app and later default-locale formatting both use the new locale.
     * preferredLocale is updated only after both have been changed.
     */
    private void forceLocale(Locale locale) {
        Locale.setDefault(locale);
        Resources res = appContext.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();

        config.setLocale(locale);
        res.updateConfiguration(config, dm);
        preferredLocale = locale;
        AppLogger.d("DEFAULT", LOG_TAG, "forced configuration locale to " + locale.toString());
    }

    /**
     * Wraps the caller's callback in an AuthenticationCallback bound to this instance; both
     * credential and mutual authentication use it.
     */
    private RestCallback<AuthenticationWrapper, SDKErrorImpl> getAuthenticationCallback(
                                                                       SDKCallback<Authentication, SDKError> externalCallback) {
        return new AuthenticationCallback(this, externalCallback, externalCallback);
    }


    /**
     * Fetches the initialization data from the "initialization" link using the anonymous
     * client-key header, because no user may be signed in yet. It needs restLinks to already hold
     * that link and throws NullPointerException otherwise. The result is handled by
     * InitializationCallback.
     */
    final void getInitialization(SDKCallback<Void, SDKError> externalCallback) {
        AppLogger.d(LOG_TAG, "fetching initialization data");
        final RestLink initLink = restLinks.get("initialization");
        final ConfigurationAPI api = (ConfigurationAPI) apiFactory.getJsonApi(initLink.getUrl(), ConfigurationAPI.class);
        api.getInitialization(getAnonymousAuth(), apiUtil.getEndpoint(initLink.getUrl()))
                .enqueue(new InitializationCallback(this, externalCallback, externalCallback));
    }

    /**
     * Camera and microphone are always required. READ_PHONE_STATE is added only on SDK level 22 or
     * lower, so devices on 23 and above get a two-element array.
     */
    private static String[] getPermissionsBase() {
        List<String> perms = new ArrayList<>();
        perms.add(Manifest.permission.CAMERA);
        perms.add(Manifest.permission.RECORD_AUDIO);
        if (Build.VERSION.SDK_INT <= 22) {
            perms.add(Manifest.permission.READ_PHONE_STATE);
        }
        return perms.toArray(new String[0]);
    }

    /**
     * Opens a fresh handle on each call; Android returns the same underlying preferences for the
     * same name.
     */
    private SharedPreferences getPrefs() {

        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds the success message with the elapsed time, for example 3500 ms against a 3000 ms
     * timeout gives "initialization succeeded (3500ms) - warning this exceeded configured
     * initialization timeout of 3000ms". Only that over-timeout case is logged here; in every case
     * the text is returned to the caller.
     */
    final String getSdkInitTimeLog() {
        Resources resources = appContext.getResources();
        int timeoutMs = resources.getInteger(R.integer.awsdk_initialization_timeout_ms);
        long initTime = System.currentTimeMillis()- sdkInitStartTime;
        StringBuilder logstr = new StringBuilder();
        logstr.append("initialization succeeded (" + initTime + "ms)");
        if (initTime > timeoutMs) {
            logstr.append(" - warning this exceeded configured initialization timeout of " + timeoutMs + "ms");
            AppLogger.d(LOG_TAG, logstr.toString());
        }
        return logstr.toString();
    }

    /**
     * Returns true only when both video libraries exist and are executable in libDir. Otherwise it
     * logs each of the four checks so the missing piece can be seen. A RuntimeException during the
     * file checks is logged and treated as not found.
     */
    private boolean libraryExists(File libDir) {
        boolean result = false;
        try {
            File vidyoClientLib = new File(libDir, "libVidyoClientApp.so");
            File ndkVideoLib = new File(libDir, "libndkVideoClient.so");
            if (vidyoClientLib.exists() && vidyoClientLib.canExecute() && ndkVideoLib.exists() && ndkVideoLib.canExecute()) {
                result = true;
            }
            if (!result) {
                AppLogger.i(LOG_TAG, "vidyo libraries not found in - " + libDir);
                AppLogger.i(LOG_TAG, "libVidyoClientApp.so exists? - " + vidyoClientLib.exists());
                AppLogger.i(LOG_TAG, "libVidyoClientApp.so canExecute? - " + vidyoClientLib.canExecute());
                AppLogger.i(LOG_TAG, "libndkVideoClient.so exists? - " + ndkVideoLib.exists());
                AppLogger.i(LOG_TAG, "libndkVideoClient.so canExecute? - " + ndkVideoLib.canExecute());
            }
        } catch (RuntimeException ex) {
            AppLogger.e(LOG_TAG, "runtime error in libraryExists", ex);
        }
        return result;
    }

    /**
     * Looks first in the application's native library directory. If the libraries are not there,
     * it tries a "lib" folder under the app's files directory and records that folder in
     * VidyoLibraryPath. When the native directory works, no path is set. The whole check is
     * skipped under Robolectric.
     */
    private void setupVidyoLibraries() throws AWSDKInstantiationException {
        if (!"release".toLowerCase().contains("test") && !RobolectricCheck.isRobolectric()) {
            // check for Vidyo lib dir existence/integrity
            String libDirPath = appContext.getApplicationInfo().nativeLibraryDir;
            File nativeLibDir = new File(libDirPath);
            AppLogger.i(LOG_TAG, "AWSDK searching for vidyo libraries (native) in: " + nativeLibDir.getAbsolutePath());
            if (!libraryExists(nativeLibDir)) {
                // fall back to the alternative library location under the app's files dir
                File altLibDir = new File(appContext.getFilesDir(), "lib");
                AppLogger.i(LOG_TAG, "AWSDK searching for vidyo libraries (alt) in: " + altLibDir.getAbsolutePath());
                // When neither directory passes libraryExists, an UnsatisfiedLinkError naming both
                // paths is wrapped in AWSDKInstantiationException, so construction fails rather
                // than failing later when a video visit starts.
                if (!libraryExists(altLibDir)) {
                    // neither location has usable libraries - report an unsatisfied link error
                    String errorMsg = "native and alt vidyo libraries missing or not executable";
                    AppLogger.e(LOG_TAG, errorMsg);
                    errorMsg = "Could not find native lib in native dir: " + nativeLibDir.getAbsolutePath()
                                                                                        + "\nCould not find native lib in alternate dir: "
                                                                                        + altLibDir.getAbsolutePath();
                    UnsatisfiedLinkError linkError = new UnsatisfiedLinkError(errorMsg);
                    throw new AWSDKInstantiationException(linkError);
                } else {
                    AppLogger.i(LOG_TAG, "AWSDK using alt vidyo library location: " + altLibDir.getAbsolutePath());
                    VidyoLibraryPath.setLibraryDir(altLibDir.getAbsolutePath());
                }
            } else {
                AppLogger.i(LOG_TAG, "AWSDK using native vidyo library location: " + nativeLibDir.getAbsolutePath());
            }
        }
    }

    /**
     * Credential sign-in with no additional factor; it delegates to the four-argument overload
     * with null.
     */
    @Override
    public void authenticate(String username, String password, SDKCallback<Authentication, SDKError> callback) {
        authenticate(username, password, null, callback);
    }

    /**
     * Signs in with a consumer identifier plus the client key through the "mutualUserAuthWithKey"
     * link. It sends this device's persistent token and device name, and the result goes through
     * the shared authentication callback.
     */
    @Override
    public void authenticateMutual(String consumerIdentifier, SDKCallback<Authentication, SDKError> callback) {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));

        RestLink link = restLinks.get("mutualUserAuthWithKey");
        final AuthenticationAPI api = (AuthenticationAPI) apiFactory.getJsonApi(link.getUrl(), AuthenticationAPI.class);
        api.authenticateMutual(apiUtil.getEndpoint(link.getUrl()), getClientKey(),
                               consumerIdentifier, getDeviceToken(), configUtil.getDeviceName())
                .enqueue(getAuthenticationCallback(callback));
    }

    /**
     * Clears every cached auth token, unlike clearAuthentication, which clears only the tokens for
     * the current base service URL.
     */
    @Override
    public void clearAllAuthentication() {
        AuthTokenCache.getInstance().clear();
    }

    /**
     * Turns the initialization check failure into UnsupportedOperationException, so callers see
     * the exception type this method declares.
     */
    @Override
    public void clearAuthentication() throws UnsupportedOperationException {
        try {
            Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));
        } catch (Exception ex) { // NOPMD
            throw new UnsupportedOperationException(ex);
        }
        AuthTokenCache.getInstance().clear(baseServiceUrl);
    }

    /**
     * Fetches platform types over the network with the signed-in user's bearer token for that URL;
     * getUserAuth yields null when no token is cached. getPlatformTypes instead returns the list
     * already held in the initialization data.
     */
    @Override
    public void fetchPlatformTypes(SDKCallback<List<PlatformType>, SDKError> callback) {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));
        RestLink link = getBaseLink("platformTypes");
        String url = link.getUrl();
        ConfigurationAPI api = (ConfigurationAPI) apiFactory.getJsonApi(url, ConfigurationAPI.class);
        api.getPlatformTypes(getUserAuth(url), apiUtil.getEndpoint(url)).enqueue(new RestCallback<>(callback));
    }

    /**
     * The anonymous header is derived from the client key alone, so it is only meaningful after
     * initialize or restoreInstanceState has set clientKey.
     */
    public String getAnonymousAuth() {
        return apiUtil.getSdkAnonymousAuthorization(this.clientKey);
    }

    public APIUtil getApiUtil() {
        return this.apiUtil;
    }

    public Context getApplicationContext() {
        return appContext;
    }

    /**
     * Returns null for an unknown rel. Callers here call getUrl on the result directly, so a
     * missing rel throws NullPointerException.
     */
    public RestLink getBaseLink(String rel) {
        return restLinks.get(rel);
    }

    public String getClientKey() {
        return this.clientKey;
    }

    @Override
    public SystemConfiguration getConfiguration() {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));
        return initialization.getSystemConfiguration();
    }

    @Override
    public ConsumerAppointmentManager getConsumerAppointmentManager() {
        return (ConsumerAppointmentManager) this.managerFactory.getOrCreate(ConsumerAppointmentManagerImpl.class);
    }

    @Override
    public ConsumerManager getConsumerManager() {
        return (ConsumerManager) this.managerFactory.getOrCreate(ConsumerManagerImpl.class);
    }

    @Override
    public ConsumerPaymentManager getConsumerPaymentManager() {
        return (ConsumerPaymentManager) this.managerFactory.getOrCreate(ConsumerPaymentManagerImpl.class);
    }

    @Override
    public ConsumerPharmacyManager getConsumerPharmacyManager() {
        return (ConsumerPharmacyManager) this.managerFactory.getOrCreate(ConsumerPharmacyManagerImpl.class);
    }

    @Override
    public ConsumerSubscriptionManager getConsumerSubscriptionManager() {
        return (ConsumerSubscriptionManager) this.managerFactory.getOrCreate(ConsumerSubscriptionManagerImpl.class);
    }

    /**
     * Finds the supported-country entry equal to the given country, which is the one carrying its
     * states. If the country is not in the list, indexOf returns -1 and get throws
     * IndexOutOfBoundsException.
     */
    public Country getCountryWithStates(Country country) {
        List<Country> countries = getSupportedCountries();
        return countries.get(countries.indexOf(country));
    }

    @Override
    public List<CreditCardType> getCreditCardTypes() {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));
        // The double cast through a raw List exposes the stored list as the public element type
        // without copying it.
        return (List<CreditCardType>) (List) initialization.getCreditCards();
    }

    /**
     * Builds a new utility on each call from the current card types, so it fails the same
     * initialization check as getCreditCardTypes.
     */
    @Override
    public CreditCardUtil getCreditCardUtil() {
        return new CreditCardUtil(getCreditCardTypes());
    }

    @Override
    public AWSDKLogger getDefaultLogger() {
        return DefaultSdkLogger.getInstance(getApplicationContext());
    }

    /**
     * Re-reads the token from preferences on every call. The first call on a device generates a
     * random UUID and persists it with apply, which writes asynchronously, so the same token is
     * returned from then on. Authentication requests send this value as the device identifier.
     */
    public String getDeviceToken() {
       deviceToken = getPrefs().getString(KEY_PREFS_DEVICETOKEN, "");
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = UUID.randomUUID().toString();
            AppLogger.d(LOG_TAG, "generated new device token, saved to shared prefs - " + deviceToken);
            SharedPreferences.Editor prefsEditor = getPrefs().edit();
            prefsEditor.putString(KEY_PREFS_DEVICETOKEN, deviceToken);
            prefsEditor.apply();
        } else {
            AppLogger.d(LOG_TAG, "fetched device token from shared prefs - " + deviceToken);
        }

        return deviceToken;
    }

    public boolean getIgnorePropagation() {
        return ignorePropagation;
    }

    @Override
    public List<Language> getLanguages() {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));
        // The sort is done in place on the list held by the initialization data, so that stored
        // list keeps the sorted order afterwards.
        List languages = initialization.getLanguages();
        // The list from the initialization data is sorted with LanguageNameComparator on every call
        // before it is returned.
        Collections.sort(languages, new LanguageImpl.LanguageNameComparator());
        return languages;
    }

    @Override
    public SDKLaunchParams getLaunchParams() {
        return launchParams;
    }

    @Override
    public void getLegalText(LegalText legalText, SDKCallback<String, SDKError> callback) {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));
        // The legal text entity must be an AbsSDKEntity carrying a "getText" link. The body is
        // fetched with anonymous auth and delivered through LegalTextCallback.
        RestLink textLink = ((AbsSDKEntity) legalText).getLink("getText");
        final ConfigurationAPI api = (ConfigurationAPI) apiFactory.getJsonApi(textLink.getUrl(), ConfigurationAPI.class);
        api.getLegalTextBody(getAnonymousAuth(), apiUtil.getEndpoint(textLink.getUrl()))
                .enqueue(new LegalTextCallback(this, callback, callback));
    }

    @Override
    public Address getNewAddress() {
        return new AddressImpl();
    }

    @Override
    public UploadAttachment getNewUploadAttachment() {
        return new FileAttachmentImpl();
    }

    @Override
    public List<PlatformType> getPlatformTypes() {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));
        return (List<PlatformType>) (List) initialization.getPlatformTypes();
    }

    @Override
    public PracticeProvidersManager getPracticeProvidersManager() {
        return (PracticeProvidersManager) this.managerFactory.getOrCreate(PracticeProvidersImpl.class);
    }

    @Override
    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    /**
     * Unlike most getters here, this skips the initialization check and reads the field through
     * getInitialization(), so it relies on initialization already being set.
     */
    @Override
    public List<ReminderOption> getReminderOptions() {
        return (List<ReminderOption>) (List) getInitialization().getReminderOptions();
    }

    @Override
    public String[] getRequiredPermissions() {
        return this.REQUIRED_PERMISSIONS_BASE;
    }

    @Override
    public SecureMessageManager getSecureMessageManager() {
        return (SecureMessageManager) this.managerFactory.getOrCreate(SecureMessageManagerImpl.class);
    }

    /**
     * Linear search over the states in the initialization data, returning the first whose code
     * equals stateCode, or null when none does.
     */
    @Override
    public State getStateByCode(String stateCode) {
        for (State state : initialization.getStates()) {
            if (state.getCode().equals(stateCode)) {
                return state;
            }
        }
        return null;
    }

    /**
     * Delegates to getCountryWithStates, so a country missing from the supported list throws
     * rather than returning an empty list.
     */
    @Override
    public List<State> getStates(Country country) {
        return getCountryWithStates(country).getStates();
    }

    @Override
    public List<Country> getSupportedCountries() {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));
        return (List<Country>) (List) initialization.getCountries();
    }

    /**
     * Each configured string is split on "_" into language and country, so "en_US" becomes new
     * Locale("en", "US"). A third token is ignored, and a string with no "_" makes the second
     * nextToken throw NoSuchElementException.
     */
    @Override
    public List<Locale> getSupportedLocales() {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));
        List<Locale> supportedLocales = new ArrayList<>();
        for (String localeStr : getConfiguration().getSupportedLocalesAsString()) {
            StringTokenizer tokenizer = new StringTokenizer(localeStr, "_");
            String lang = tokenizer.nextToken();
            String country = tokenizer.nextToken();
            supportedLocales.add(new Locale(lang, country));
        }
        return supportedLocales;
    }

    /**
     * Looks up the cached token for this URL and returns it as a "Bearer " header, or null when no
     * token is cached, for example before sign-in or after clearAuthentication.
     */
    public String getUserAuth(String url) {
        String authToken = AuthTokenCache.getInstance().getAuthToken(url);
        return !TextUtils.isEmpty(authToken) ? "Bearer " + authToken : null;
    }

    /**
     * Prefers the user's bearer header and falls back to the client-key anonymous header when no
     * user token exists for the URL.
     */
    public String getUserOrAnonymousAuth(String url) {
        return !TextUtils.isEmpty(getUserAuth(url)) ? getUserAuth(url) : getAnonymousAuth();
    }

    @Override
    public VisitManager getVisitManager() {
        return (VisitManager) this.managerFactory.getOrCreate(VisitManagerImpl.class);
    }

    /**
     * Requires key 0 (base service URL) and key 1 (client key). Key 2, an optional launch Uri, and
     * key 3, an optional caller UUID, may be absent; a missing UUID is replaced by a random one.
     * The optional DNS lookup runs before the timer starts, so it is not counted in the
     * initialization time. The method returns once the API-key validation request is queued, and
     * ApiKeyValidationCallback carries the flow on asynchronously.
     */
    @Override
    @SuppressWarnings("WeakerAccess")
    public void initialize(Map<Integer, Object> initParams, SDKCallback<Void, SDKError> callback) throws AWSDKInitializationException {
        AppLogger.d(LOG_TAG, "starting initialize");
        Validator.validate(new Validator.NamedBooleanCheck("initParams.baseServiceUrl",
                                                           initParams.containsKey(0)),
                           new Validator.NamedBooleanCheck("initParams.apiKey", initParams.containsKey(1)));
        baseServiceUrl = (String) initParams.get(0);
        clientKey = (String) initParams.get(1);
        launchParams = new SDKLaunchParamsImpl((Uri) initParams.get(2));
        UUID callerId = (UUID) initParams.get(3);
        if (callerId == null) {
            callerId = UUID.randomUUID();
        }
        // The caller id is stored on DeviceInfo, which the constructor already used to log the
        // caller id; here it is replaced with the supplied or generated value.
        configUtil.setUuid(callerId);
        DnsLookup dnsLookup = DnsLookup.getInstance(appContext);
        if (dnsLookup.isEnabled()) {
            dnsLookup.lookup(baseServiceUrl);
        } else {
            AppLogger.i(LOG_TAG, "DNS lookup disabled");
        }
        sdkInitStartTime = System.currentTimeMillis();
        ((ConfigurationAPI) apiFactory.getJsonApi(baseServiceUrl, ConfigurationAPI.class)).validateSdk(clientKey).enqueue(
                                                                                        new ApiKeyValidationCallback(this, callback,
                                                                                                                     callback));
    }

    @Override
    public boolean isEnableHighContrastMode() {
        return enableHighContrastMode;
    }

    @Override
    public boolean isInitialized() {
        // All three must be set. initialize sets only the first two, so this stays false until the
        // initialization data arrives or is restored.
        return this.baseServiceUrl != null && this.clientKey != null && initialization != null;
    }

    /**
     * Conferences whose vendor type is "PEXIP_RTC_VIDEO" open ConsumerVideoActivity. Any other
     * vendor type, or a visit with no conference, opens ConsumerConsoleActivity.
     */
    public Intent makeConsumerVideoVisitIntent(VisitImpl visit, Intent previousIntent) {
        if (visit.getConference() != null && "PEXIP_RTC_VIDEO".equals(visit.getConference().getVendorType())) {
            return ConsumerVideoActivity.makeIntent(getApplicationContext(), visit, this, previousIntent);
        } else {
            return ConsumerConsoleActivity.makeIntent(getApplicationContext(), visit, this, previousIntent);
        }
    }

    /**
     * Same vendor split as the consumer case, choosing between the guest video and guest console
     * activities for a video participant.
     */
    public Intent makeGuestVideoVisitIntent(VideoParticipantImpl videoParticipant, Intent previousIntent) {
        if (videoParticipant.getConference() != null && "PEXIP_RTC_VIDEO".equals(videoParticipant.getConference().getVendorType())) {
            return GuestVideoActivity.makeIntent(getApplicationContext(), videoParticipant, this, previousIntent);
        } else {
            return GuestConsoleActivity.makeIntent(getApplicationContext(), videoParticipant, this, previousIntent);
        }
    }

    /**
     * Logs with no parameter at INFO level through the three- and four-argument overloads.
     */
    public void remoteLog(final String msg, final String type) {
        remoteLog(msg, null, type);
    }

    /**
     * Fields are restored before setPreferredLocale runs because that call needs isInitialized to
     * pass and restLinks to hold the "initialization" link. An unsupported saved locale is logged
     * and ignored, leaving the current locale in place. A null Bundle changes nothing.
     */
    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            baseServiceUrl = savedInstanceState.getString(BUNDLE_BASE_SERVICE_URL);
            clientKey = savedInstanceState.getString(BUNDLE_CLIENT_KEY);
            // getParcelable returns null when the key is absent, and that leaves the instance
            // uninitialized.
            initialization = (InitializationImpl) savedInstanceState.getParcelable(BUNDLE_INITIALIZATION);
            launchParams = (SDKLaunchParamsImpl) savedInstanceState.getParcelable(BUNDLE_LAUNCH_PARAMS);
            enableHighContrastMode = savedInstanceState.getBoolean(BUNDLE_ENABLE_HIGH_CONTRAST_MODE, false);
            restLinks = parcelableUtil.fromBundle(savedInstanceState.getBundle(BUNDLE_REST_LINKS));
            // The level is read with getInt, which gives 0 if the key is missing;
            // saveInstanceState always writes it together with the other keys.
            getDefaultLogger().setPriority(savedInstanceState.getInt(BUNDLE_LOG_LEVEL));
            String[] loggerCategories = savedInstanceState.getStringArray(BUNDLE_LOG_CATEGORIES);
            getDefaultLogger().setLogCategories(loggerCategories);
            if (savedInstanceState.containsKey(BUNDLE_PREFERRED_LOCALE)) {
                Locale prefLocale = (Locale) savedInstanceState.getSerializable(BUNDLE_PREFERRED_LOCALE);
                if (prefLocale != null) {
                    try {
                        // With a null callback the refetched initialization data is applied
                        // without notifying anyone. This restore therefore also issues a network
                        // request.
                        setPreferredLocale(prefLocale, null);
                    } catch (UnsupportedLocaleException e) {
                        AppLogger.e("DEFAULT", LOG_TAG, "unsupported locale", e);
                    }
                }
            }
            AppLogger.d(LOG_TAG, "AWSDK - restored instance state");
        }
    }

    /**
     * Writes nothing unless the Bundle is non-null and the SDK is initialized, so restoring a
     * Bundle from an uninitialized instance leaves the new instance uninitialized too. The
     * preferred locale is stored as a Serializable.
     */
    @Override
    public void saveInstanceState(final Bundle saveState) {
        if (saveState != null && isInitialized()) {
            saveState.putString(BUNDLE_BASE_SERVICE_URL, baseServiceUrl);
            saveState.putString(BUNDLE_CLIENT_KEY, clientKey);
            saveState.putParcelable(BUNDLE_INITIALIZATION, initialization);
            saveState.putParcelable(BUNDLE_LAUNCH_PARAMS, launchParams);
            saveState.putBundle(BUNDLE_REST_LINKS, parcelableUtil.toBundle(restLinks));
            if (preferredLocale != null) {
                saveState.putSerializable(BUNDLE_PREFERRED_LOCALE, preferredLocale);
            }
            saveState.putInt(BUNDLE_LOG_LEVEL, getDefaultLogger().getPriority());
            saveState.putStringArray(BUNDLE_LOG_CATEGORIES, getDefaultLogger().getLogCategories());
            saveState.putBoolean(BUNDLE_ENABLE_HIGH_CONTRAST_MODE, enableHighContrastMode);
            AppLogger.d(LOG_TAG, "AWSDK - saved instance state");
        }
    }

    public void setApiUtil(APIUtil apiUtil) {
        this.apiUtil = apiUtil;
    }

    /**
     * Hands the custom logger to the default logger singleton as its delegate rather than
     * replacing the logger installed in AppLogger.
     */
    @Override
    public void setCustomLogger(final AWSDKLogger logger) {
        DefaultSdkLogger.getInstance(getApplicationContext()).setDelegate(logger);
    }

    @Override
    public void setEnableHighContrastMode(boolean enable) {
        enableHighContrastMode = enable;
    }

    public void setInitialization(InitializationImpl initialization) {
        this.initialization = initialization;
    }

    /**
     * Accepts the locale only if its toString form, such as "es_US", appears exactly in the
     * configuration's supported list; otherwise it throws UnsupportedLocaleException carrying that
     * list. After forcing the locale, it drops the cached API objects and refetches initialization
     * data, so later requests and the configuration reflect the new locale. CallbackForwarder
     * relays the result to externalCallback.
     */
    @Override
    public void setPreferredLocale(Locale preferredLocale, SDKCallback<Void, SDKError> externalCallback)
                                                                                                        throws UnsupportedLocaleException {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));
        AppLogger.d(LOG_TAG, "setting preferred locale to " + preferredLocale.toString());
        List<String> supportedLocales = getConfiguration().getSupportedLocalesAsString();
        String tempLocale = preferredLocale.toString();
        if (!supportedLocales.contains(tempLocale)) {
            AppLogger.e(LOG_TAG, "Cannot set preferred locale to  " + tempLocale + " - not supported");
            throw new UnsupportedLocaleException(tempLocale, supportedLocales);
        }
        forceLocale(preferredLocale);
        // Clearing before the refetch means the initialization request itself uses a newly created
        // API object.
        apiFactory.clear();
        getInitialization(new CallbackForwarder(this, externalCallback));
    }

    @Override
    public void updateLaunchParams(Uri uri) {
        this.launchParams = new SDKLaunchParamsImpl(uri);
    }

    /**
     * Failures are written into the caller's result map and then logged. The multi-country flag
     * comes from the configuration, so this too requires initialization.
     */
    @Override
    public void validateAddress(Address address, Map<String, String> result) {
        Validator.validateAddress(true, true, address, getConfiguration().isMultiCountry(), result, "address");
        Validator.logValidationFailures("address", result);
    }

    /**
     * Credential sign-in through the "userAuthWithCredentials" link. It sends the client key,
     * credentials, optional additional factor, device token and device name, and the result goes
     * through the shared authentication callback.
     */
    @Override
    public void authenticate(String username, String password, String additionalFactor, SDKCallback<Authentication,
                                                                                                        SDKError> externalCallback) {
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));
        RestLink authLink = restLinks.get("userAuthWithCredentials");
        final String link = authLink.getUrl();
        AuthenticationAPI api = (AuthenticationAPI) apiFactory.getJsonApi(link, AuthenticationAPI.class);
        api.authenticate(apiUtil.getEndpoint(link), getClientKey(), username, password,
                         additionalFactor, getDeviceToken(), configUtil.getDeviceName())
                .enqueue(getAuthenticationCallback(externalCallback));
    }

    /**
     * Same as the four-argument form at INFO level.
     */
    public void remoteLog(final String msg, final String logParam, final String type) {
        remoteLog(msg, logParam, type, "INFO");
    }

    /**
     * Send a message to the server for remote logging.
     */
    public void remoteLog(final String msg, final String logParam, final String type, final String level) {
        // Sends one message with one parameter entity to the "logMessage" link, using the user's
        // bearer header, which is null when not signed in. When logParam is non-empty, the text
        // gets a " {0}" placeholder, so "visit ended" with parameter "abc" is sent as "visit ended
        // {0}" with "abc" as the encrypted id. The response is passed to a NoOpCallback wrapped in
        // RemoteLogCallback.
        AppLogger.d(LOG_TAG, "start remote log: \"" + msg + "\"");
        // Runs after the debug line, so an uninitialized SDK still logs the attempt locally before
        // validation fails.
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", isInitialized()));
        RestLink link = getBaseLink("logMessage");
        String url = link.getUrl();
        String userAuth = getUserAuth(url);
        ConfigurationAPI api = (ConfigurationAPI) apiFactory.getJsonApi(url, ConfigurationAPI.class);
        LogMessageParamEntity logParams = new LogMessageParamEntity();
        logParams.setEncryptedId(logParam);
        logParams.setType(type);
        LogMessageEntity logMessage = new LogMessageEntity();
        if (!TextUtils.isEmpty(logParam)) {
            logMessage.setMessage(msg + " {0}");
        } else {
            logMessage.setMessage(msg);
        }
        logMessage.setLevel(level);
        logMessage.addParam(logParams);
        api.logMessage(userAuth, apiUtil.getEndpoint(url), logMessage)
                .enqueue(new RemoteLogCallback(this, new NoOpCallback()));
    }

    public InitializationImpl getInitialization() {
        return initialization;
    }
}
