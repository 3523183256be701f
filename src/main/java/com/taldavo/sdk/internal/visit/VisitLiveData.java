/*
 * VisitPoller keeps separate instances for polled visits and for one-off status fetches.
 */
package com.taldavo.sdk.internal.visit;

import androidx.lifecycle.MutableLiveData;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

public class VisitLiveData extends MutableLiveData<VisitImpl> {
    // no-op
}
