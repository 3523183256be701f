/*
 * Holds one user's profile as a mutable set of values: identity and contact strings, a birth date,
 * a gender, organization and insurer links, integration flags and identifiers. The fields are
 * package-private, so code in this package can read and write them directly as well as through the
 * public accessors. An entry is filled either all at once by the full constructor, or piece by
 * piece through setters after the empty constructor. No constructor or setter checks or copies a
 * value, and toString renders every field in declaration order.
 */
package com.torbevik.generated;

import java.util.Date;

/**
 * Final, so its accessors cannot be overridden and every instance has exactly these 24 fields.
 */
public final class UserEntry {
    /*package*/ String userName;
    /*package*/ String firstName;
    /*package*/ String lastName;
    /*package*/ String password;
    /*package*/ String phone;
    /*package*/ String email;
    /*package*/ Date dateOfBirth;
    /*package*/ Gender sex;
    /*package*/ String registrationCode;
    /*package*/ Integer organizationId;
    /*package*/ String organizationName;
    /*package*/ String externalIdentifier;
    /*package*/ String userType;
    /*package*/ String displayName;
    /*package*/ String title;
    /*package*/ boolean isIntegrationEnabled;
    /*package*/ String patientExternalIdentifierTitle;
    /*package*/ OrganizationEntry organizationEntry;
    /*package*/ CountryStateEntry countryStateEntry;
    /*package*/ InsurerEntry insurerEntry;
    /*package*/ String amWellIdentifier;
    /*package*/ int patientId;
    /*package*/ String amWellState;
    /*package*/ String zipCode;

    /**
     * Leaves every reference field null, isIntegrationEnabled false and patientId 0. Callers using
     * this constructor must set what they need, and readers must expect null in any field that was
     * not set.
     */
    public UserEntry() {
    }

    /**
     * Assigns each argument to the same-named field in declaration order. Most parameters are
     * Strings, so two of them passed in the wrong order still compile and land in the wrong
     * fields; for example, swapping firstName and lastName makes getFirstName return the surname.
     */
    public UserEntry(
            String userName,
            String firstName,
            String lastName,
            String password,
            String phone,
            String email,
            Date dateOfBirth,
            Gender sex,
            String registrationCode,
            Integer organizationId,
            String organizationName,
            String externalIdentifier,
            String userType,
            String displayName,
            String title,
            boolean isIntegrationEnabled,
            String patientExternalIdentifierTitle,
            OrganizationEntry organizationEntry,
            CountryStateEntry countryStateEntry,
            InsurerEntry insurerEntry,
            String amWellIdentifier,
            int patientId,
            String amWellState,
            String zipCode) {
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.phone = phone;
        this.email = email;
        this.dateOfBirth = dateOfBirth;
        this.sex = sex;
        this.registrationCode = registrationCode;
        this.organizationId = organizationId;
        this.organizationName = organizationName;
        this.externalIdentifier = externalIdentifier;
        this.userType = userType;
        this.displayName = displayName;
        this.title = title;
        this.isIntegrationEnabled = isIntegrationEnabled;
        this.patientExternalIdentifierTitle = patientExternalIdentifierTitle;
        this.organizationEntry = organizationEntry;
        this.countryStateEntry = countryStateEntry;
        this.insurerEntry = insurerEntry;
        this.amWellIdentifier = amWellIdentifier;
        this.patientId = patientId;
        this.amWellState = amWellState;
        this.zipCode = zipCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this entry's
     * dateOfBirth.
     */
    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public Gender getSex() {
        return sex;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    /**
     * May return null, since the field is a boxed Integer; assigning the result to an int unboxes
     * it and throws NullPointerException in that case.
     */
    public Integer getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getExternalIdentifier() {
        return externalIdentifier;
    }

    public String getUserType() {
        return userType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Uses a get prefix rather than is, matching setIsIntegrationEnabled; a default-constructed
     * entry returns false.
     */
    public boolean getIsIntegrationEnabled() {
        return isIntegrationEnabled;
    }

    public String getPatientExternalIdentifierTitle() {
        return patientExternalIdentifierTitle;
    }

    /**
     * Returns the linked organization object as stored; no code here keeps it in step with
     * organizationId or organizationName, which are set separately.
     */
    public OrganizationEntry getOrganizationEntry() {
        return organizationEntry;
    }

    public CountryStateEntry getCountryStateEntry() {
        return countryStateEntry;
    }

    public InsurerEntry getInsurerEntry() {
        return insurerEntry;
    }

    public String getAmWellIdentifier() {
        return amWellIdentifier;
    }

    /**
     * Returns 0 when no patient id was set, so 0 cannot be told apart from an unset value.
     */
    public int getPatientId() {
        return patientId;
    }

    public String getAmWellState() {
        return amWellState;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Stores the given reference without copying, so later changes to that Date object show
     * through getDateOfBirth.
     */
    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setSex(Gender sex) {
        this.sex = sex;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }

    /**
     * Accepts null, which clears the organization id.
     */
    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setExternalIdentifier(String externalIdentifier) {
        this.externalIdentifier = externalIdentifier;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsIntegrationEnabled(boolean isIntegrationEnabled) {
        this.isIntegrationEnabled = isIntegrationEnabled;
    }

    public void setPatientExternalIdentifierTitle(String patientExternalIdentifierTitle) {
        this.patientExternalIdentifierTitle = patientExternalIdentifierTitle;
    }

    public void setOrganizationEntry(OrganizationEntry organizationEntry) {
        this.organizationEntry = organizationEntry;
    }

    public void setCountryStateEntry(CountryStateEntry countryStateEntry) {
        this.countryStateEntry = countryStateEntry;
    }

    public void setInsurerEntry(InsurerEntry insurerEntry) {
        this.insurerEntry = insurerEntry;
    }

    public void setAmWellIdentifier(String amWellIdentifier) {
        this.amWellIdentifier = amWellIdentifier;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public void setAmWellState(String amWellState) {
        this.amWellState = amWellState;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Builds one line of the form UserEntry{userName=...,firstName=...,...,zipCode=...}. Null
     * fields print as the text null, and the nested entries and the Date print through their own
     * toString. For example, an entry from the empty constructor with only userName set to ann
     * starts UserEntry{userName=ann,firstName=null and shows isIntegrationEnabled=false and
     * patientId=0.
     */
    @Override
    public String toString() {
        return "UserEntry{" +
                "userName=" + userName +
                "," + "firstName=" + firstName +
                "," + "lastName=" + lastName +
                "," + "password=" + password +
                "," + "phone=" + phone +
                "," + "email=" + email +
                "," + "dateOfBirth=" + dateOfBirth +
                "," + "sex=" + sex +
                "," + "registrationCode=" + registrationCode +
                "," + "organizationId=" + organizationId +
                "," + "organizationName=" + organizationName +
                "," + "externalIdentifier=" + externalIdentifier +
                "," + "userType=" + userType +
                "," + "displayName=" + displayName +
                "," + "title=" + title +
                "," + "isIntegrationEnabled=" + isIntegrationEnabled +
                "," + "patientExternalIdentifierTitle=" + patientExternalIdentifierTitle +
                "," + "organizationEntry=" + organizationEntry +
                "," + "countryStateEntry=" + countryStateEntry +
                "," + "insurerEntry=" + insurerEntry +
                "," + "amWellIdentifier=" + amWellIdentifier +
                "," + "patientId=" + patientId +
                "," + "amWellState=" + amWellState +
                "," + "zipCode=" + zipCode +
                "}";
    }
}
