/*
 * Copies each visit into the view model's live data, setting polling to false on null and true
 * otherwise, before the value is published.
 */
package com.taldavo.sdk.internal.visit;

import androidx.lifecycle.Observer;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

class VisitObserver implements Observer<VisitImpl> {
    final VisitViewModel viewModel;

    VisitObserver(VisitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(VisitImpl visit) {
        viewModel.setPolling(visit != null);
        viewModel.visitLiveData.setValue(visit);
    }
}
