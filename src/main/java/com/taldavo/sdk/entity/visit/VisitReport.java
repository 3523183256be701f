package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.SDKLocalDate;

/**
 * Implementations of this interface represent summary information for a visit
 *
 */
public interface VisitReport extends SDKEntity {
    /**
     * Constant representing {@link #getRawDate()} when date was not returned
     */
    long NO_DATE = -1;

    /**
     * Gets the date of the visit
     * @return Date
     */
    SDKLocalDate getDate();

    /**
     * Get the visit start time for this VisitReport
     *
     * @return long of the raw start time
     */
    long getRawDate();

    /**
     * Gets the name of the provider for the visit
     *
     * @return Provider name
     */
    String getProviderName();

    /**
     * Gets the name of the consumer for this visit.
     *
     * @return Canonical consumer name
     * @see #getConsumerProxyName()
     */
    String getConsumerName();

    /**
     * Gets the name of the consumer proxy (i.e. parent) who scheduled the visit on behalf
     * of the consumer for whom this VisitReport was created
     *
     * @return Proxy name; {@code null} if this visit was requested by the consumer directly
     *
     * @see #getConsumerName()
     */
    String getConsumerProxyName();

    /**
     * Get the schedule for the visit
     *
     * @return {@link VisitSchedule}
     * @see VisitSchedule
     */
    VisitSchedule getSchedule();

    /**
     * Gets whether the visit has concluded
     * @return {@code true} if completed; {@code false} otherwise
     */
    boolean isCompleted();

    /**
     * Retrieves the end reason for this visit.
     * @return The end reason for this visit
     */
    String getEndReason();

    /**
     * The disposition of this visit/appointment.
     * @return The disposition of this visit/appointment.
     */
    String getDisposition();

}
