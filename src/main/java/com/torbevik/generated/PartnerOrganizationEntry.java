/*
 * Holds one partner organization's details as a mutable value object with eight fields. The
 * all-fields constructor can fill them, or the setters can fill them after the empty constructor.
 * Accessors read and write single fields with no validation, and toString prints all eight in
 * declaration order.
 */
package com.torbevik.generated;

public final class PartnerOrganizationEntry {
    int id;
    String name;
    String logo;
    String appStoreUrl;
    String googlePlayUrl;
    String phoneNumber;
    /**
     * Two separate integration flags are kept. This class stores each one independently and never
     * derives one from the other.
     */
    boolean isOfflineIntegrationEnabled;
    boolean isIntegrationEnabled;

    /**
     * Arguments map to fields in declaration order. Five consecutive String parameters mean that a
     * swapped logo, URL or phone argument still compiles, so order matters at call sites.
     */
    public PartnerOrganizationEntry(
            int id,
            String name,
            String logo,
            String appStoreUrl,
            String googlePlayUrl,
            String phoneNumber,
            boolean isOfflineIntegrationEnabled,
            boolean isIntegrationEnabled) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.appStoreUrl = appStoreUrl;
        this.googlePlayUrl = googlePlayUrl;
        this.phoneNumber = phoneNumber;
        this.isOfflineIntegrationEnabled = isOfflineIntegrationEnabled;
        this.isIntegrationEnabled = isIntegrationEnabled;
    }

    /**
     * Leaves id at 0, both flags false, and all five strings null.
     */
    public PartnerOrganizationEntry() {
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getAppStoreUrl() {
        return this.appStoreUrl;
    }

    public String getGooglePlayUrl() {
        return this.googlePlayUrl;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public boolean getIsOfflineIntegrationEnabled() {
        return this.isOfflineIntegrationEnabled;
    }

    public boolean getIsIntegrationEnabled() {
        return this.isIntegrationEnabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public void setGooglePlayUrl(String googlePlayUrl) {
        this.googlePlayUrl = googlePlayUrl;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setIsOfflineIntegrationEnabled(boolean isOfflineIntegrationEnabled) {
        this.isOfflineIntegrationEnabled = isOfflineIntegrationEnabled;
    }

    public void setIsIntegrationEnabled(boolean isIntegrationEnabled) {
        this.isIntegrationEnabled = isIntegrationEnabled;
    }

    /**
     * Concatenates field names and values with commas and no spaces. For example, id 3 with
     * everything else unset gives "PartnerOrganizationEntry{id=3,name=null,logo=null," and so on,
     * ending "isIntegrationEnabled=false}".
     */
    @Override
    public String toString() {
        return "PartnerOrganizationEntry{" +
                "id=" + id + "," +
                "name=" + name + "," +
                "logo=" + logo + "," +
                "appStoreUrl=" + appStoreUrl + "," +
                "googlePlayUrl=" + googlePlayUrl + "," +
                "phoneNumber=" + phoneNumber + "," +
                "isOfflineIntegrationEnabled=" + isOfflineIntegrationEnabled + "," +
                "isIntegrationEnabled=" + isIntegrationEnabled +
                "}";
    }
}
