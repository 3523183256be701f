package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Used to retrieve the member from JSON data.
 */
public class ConsumerWrapper extends LinkedEntityWrapper<ConsumerImpl> {

    /**
     * The JSON key is "member" although the field and type are named consumer.
     */
    @Expose
    @SerializedName("member")
    private ConsumerImpl consumer;

    /**
     * Return the member object.
     *
     * @return the {@link ConsumerImpl}
     */
    @Override
    public ConsumerImpl getEntity() {
        return consumer;
    }

}
