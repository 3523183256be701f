package com.taldavo.sdk.entity;

/**
 * This interface is used to define a state or province of a country.
 */
public interface State extends NamedSDKEntity {

    /**
     * Gets the country that contains this state
     *
     * @return The country
     */
    Country getCountry();

    /**
     * Gets the state/territory code
     *
     * @return The code
     */
    String getCode();

    /**
     * Is legal residence
     *
     * @return The flag (true if this state is a legal residence; false otherwise)
     */
    boolean isLegalResidence();
}
