package com.taldavo.sdk.entity.securemessage.detail;

import com.taldavo.sdk.entity.securemessage.TopicType;

/**
 * Public view of a new message draft.
 */
public interface NewMessageDraft extends AddressableMessageDraft {
    /**
     * Topic can be set on a new draft; no getter is declared.
     */
    void setTopicType(TopicType topicType);
}
