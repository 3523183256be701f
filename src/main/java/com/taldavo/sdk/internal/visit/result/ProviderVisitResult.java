/*
 * Finishes the console for a VisitState with a result code that depends on which on method is
 * called. The bundle holds the state's parcelable visit and the base flags plus
 * statusProviderConnected. Each on method sets its code and finishes at once, but a code recorded
 * earlier by a base notify method still wins.
 */
package com.taldavo.sdk.internal.visit.result;

import android.os.Bundle;

import com.taldavo.sdk.internal.console.state.VideoState;
import com.taldavo.sdk.internal.console.state.VisitState;
import com.taldavo.sdk.internal.visit.VisitViewModel;

import java.util.Map;

public class ProviderVisitResult extends VisitResultBase<VisitState> {
    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.g.b";
    private boolean providerConnected;

    private ProviderVisitResult(VisitState state,
            VisitViewModel viewModel,
            VideoState videoState) {
        super(state, viewModel, videoState);
        // Taken once at construction, so a later change in the state does not show in the flag.
        providerConnected = state.isManualRefreshAllowed();
    }

    public static ProviderVisitResult create(VisitState state,
            VisitViewModel viewModel,
            VideoState videoState) {
        return new ProviderVisitResult(state, viewModel, videoState);
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    public void onVisitCompleted() {
        setResultCode(1001).finish();
    }

    public void onVisitAborted() {
        setResultCode(1009).finish();
    }

    @Override
    protected Bundle createResultBundle() {
        final Bundle resultBundle = new Bundle();
        resultBundle.putParcelable("awsdkVisit", state.getGoodie());
        return resultBundle;
    }

    public void onVideoFailed() {
        setResultCode(1005).finish();
    }

    public void onProviderFailed() {
        setResultCode(1004).finish();
    }

    /**
     * Uses 1007 when the visit was interrupted and falls back to 1004, the same code as
     * onProviderFailed, when it was not.
     */
    public void onPollFailed() {
        setResultCode(
                viewModel.isInterrupted() ? 1007
                        : 1004).finish();
    }

    public void onVisitSucceeded() {
        setResultCode(1000).finish();
    }

    @Override
    protected Map<String, Boolean> getFlags() {
        // Adds to the base map, so the bundle carries three flags in total.
        final Map<String, Boolean> flags = super.getFlags();
        flags.put("statusProviderConnected", providerConnected);
        return flags;
    }

    public void onVisitTimedOut() {
        setResultCode(1003).finish();
    }
}
