/*
 * Delivers one visit to the view model's single-poll live data, ends the session when the visit is
 * null, then detaches.
 */
package com.taldavo.sdk.internal.visit;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

class VisitOwnerObserver implements Observer<VisitImpl> {
    final VisitViewModel viewModel;
    final LifecycleOwner owner;

    VisitOwnerObserver(VisitViewModel viewModel, LifecycleOwner owner) {
        this.viewModel = viewModel;
        this.owner = owner;
    }

    @Override
    public void onChanged(VisitImpl visit) {
        viewModel.setPolling(visit != null);
        if (visit == null) {
            viewModel.pollController.onSessionEnded();
        }
        viewModel.singlePollLiveData.setValue(visit);
        // setValue dispatches at once, so observers that owner registered on singlePollLiveData
        // receive this value before they are all removed here.
        viewModel.singlePollLiveData.removeObservers(owner);
    }
}
