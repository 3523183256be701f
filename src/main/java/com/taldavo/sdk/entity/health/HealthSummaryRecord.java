/*
 * One health summary entry: name, description, first and last occurrence as SDKLocalDate, and
 * whether it was self-reported.
 */
package com.taldavo.sdk.entity.health;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.SDKLocalDate;

/**
 * Public view of a health summary record.
 */
public interface HealthSummaryRecord extends SDKEntity {
    String getDescription();
    SDKLocalDate getFirstOccurrence();
    SDKLocalDate getLastOccurrence();
    String getName();
    boolean isSelfReported();
}
