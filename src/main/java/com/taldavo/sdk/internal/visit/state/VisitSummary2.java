/*
 * Summary of a visit: provider name, extension cost and extension count are copied from the visit
 * once, while the cancelled and finished flags are set afterwards.
 */
package com.taldavo.sdk.internal.visit.state;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

public class VisitSummary2 {

    private String mProviderName;
    private double mExtensionCost;
    private int mExtensionCount;
    private boolean mCancelled = false;
    private boolean mFinished = false;

    /**
     * This form leaves the provider name null and the cost and count at zero.
     */
    public VisitSummary2() {
    }

    public void setFinished(boolean finished) {
        mFinished = finished;
    }

    public String getProviderName() {
        return mProviderName;
    }

    public void cancel(){
        mCancelled = true;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public double getExtensionCost() {
        return mExtensionCost;
    }

    public int getExtensionTime() {
        return mExtensionCount;
    }

    public VisitSummary2(VisitImpl visit) {
        // The visit must have an assigned provider and a long extension entity, since both are
        // dereferenced without a check.
        mProviderName = visit.getAssignedProvider().getFullName();
        mExtensionCost = visit.getLongExtensionEntity().getExtensionCost();
        mExtensionCount = visit.getLongExtensionEntity().getExtensionTime();
    }
}
