package com.taldavo.sdk.entity.consumer;

/**
 * Public view of a consumer update.
 */
public interface ConsumerUpdate extends AbsConsumerUpdate {
    /**
     * Adds reminder-text opt-in on top of the shared AbsConsumerUpdate fields.
     */
    boolean isAppointmentReminderTextsEnabled();
    void setAppointmentReminderTextsEnabled(boolean value);
}
