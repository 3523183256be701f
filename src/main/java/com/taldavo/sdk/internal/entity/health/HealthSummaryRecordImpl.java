/*
 * Represents one row of a health summary: a term, first and last occurrence dates and a
 * self-reported flag, all filled from JSON. Name and description come from the nested term, so
 * both calls need term to be non-null. Dates arrive as strings of epoch milliseconds and become
 * SDKLocalDate values in the device's default time zone only when they are read. Hash-based
 * identity comes from the base class, using the four fields listed in getHashable.
 */
package com.taldavo.sdk.internal.entity.health;

import android.text.TextUtils;

import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.health.HealthSummaryRecord;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.TimeZone;

public class HealthSummaryRecordImpl extends AbsHashableEntity implements HealthSummaryRecord {

    public static final AbsParcelableEntity.Creator<HealthSummaryRecordImpl> CREATOR = new AbsParcelableEntity.Creator<>(HealthSummaryRecordImpl.class);

    @SerializedName("term") @Expose private TermImpl term;
    @SerializedName("firstOccurrence") @Expose private String firstOccurrence;
    @SerializedName("lastOccurrence") @Expose private String lastOccurrence;
    @SerializedName("selfReported") @Expose private boolean selfReported;

    @Override
    public String getDescription() {
        return term.getDescription();
    }

    @Override
    public SDKLocalDate getFirstOccurrence() {
        // Null or empty gives null; otherwise the string must parse as a long, so "86400000"
        // becomes that millisecond instant in the default zone, while non-numeric text throws
        // NumberFormatException.
        return TextUtils.isEmpty(firstOccurrence) ? null : SDKLocalDate.valueOf(Long.valueOf(firstOccurrence).longValue(), TimeZone.getDefault());
    }

    @Override
    protected Object[] getHashable() {
        return new Object[]{firstOccurrence, lastOccurrence, selfReported, term};
    }

    @Override
    public SDKLocalDate getLastOccurrence() {
        // Uses the same conversion and the same null and empty rule as the first occurrence.
        return TextUtils.isEmpty(lastOccurrence) ? null : SDKLocalDate.valueOf(Long.valueOf(lastOccurrence).longValue(), TimeZone.getDefault());
    }

    @Override
    public String getName() {
        return term.getName();
    }

    @Override
    public boolean isSelfReported() {
        return selfReported;
    }

}
