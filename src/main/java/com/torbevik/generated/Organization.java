/*
 * Carries an organization's numeric id, an iOS and an Android app URL, and a Branding, as a
 * mutable record with getters, setters and a field-by-field toString.
 */
package com.torbevik.generated;

public final class Organization {
    /*package*/ int organizationId;

    /*package*/ String iOSAppUrl;

    /*package*/ String androidAppUrl;

    /*package*/ Branding branding;

    /**
     * Leaves organizationId at 0 and the three references null until set.
     */
    public Organization() {}

    /**
     * Stores each argument as given; nothing is checked, so nulls are kept.
     */
    public Organization(
            int organizationId,
            String iOSAppUrl,
            String androidAppUrl,
            Branding branding) {
        this.organizationId = organizationId;
        this.iOSAppUrl = iOSAppUrl;
        this.androidAppUrl = androidAppUrl;
        this.branding = branding;
    }

    public int getOrganizationId() {
        return this.organizationId;
    }

    public String getIOSAppUrl() {
        return this.iOSAppUrl;
    }

    public String getAndroidAppUrl() {
        return this.androidAppUrl;
    }

    public Branding getBranding() {
        return this.branding;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setIOSAppUrl(String iOSAppUrl) {
        this.iOSAppUrl = iOSAppUrl;
    }

    public void setAndroidAppUrl(String androidAppUrl) {
        this.androidAppUrl = androidAppUrl;
    }

    public void setBranding(Branding branding) {
        this.branding = branding;
    }

    @Override
    public String toString() {
        // Fields are joined with commas and no spaces, and nulls print as "null"; for example, id
        // 7 with nothing else set gives
        // Organization{organizationId=7,iOSAppUrl=null,androidAppUrl=null,branding=null}.
        return "Organization" + "{" +
            "organizationId=" + organizationId +
            "," + "iOSAppUrl=" + iOSAppUrl +
            "," + "androidAppUrl=" + androidAppUrl +
            "," + "branding=" + branding +
        "}";
    }
}
