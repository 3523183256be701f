package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * This entity specifies information about the scheduling of the consultation
 *
 */
public interface VisitSchedule extends SDKEntity {

    /**
     * Gets the original start time (server time) of the visit if it is scheduled
     *
     * @return Scheduled start time
     * @see #isScheduled
     */
    Long getScheduledStartTime();

    /**
     * Gets the duration the consumer should expect this visit to last from the
     * expected start time
     *
     * @return Duration in milliseconds
     */
    int getAllotedDurationMs();

    /**
     * Get the epoch time, in milliseconds, that the waiting room was entered
     * 
     * @return Time stamp
     */
    Long getWaitingRoomEntryTime();

    /**
     * Get the start time, in milliseconds, that the appointment actually started
     *
     * @return Time stamp
     */
    Long getActualStartTime();

    /**
     * Milliseconds held in an int, so the maximum is 2,147,483,647 ms, about 24.8 days; a
     * 30-minute visit is 1,800,000. Unlike getActualStartTime(), it cannot be null. Watch the
     * units: getWaitDurationSecs() is in seconds and getAllotedExtensionDurationMins() is in
     * minutes.
     */
    int getActualDurationMs();

    /**
     * Gets time of initial pre-visit processing
     *
     * @return time in epoch milliseconds or {@code null} if null was returned
     *         by the server
     */
    Long getInitialPreVisitStartTime();

    /**
     * Gets the buffer duration allotted for clean up after a visit (notes
     * entry, documentation, etc) for a provider.
     *
     * @return Buffer duration in milliseconds
     */
    int getAllotedBufferMs();

    /**
     * 
     * @return time that the visit was cancelled in milliseconds, if the visit
     *         is terminated by the consumer
     */
    Long getCancelledEventTime();

    /**
     * This returns the amount of time that the consumer has waited to connect to the
     * provider in the waiting room in seconds.
     *
     * @return the time waited in seconds
     */
    int getWaitDurationSecs();

    /**
     * Indicates whether this visit was scheduled
     * @return {@code true} if scheduled; {@code false} otherwise
     */
    boolean isScheduled();

    /**
     * This returns the amount of time that will be added to the visit after it starts in minutes.
     *
     * @return the time allotted for this visit after it starts in minutes
     *
     */
    int getAllotedExtensionDurationMins();

    /**
     * Returns the start time of the post visit wrap up.
     * @return Start time in milliseconds.
     */
    Long getPostVisitStartTime();

    /**
     * Returns the end/completion time of the post visit wrap up
     * @return Completion time in milliseconds
     */
    Long getPostVisitEndTime();
}
