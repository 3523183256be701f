/*
 * Gson maps the "topics" array of a response body onto a list of TopicTypeImpl, which getEntity
 * returns.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.securemessage.TopicTypeImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicTypesWrapper extends LinkedEntityWrapper<List<TopicTypeImpl>> {
    @Expose
    @SerializedName("topics")
    private List<TopicTypeImpl> topics;

    @Override
    public List<TopicTypeImpl> getEntity() {
        // Null if there is no "topics" key.
        return topics;
    }
}
