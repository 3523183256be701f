package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.visit.VisitSchedule;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * VisitSchedule implementation.
 */
public class VisitScheduleImpl extends AbsSDKEntity implements VisitSchedule {

    /**
     * The Creator rebuilds instances from a Parcel by class, so this class must keep the shape the
     * shared Creator expects.
     */
    public static final AbsParcelableEntity.Creator<VisitScheduleImpl> CREATOR = new AbsParcelableEntity.Creator<>(VisitScheduleImpl.class);

    /**
     * Times are boxed Long so that a missing key stays null rather than 0, which would read as a
     * real instant.
     */
    @Expose
    @SerializedName("scheduledStartTime")
    private Long scheduledStartTime;

    @Expose
    @SerializedName("actualStartTime")
    private Long actualStartTime;

    /**
     * Durations use mixed units: allotted duration, buffer and actual duration in milliseconds,
     * extension in minutes, and wait in seconds; convert before comparing them.
     */
    @Expose
    @SerializedName("allotedDurationMs")
    private int allotedDurationMs;

    @Expose
    @SerializedName("allotedExtensionDurationMins")
    private int allotedExtensionDurationMins;

    /**
     * The JSON key is "isScheduled" while the field is scheduled; the key must keep that spelling
     * to match the payload.
     */
    @Expose
    @SerializedName("isScheduled")
    private boolean scheduled;

    @Expose
    @SerializedName("initialPreVisitStartTime")
    private Long initialPreVisitStartTime;

    @Expose
    @SerializedName("postVisitStartTime")
    private Long postVisitStartTime;

    @Expose
    @SerializedName("postVisitEndTime")
    private Long postVisitEndTime;

    @Expose
    @SerializedName("waitingRoomEntryTime")
    private Long waitingRoomEntryTime;

    @Expose
    @SerializedName("allotedBufferMs")
    private int allotedBufferMs;

    @Expose
    @SerializedName("waitDurationSecs")
    private int waitDurationSecs;

    /**
     * Primitive int, so a missing key reads as 0 and an int in milliseconds caps at about 24.8
     * days.
     */
    @Expose
    @SerializedName("actualDurationMs")
    private int actualDurationMs;

    @Expose
    @SerializedName("cancelledEventTime")
    private Long cancelledEventTime;

    /**
     * Get the duration of the actual visit in milliseconds.
     *
     * @return The actual duration
     */
    @Override
    public int getActualDurationMs() {
        return actualDurationMs;
    }

    /**
     * Get the time, in milliseconds, at which this engagement actually started.
     *
     * @return The actual start time
     */
    @Override
    public Long getActualStartTime() {
        return actualStartTime;
    }

    /**
     * Get the total buffer time allotted for the visit.
     *
     * @return The buffer time in milliseconds
     */
    @Override
    public int getAllotedBufferMs() {
        return allotedBufferMs;
    }

    /**
     * The time, in milliseconds, alotted for this engagement.
     *
     * @return The alotted duration, in milliseconds
     */
    @Override
    public int getAllotedDurationMs() {
        return allotedDurationMs;
    }

    /**
     * The minutes available for an extension (in minutes).
     *
     * @return The duration available for an extension
     */
    @Override
    public int getAllotedExtensionDurationMins() {
        return allotedExtensionDurationMins;
    }

    /**
     * Time at which this visit was cancelled.
     *
     * @return The cancellation time, if relevant
     */
    @Override
    public Long getCancelledEventTime() {
        return cancelledEventTime;
    }

    /**
     * Get the time, in milliseconds, at which a pre-visit was first requested.
     *
     * @return The initial time when pre-visit status was started
     */
    @Override
    public Long getInitialPreVisitStartTime() {
        return initialPreVisitStartTime;
    }

    /**
     * Get the time at which the post-visit phase was ended.
     *
     * @return The post-visit end time
     * @see #getPostVisitStartTime()
     */
    @Override
    public Long getPostVisitEndTime() {
        return postVisitEndTime;
    }

    /**
     * Get the time at which the post-visit phase was started.
     *
     * @return The post-visit start time
     * @see #getPostVisitEndTime()
     */
    @Override
    public Long getPostVisitStartTime() {
        return postVisitStartTime;
    }

    /**
     * Get the time, in milliseconds, at which this visit is scheduled to start.
     *
     * @return The scheduled time
     */
    @Override
    public Long getScheduledStartTime() {
        return scheduledStartTime;
    }

    /**
     * Get the length, in seconds, that the consumer has waited.
     *
     * @return The current wait time, in seconds
     */
    @Override
    public int getWaitDurationSecs() {
        return waitDurationSecs;
    }

    /**
     * Get the time, in milliseconds, at which the consumer entered the waiting room.
     *
     * @return The waiting room entry time
     */
    @Override
    public Long getWaitingRoomEntryTime() {
        return waitingRoomEntryTime;
    }

    /**
     * Answers whether this visit was scheduled, or happened on-demand.
     *
     * @return {@code true} if it was scheduled, {@code false} otherwise
     */
    @Override
    public boolean isScheduled() {
        return scheduled;
    }
}
