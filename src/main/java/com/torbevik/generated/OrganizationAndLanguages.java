/*
 * Pairs an Organization with its Languages in one mutable holder with getters, setters and a
 * toString.
 */
package com.torbevik.generated;

public final class OrganizationAndLanguages {
    /*package*/ Organization organization;

    /*package*/ Languages languages;

    /**
     * Both fields stay null until set.
     */
    public OrganizationAndLanguages() {}

    public OrganizationAndLanguages(
            Organization organization,
            Languages languages) {
        this.organization = organization;
        this.languages = languages;
    }

    public Organization getOrganization() {
        return this.organization;
    }

    public Languages getLanguages() {
        return this.languages;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public void setLanguages(Languages languages) {
        this.languages = languages;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString; with both fields unset the result is
        // OrganizationAndLanguages{organization=null,languages=null}.
        return "OrganizationAndLanguages" + "{" +
            "organization=" + organization +
            "," + "languages=" + languages +
        "}";
    }
}
