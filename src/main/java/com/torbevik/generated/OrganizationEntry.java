/*
 * Holds one organization's settings as a mutable value object with twenty-five fields. The full
 * constructor can fill them all at once, or the setters can fill them one at a time after the
 * empty constructor. Each getter and setter reads or writes exactly one field with no checks, so
 * null strings, a null map, zero ids and any mix of flags are accepted as given. Reference fields
 * such as the app entry and the custom-field map are stored and returned as the same objects, so
 * this state is shared with whoever passed or fetched them. toString renders every field in
 * declaration order.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The class is final, so it cannot be subclassed. The fields have package access, so other classes
 * in this package can read and write them directly without going through the accessors.
 */
public final class OrganizationEntry {
    /**
     * This is a plain int with no reserved unset value: an entry built with the empty constructor
     * reports 0 here, which looks the same as a real id of 0.
     */
    int id;
    String name;
    String patientExternalIdentifierTitle;
    /**
     * Like every boolean field here, this defaults to false when the empty constructor is used.
     */
    boolean isIntegrationEnabled;
    AppEntry app;
    /**
     * Maps a string key to a list of custom field entries, and the map and its lists are held by
     * reference. HashMap allows a null key and null values, and iterates in no guaranteed order.
     */
    HashMap<String, ArrayList<CustomFieldEntry>> customFields;
    String passwordPolicyMsg;
    String registrationWelcomeText;
    String termsOfUseFormUrl;
    /**
     * Held only as text; nothing in this class compiles or applies it as a pattern.
     */
    String termsOfUseFormRegexCondition;
    String imageSource;
    String supportEmail;
    String supportPhone;
    String appPrivacyPolicyUrl;
    String appTermOfUseUrl;
    String userManualName;
    boolean enableAmwell;
    String amwellServerUrl;
    /**
     * Stored and returned as plain text like the other strings, and included verbatim in the
     * toString output.
     */
    String amwellKey;
    /**
     * A second int identifier, independent of id; it also defaults to 0.
     */
    int locationId;
    String registrationExternalUrl;
    String registrationOpenExternalUrl;
    boolean forceRegistrationThroughExternalUrl;
    /**
     * Kept as text next to the boolean that follows it. This class does not decide which of the
     * two takes effect; it only stores both.
     */
    String passwordValidationExpression;
    boolean passwordUseDefaultPasswordValidationExpression;

    /**
     * Assigns each argument to the field of the same name, in parameter order. Many adjacent
     * parameters share the type String, so swapping two arguments at a call site compiles
     * silently; callers must follow this exact order.
     */
    public OrganizationEntry(
            int id,
            String name,
            String patientExternalIdentifierTitle,
            boolean isIntegrationEnabled,
            AppEntry app,
            HashMap<String, ArrayList<CustomFieldEntry>> customFields,
            String passwordPolicyMsg,
            String registrationWelcomeText,
            String termsOfUseFormUrl,
            String termsOfUseFormRegexCondition,
            String imageSource,
            String supportEmail,
            String supportPhone,
            String appPrivacyPolicyUrl,
            String appTermOfUseUrl,
            String userManualName,
            boolean enableAmwell,
            String amwellServerUrl,
            String amwellKey,
            int locationId,
            String registrationExternalUrl,
            String registrationOpenExternalUrl,
            boolean forceRegistrationThroughExternalUrl,
            String passwordValidationExpression,
            boolean passwordUseDefaultPasswordValidationExpression) {
        this.id = id;
        this.name = name;
        this.patientExternalIdentifierTitle = patientExternalIdentifierTitle;
        this.isIntegrationEnabled = isIntegrationEnabled;
        this.app = app;
        this.customFields = customFields;
        this.passwordPolicyMsg = passwordPolicyMsg;
        this.registrationWelcomeText = registrationWelcomeText;
        this.termsOfUseFormUrl = termsOfUseFormUrl;
        this.termsOfUseFormRegexCondition = termsOfUseFormRegexCondition;
        this.imageSource = imageSource;
        this.supportEmail = supportEmail;
        this.supportPhone = supportPhone;
        this.appPrivacyPolicyUrl = appPrivacyPolicyUrl;
        this.appTermOfUseUrl = appTermOfUseUrl;
        this.userManualName = userManualName;
        this.enableAmwell = enableAmwell;
        this.amwellServerUrl = amwellServerUrl;
        this.amwellKey = amwellKey;
        this.locationId = locationId;
        this.registrationExternalUrl = registrationExternalUrl;
        this.registrationOpenExternalUrl = registrationOpenExternalUrl;
        this.forceRegistrationThroughExternalUrl = forceRegistrationThroughExternalUrl;
        this.passwordValidationExpression = passwordValidationExpression;
        this.passwordUseDefaultPasswordValidationExpression = passwordUseDefaultPasswordValidationExpression;
    }

