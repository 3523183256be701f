/*
 * Holds notification counters read from JSON: appointments, unread and total inbox messages, and
 * pending dependent access requests. It also holds a flag for whether it is time for the next
 * appointment. There are no setters, so the values are those that were parsed.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.Notifications;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implementation of {@link Notifications}
 *
 */
public class NotificationsImpl extends AbsSDKEntity implements Notifications {

    /**
     * Each counter is a primitive int, so a missing key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("appointmentCount")
    private int appointmentCount;

    @Expose
    @SerializedName("unreadInboxCount")
    private int unreadInboxCount;

    @Expose
    @SerializedName("dependentAccessRequestCount")
    private int dependentAccessRequestCount;

    @Expose
    @SerializedName("totalInboxCount")
    private int totalInboxCount;

    /**
     * The JSON key keeps the is prefix, isTimeForNextAppointment, while the field drops it. A
     * missing key leaves false.
     */
    @Expose
    @SerializedName("isTimeForNextAppointment")
    private boolean timeForNextAppointment;

    @Override
    public int getAppointmentCount() {
        return appointmentCount;
    }

    @Override
    public int getDependentAccessRequestCount() {
        return dependentAccessRequestCount;
    }

    @Override
    public int getTotalInboxCount() {
        return totalInboxCount;
    }

    @Override
    public int getUnreadInboxCount() {
        return unreadInboxCount;
    }

    @Override
    public boolean isTimeForNextAppointment() {
        return timeForNextAppointment;
    }

    /**
     * Hidden creator for parcelable construction
     */
    public static final AbsParcelableEntity.Creator<NotificationsImpl> CREATOR = new AbsParcelableEntity.Creator<>(NotificationsImpl.class);
}
