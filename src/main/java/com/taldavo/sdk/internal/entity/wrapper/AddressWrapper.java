/*
 * Holds the address Gson reads from the "address" key of a JSON response and returns it from
 * getEntity, or null when the key is absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.AddressImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressWrapper extends LinkedEntityWrapper<AddressImpl> {
    @Expose
    @SerializedName("address")
    private AddressImpl address;

    /**
     * @return the address
     */
    @Override
    public AddressImpl getEntity() {
        return address;
    }
}
