/*
 * Mutable postal address whose fields map to JSON keys, with hashable values drawn from the street
 * lines, city, state and zip code. State and country are held as the concrete StateImpl and
 * CountryImpl types, which gives Gson concrete classes to build when parsing, and the setters cast
 * interface values to those types.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.State;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressImpl extends AbsHashableEntity implements Address {

    public static final AbsParcelableEntity.Creator<AddressImpl> CREATOR = new AbsParcelableEntity.Creator<>(AddressImpl.class);

    @SerializedName("address1")
    @Expose
    private String address1 = null;
    @SerializedName("address2")
    @Expose
    private String address2 = null;
    @SerializedName("city")
    @Expose
    private String city = null;
    @SerializedName("state")
    @Expose
    private StateImpl state = null;
    @SerializedName("zipCode")
    @Expose
    private String zipCode = null;
    @SerializedName("country")
    @Expose
    private CountryImpl country = null;

    @Override
    public String getAddress1() {
        return address1;
    }

    @Override
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    @Override
    public String getAddress2() {
        return address2;
    }

    @Override
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void setState(State state) {
        // Only a StateImpl or null can be stored here; any other State implementation makes this
        // cast throw ClassCastException.
        this.state = (StateImpl) state;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public Country getCountry() {
        return country;
    }

    @Override
    public void setCountry(Country country) {
        // Same rule as setState: the argument must be a CountryImpl or null.
        this.country = (CountryImpl) country;
    }

    @Override
    protected Object[] getHashable() {
        // Country is not among these values, so two addresses that differ only in country yield
        // the same hashable array.
        return new Object[] { address1, address2, city, state, zipCode };
    }
}
