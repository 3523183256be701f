/*
 * Declares the stored settings and session values a concrete subclass must provide: server and
 * logging URLs, user and organization details, rating and push-notification flags, a token,
 * biometric values and restart flags. Every member is abstract, so storage, defaults and
 * persistence are all up to the implementer. Most values come as a getter and setter pair, but a
 * few can only be read through this type.
 */
package com.torbevik.generated;

import java.util.Date;
import java.util.HashMap;

public abstract class StorageHelper {

    abstract public String getServerUrl();

    abstract public void setServerUrl(String serverUrl);

    abstract public String getLogzIoUrl();

    abstract public void setLogzIoUrl(String logzIoUrl);

    abstract public boolean getEnableServerLogs();

    abstract public void setEnableServerLogs(boolean enableServerLogs);

    /**
     * No setter is declared for this flag or for isFirstRun, so code holding this type can only
     * read them.
     */
    abstract public boolean isDebugBuild();

    abstract public String getUsername();

    abstract public void setUsername(String username);

    abstract public boolean isFirstRun();

    abstract public String getOrganizationUrl();

    abstract public void setOrganizationUrl(String organizationUrl);

    abstract public void setShouldSuggestRating(boolean should_suggest_rating);

    abstract public boolean getShouldSuggestRating();

    abstract public Date getLastRatingDate();

    abstract public void setLastRatingDate(Date date);

    /**
     * Takes a concrete HashMap rather than a Map, and the getter further down returns the same
     * type, so both sides are tied to it.
     */
    abstract public void setPNSurveyData(HashMap<String, String> pn_survey_data);

    abstract public boolean getShouldDisablePushNotification();

    abstract public void setShouldDisablePushNotification(boolean should_disable_push_notification);

    abstract public HashMap<String, String> getPNSurveyData();

    abstract public boolean getAppLaunchedThroughManualLogin();

    abstract public void setAppLaunchedThroughManualLogin(boolean app_launched_manual_login);

    /**
     * Paired in this contract with setToken below, the only token setter declared here.
     */
    abstract public String getCachedToken();

    abstract public void setToken(String token);

    abstract public void setBiometricEnabled(boolean biometric_enabled);

    abstract public void setBiometricEncryptionIv(String biometric_encryption_iv);

    abstract public boolean getBiometricEnabled();

    abstract public String getBiometricEncryptionIv();

    abstract public String getBiometricUserPassword();

    abstract public void setBiometricUserPassword(String biometric_encryption_password);

    abstract public String getBiometricUsername();

    abstract public void setBiometricUsername(String biometric_encryption_username);

    /**
     * Only a getter and setter are declared; where the password is actually kept is decided by the
     * subclass.
     */
    abstract public String getUserPasswordInRAM();

    abstract public void setUserPasswordInRAM(String compact_password);

    abstract public boolean isRestartedByLanguageChange();

    abstract public void setRestartedByLanguageChange(boolean is_restarted_by_language_change);

    abstract public boolean isRestartedByLanguageChangeForBio();

    abstract public void setRestartedByLanguageChangeForBio(boolean is_restarted_by_language_change_for_biometric);

    abstract public boolean getShouldDispatchOrganization();

    abstract public void setShouldDispatchOrganization(boolean should_dispatch);

    abstract public boolean shouldUseInstallReferrer();

    abstract public void setShouldUseInstallReferrer(boolean use_referrer);

}
