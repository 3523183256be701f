/*
 * Visit event for a VisitImpl that can also carry one extra object of any type, which stays null
 * until setExtra is called.
 */
package com.taldavo.sdk.internal.visit.state;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

public class VisitExtraEvent extends VisitEvent<VisitImpl> {
    private Object extra;

    public VisitExtraEvent(VisitImpl visit, int type, int status, Throwable error) {
        super(visit, type, status, error);
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public Object getExtra() {
        return extra;
    }

}
