/*
 * Mutable postal address: street lines, city and zip code are plain strings, while state and
 * country are State and Country entities, each with its own setter.
 */
package com.taldavo.sdk.entity;

/**
 * Public view of an address.
 */
public interface Address extends SDKEntity {
    String getAddress1();
    void setAddress1(String address1);
    String getAddress2();
    void setAddress2(String address2);
    String getCity();
    void setCity(String city);
    State getState();
    void setState(State state);
    String getZipCode();
    void setZipCode(String zipCode);
    Country getCountry();
    void setCountry(Country country);
}
