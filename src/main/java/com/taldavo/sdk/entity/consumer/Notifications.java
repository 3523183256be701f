/*
 * Read-only counters for appointments, dependent access requests, and total and unread inbox
 * messages, plus a flag for whether it is time for the next appointment.
 */
package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a notifications.
 */
public interface Notifications extends SDKEntity {
    int getAppointmentCount();
    int getDependentAccessRequestCount();
    int getTotalInboxCount();
    int getUnreadInboxCount();
    boolean isTimeForNextAppointment();
}
