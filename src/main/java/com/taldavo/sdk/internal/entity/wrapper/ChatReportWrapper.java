/*
 * Gson fills the field from the "chatReport" key of a JSON response; getEntity returns it as is,
 * or null when the key is absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.ChatReportImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatReportWrapper extends LinkedEntityWrapper<ChatReportImpl> {
    @Expose
    @SerializedName("chatReport")
    private ChatReportImpl chatReport;

    @Override
    public ChatReportImpl getEntity() {
        return chatReport;
    }
}
