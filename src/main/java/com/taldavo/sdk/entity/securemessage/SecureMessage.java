/*
 * Message summary fields. The timestamp is a boxed Long, so it can hold null, and callers must
 * allow for that before unboxing it.
 */
package com.taldavo.sdk.entity.securemessage;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a secure message.
 */
public interface SecureMessage extends SDKEntity {
    String getSubject();
    Long getTimestamp();
    TopicType getTopicType();
    boolean isLastMessageInThread();
    boolean isSystemNotification();
}
