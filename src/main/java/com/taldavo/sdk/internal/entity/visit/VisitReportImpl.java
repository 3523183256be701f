/*
 * Describes one past or scheduled session between a member and a provider, read from JSON. The
 * date arrives as a string holding a long number, which is parsed again on every call to getDate
 * or getRawDate. getHashable hands a subset of the fields to the base class.
 */
package com.taldavo.sdk.internal.entity.visit;

import android.text.TextUtils;

import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.visit.VisitReport;
import com.taldavo.sdk.entity.visit.VisitSchedule;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.TimeZone;

/**
 * stores information relating to a unique telemedicine session between a member and a provider.
 */

public class VisitReportImpl extends AbsHashableEntity implements VisitReport {

    /**
     * This public static field must be named exactly CREATOR so Android can rebuild parcelled
     * instances of this class.
     */
    public static final AbsParcelableEntity.EntityCreator<VisitReportImpl> CREATOR = new AbsParcelableEntity.EntityCreator<>(VisitReportImpl.class);

    @Expose
    @SerializedName("providerName")
    private String providerName;

    @Expose
    @SerializedName("memberName")
    private String memberName;

    @Expose
    @SerializedName("memberProxyName")
    private String memberProxyName;

    /**
     * Kept as text. Null or empty means no date; otherwise it must parse as a decimal long.
     */
    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("disposition")
    private String disposition;

    @Expose
    @SerializedName("endReason")
    private String endReason;

    @Expose
    @SerializedName("schedule")
    private VisitScheduleImpl schedule;

    @Expose
    @SerializedName("completed")
    private boolean completed;

    @Override
    public String getConsumerName() {
        return memberName;
    }

    @Override
    public String getConsumerProxyName() {
        return memberProxyName;
    }

    /**
     * A null or empty string gives null. Anything else is parsed and converted with the device's
     * current default time zone, so the same report can yield different local dates on differently
     * configured devices. Non-numeric text throws NumberFormatException.
     */
    @Override
    public SDKLocalDate getDate() {
        return TextUtils.isEmpty(date) ? null : SDKLocalDate.valueOf(Long.parseLong(date), TimeZone.getDefault());
    }

    @Override
    public String getDisposition() {
        return disposition;
    }

    @Override
    public String getEndReason() {
        return endReason;
    }

    /**
     * endReason and schedule are left out, so two reports that differ only in those fields give
     * the same values here.
     */
    @Override
    protected Object[] getHashable() {
        return new Object[] {providerName, memberName, memberProxyName, date, disposition, completed};
    }

    @Override
    public String getProviderName() {
        return providerName;
    }

    /**
     * Returns -1 for a null or empty date. For example, "1500" gives 1500, and non-numeric text
     * throws NumberFormatException.
     */
    @Override
    public long getRawDate() {
        return TextUtils.isEmpty(date) ? -1L : Long.parseLong(date);
    }

    @Override
    public VisitSchedule getSchedule() {
        return schedule;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

}
