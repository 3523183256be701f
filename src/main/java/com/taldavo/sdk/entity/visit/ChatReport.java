package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;
import java.util.List;

/**
 * Public view of a chat report.
 */
public interface ChatReport extends SDKEntity {
    List<ChatItem> getChatItems();
    /**
     * Last ordinal is a long, kept beside the chat item list.
     */
    long getLastOrdinal();
}
