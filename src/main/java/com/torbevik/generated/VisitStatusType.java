/*
 * Six visit states, as held in VisitEntry and reported to waitForClinician.
 */
package com.torbevik.generated;

public enum VisitStatusType {
    PENDING,
    READY,
    ACTIVE,
    CANCELLED,
    ASSIGNED,
    COMPLETED;
}
