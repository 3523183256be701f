/*
 * Base for visit state events: a subject of any type plus an integer type, an integer status and
 * an error, each set once at construction and then only read.
 */
package com.taldavo.sdk.internal.visit.state;

public abstract class VisitEvent<V> {

    private V visit;
    private int mType;
    private int mStatus;
    private Throwable error;

    protected VisitEvent(V visit, int type, int status, Throwable error) {
        this.visit = visit;
        mType = type;
        mStatus = status;
        this.error = error;
    }

    public int getStatus() {
        return mStatus;
    }

    public Throwable getThrowable() {
        return error;
    }

    public int getType() {
        return mType;
    }

    public V getVisit() {
        return visit;
    }
}
