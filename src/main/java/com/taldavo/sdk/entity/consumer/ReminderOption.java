package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a reminder option.
 */
public interface ReminderOption extends SDKEntity {
    String getLabel();
    /**
     * Offset in minutes as an int, beside the string value and label.
     */
    int getMinutes();
    String getValue();
}