    /**
     * Leaves every field at its Java default: 0 for the two ints, false for the four booleans, and
     * null for all references. Callers must set what they need before reading.
     */
    public OrganizationEntry() {
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPatientExternalIdentifierTitle() {
        return this.patientExternalIdentifierTitle;
    }

    public boolean getIsIntegrationEnabled() {
        return this.isIntegrationEnabled;
    }

    /**
     * Returns the same AppEntry instance that was stored, or null if none was set.
     */
    public AppEntry getApp() {
        return this.app;
    }

    /**
     * Returns the stored map itself, not a copy, so adding or removing keys or list items through
     * the result changes this entry. Returns null if no map was ever set.
     */
    public HashMap<String, ArrayList<CustomFieldEntry>> getCustomFields() {
        return this.customFields;
    }

    public String getPasswordPolicyMsg() {
        return this.passwordPolicyMsg;
    }

    public String getRegistrationWelcomeText() {
        return this.registrationWelcomeText;
    }

    public String getTermsOfUseFormUrl() {
        return this.termsOfUseFormUrl;
    }

    public String getTermsOfUseFormRegexCondition() {
        return this.termsOfUseFormRegexCondition;
    }

    public String getImageSource() {
        return this.imageSource;
    }

    public String getSupportEmail() {
        return this.supportEmail;
    }

    public String getSupportPhone() {
        return this.supportPhone;
    }

    public String getAppPrivacyPolicyUrl() {
        return this.appPrivacyPolicyUrl;
    }

    public String getAppTermOfUseUrl() {
        return this.appTermOfUseUrl;
    }

    public String getUserManualName() {
        return this.userManualName;
    }

    public boolean getEnableAmwell() {
        return this.enableAmwell;
    }

    public String getAmwellServerUrl() {
        return this.amwellServerUrl;
    }

    public String getAmwellKey() {
        return this.amwellKey;
    }

    public int getLocationId() {
        return this.locationId;
    }

    public String getRegistrationExternalUrl() {
        return this.registrationExternalUrl;
    }

    public String getRegistrationOpenExternalUrl() {
        return this.registrationOpenExternalUrl;
    }

    public boolean getForceRegistrationThroughExternalUrl() {
        return this.forceRegistrationThroughExternalUrl;
    }

    public String getPasswordValidationExpression() {
        return this.passwordValidationExpression;
    }

    public boolean getPasswordUseDefaultPasswordValidationExpression() {
        return this.passwordUseDefaultPasswordValidationExpression;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatientExternalIdentifierTitle(String patientExternalIdentifierTitle) {
        this.patientExternalIdentifierTitle = patientExternalIdentifierTitle;
    }

    public void setIsIntegrationEnabled(boolean isIntegrationEnabled) {
        this.isIntegrationEnabled = isIntegrationEnabled;
    }

    public void setApp(AppEntry app) {
        this.app = app;
    }

    /**
     * Keeps the caller's map instance, so later changes the caller makes to that map show up in
     * this entry.
     */
    public void setCustomFields(HashMap<String, ArrayList<CustomFieldEntry>> customFields) {
        this.customFields = customFields;
    }

    public void setPasswordPolicyMsg(String passwordPolicyMsg) {
        this.passwordPolicyMsg = passwordPolicyMsg;
    }

    public void setRegistrationWelcomeText(String registrationWelcomeText) {
        this.registrationWelcomeText = registrationWelcomeText;
    }

    public void setTermsOfUseFormUrl(String termsOfUseFormUrl) {
        this.termsOfUseFormUrl = termsOfUseFormUrl;
    }

    public void setTermsOfUseFormRegexCondition(String termsOfUseFormRegexCondition) {
        this.termsOfUseFormRegexCondition = termsOfUseFormRegexCondition;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public void setAppPrivacyPolicyUrl(String appPrivacyPolicyUrl) {
        this.appPrivacyPolicyUrl = appPrivacyPolicyUrl;
    }

    public void setAppTermOfUseUrl(String appTermOfUseUrl) {
        this.appTermOfUseUrl = appTermOfUseUrl;
    }

    public void setUserManualName(String userManualName) {
        this.userManualName = userManualName;
    }

    public void setEnableAmwell(boolean enableAmwell) {
        this.enableAmwell = enableAmwell;
    }

    public void setAmwellServerUrl(String amwellServerUrl) {
        this.amwellServerUrl = amwellServerUrl;
    }

    public void setAmwellKey(String amwellKey) {
        this.amwellKey = amwellKey;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setRegistrationExternalUrl(String registrationExternalUrl) {
        this.registrationExternalUrl = registrationExternalUrl;
    }

    public void setRegistrationOpenExternalUrl(String registrationOpenExternalUrl) {
        this.registrationOpenExternalUrl = registrationOpenExternalUrl;
    }

    public void setForceRegistrationThroughExternalUrl(boolean forceRegistrationThroughExternalUrl) {
        this.forceRegistrationThroughExternalUrl = forceRegistrationThroughExternalUrl;
    }

    public void setPasswordValidationExpression(String passwordValidationExpression) {
        this.passwordValidationExpression = passwordValidationExpression;
    }

    public void setPasswordUseDefaultPasswordValidationExpression(boolean passwordUseDefaultPasswordValidationExpression) {
        this.passwordUseDefaultPasswordValidationExpression = passwordUseDefaultPasswordValidationExpression;
    }

    /**
     * Builds the text by string concatenation, so null fields print as "null", booleans as "true"
     * or "false", and nested objects through their own toString. For example, an entry made with
     * the empty constructor and then given id 7 starts
     * "OrganizationEntry{id=7,name=null,patientExternalIdentifierTitle=null,isIntegrationEnabled=false,".
     * Fields are separated by commas with no spaces, and the map prints in HashMap iteration
     * order.
     */
    @Override
    public String toString() {
        return "OrganizationEntry{" +
                "id=" + id + "," +
                "name=" + name + "," +
                "patientExternalIdentifierTitle=" + patientExternalIdentifierTitle + "," +
                "isIntegrationEnabled=" + isIntegrationEnabled + "," +
                "app=" + app + "," +
                "customFields=" + customFields + "," +
                "passwordPolicyMsg=" + passwordPolicyMsg + "," +
                "registrationWelcomeText=" + registrationWelcomeText + "," +
                "termsOfUseFormUrl=" + termsOfUseFormUrl + "," +
                "termsOfUseFormRegexCondition=" + termsOfUseFormRegexCondition + "," +
                "imageSource=" + imageSource + "," +
                "supportEmail=" + supportEmail + "," +
                "supportPhone=" + supportPhone + "," +
                "appPrivacyPolicyUrl=" + appPrivacyPolicyUrl + "," +
                "appTermOfUseUrl=" + appTermOfUseUrl + "," +
                "userManualName=" + userManualName + "," +
                "enableAmwell=" + enableAmwell + "," +
                "amwellServerUrl=" + amwellServerUrl + "," +
                "amwellKey=" + amwellKey + "," +
                "locationId=" + locationId + "," +
                "registrationExternalUrl=" + registrationExternalUrl + "," +
                "registrationOpenExternalUrl=" + registrationOpenExternalUrl + "," +
                "forceRegistrationThroughExternalUrl=" + forceRegistrationThroughExternalUrl + "," +
                "passwordValidationExpression=" + passwordValidationExpression + "," +
                "passwordUseDefaultPasswordValidationExpression=" + passwordUseDefaultPasswordValidationExpression +
                "}";
    }
}
