/*
 * Reads one consumer object from the "dependent" key, not "member", and getEntity returns it, or
 * null when the key is missing.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DependentWrapper extends LinkedEntityWrapper {
    @Expose
    @SerializedName("dependent")
    private ConsumerImpl consumer;

    @Override
    public ConsumerImpl getEntity() {
        return consumer;
    }
}
