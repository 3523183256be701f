/*
 * Mutable record of a location's country name, country code, state and zip code, each a plain
 * String with a getter and setter. Nothing is validated, so any field may be null or empty, and
 * the no-argument constructor leaves all four null.
 */
package com.torbevik.generated;

public final class LocationEntry {
    /*package*/ String countryName;
    /*package*/ String countryCode;
    /*package*/ String state;
    /*package*/ String zipCode;

    /**
     * Arguments are stored in order with no checks; because all four are Strings, swapping
     * countryName and countryCode still compiles and goes unnoticed.
     */
    public LocationEntry(String countryName,
                         String countryCode,
                         String state,
                         String zipCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.state = state;
        this.zipCode = zipCode;
    }

    public LocationEntry() {
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setCountryName(String countryName) {
        this.countryName =  countryName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode =  countryCode;
    }

    public void setState(String state) {
        this.state =  state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode =  zipCode;
    }

    @Override
    public String toString() {
        // A null field prints as the text "null", since string concatenation converts it that way.
        return "LocationEntry{" +
                "countryName=" + countryName + "," +
                "countryCode=" + countryCode + "," +
                "state=" + state + "," +
                "zipCode=" + zipCode +
        "}";
    }

}
