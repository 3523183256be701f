package com.taldavo.sdk.entity.securemessage;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a topic type.
 */
public interface TopicType extends SDKEntity {
    /**
     * Named topic, but declared on SDKEntity rather than NamedSDKEntity.
     */
    String getName();
}
