/*
 * Reads the "id" key into an Id object that getEntity returns, or null when the key is absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.Id;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdWrapper extends LinkedEntityWrapper<Id> {
    @Expose
    @SerializedName("id")
    private Id id;

    @Override
    public Id getEntity() {
        return id;
    }
}
