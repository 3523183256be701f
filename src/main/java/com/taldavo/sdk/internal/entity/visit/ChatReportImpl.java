/*
 * A batch of chat items from a visit, plus the lastOrdinal value sent with it, both read from
 * JSON.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.visit.ChatItem;
import com.taldavo.sdk.entity.visit.ChatReport;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entity object representing List of chat messages (Set of {@link ChatItem}).
 */
public class ChatReportImpl extends AbsParcelableEntity implements ChatReport {

    public static final AbsParcelableEntity.Creator<ChatReportImpl> CREATOR = new AbsParcelableEntity.Creator<>(ChatReportImpl.class);

    @Expose
    @SerializedName("chatItems")
    private List<ChatItemImpl> chatItems;

    @Expose
    @SerializedName("lastOrdinal")
    private long lastOrdinal;

    @Override
    public List<ChatItem> getChatItems() {
        // Returns the stored list under the public ChatItem type, not a copy; null when the
        // chatItems key was missing.
        return (List<ChatItem>) (List) chatItems;
    }

    @Override
    public long getLastOrdinal() {
        return lastOrdinal;
    }

}
