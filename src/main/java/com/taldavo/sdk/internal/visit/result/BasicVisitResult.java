/*
 * Finishes the console for a VideoParticipantState with one of three codes, 2000 on completion,
 * 2001 on timeout and 2002 on failure, plus the base flags in an otherwise empty bundle.
 */
package com.taldavo.sdk.internal.visit.result;

import android.os.Bundle;

import com.taldavo.sdk.internal.console.state.VideoParticipantState;
import com.taldavo.sdk.internal.console.state.VideoState;
import com.taldavo.sdk.internal.visit.VisitViewModel;

public class BasicVisitResult extends VisitResultBase<VideoParticipantState> {
    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.g.c";

    private BasicVisitResult(VideoParticipantState state,
            VisitViewModel viewModel,
            VideoState videoState) {
        super(state, viewModel, videoState);
    }

    public static BasicVisitResult create(VideoParticipantState state,
            VisitViewModel viewModel,
            VideoState videoState) {
        return new BasicVisitResult(state, viewModel, videoState);
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    public void onCompleted() {
        // If a notify method set a code earlier, that code is sent instead of 2000.
        setResultCode(2000).finish();
    }

    @Override
    protected Bundle createResultBundle() {
        return new Bundle();
    }

    public void onFailed() {
        setResultCode(2002).finish();
    }

    public void onTimedOut() {
        setResultCode(2001).finish();
    }
}
