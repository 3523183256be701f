/*
 * Collects a visit result code and status flags, then finishes the console with them in a bundle.
 * Subclasses supply the log tag and the base bundle, and call setResultCode and then finish. The
 * notify methods only record a code, and since the first recorded code is kept, a notify call made
 * before an on call decides the final code.
 */
package com.taldavo.sdk.internal.visit.result;

import android.os.Bundle;

import com.taldavo.sdk.internal.console.state.BaseConsoleState;
import com.taldavo.sdk.internal.console.state.VideoState;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visit.VisitViewModel;

import java.util.HashMap;
import java.util.Map;

public abstract class VisitResultBase<S extends BaseConsoleState> {
    protected S state;
    protected VisitViewModel viewModel;
    private boolean videoDisconnected;
    private boolean appServerDisconnected;
    /**
     * -1 means no code has been set yet; finish with no code set sends -1.
     */
    private int mResultCode = -1;

    protected VisitResultBase(S state,
            VisitViewModel viewModel,
            VideoState videoState) {
        this.state = state;
        this.viewModel = viewModel;
        // Both disconnection flags are taken at construction and are not read again at finish.
        appServerDisconnected = !viewModel.isPollingEnabled();
        videoDisconnected = videoState.isEnded();
    }

    // only the first result code set is kept
    protected VisitResultBase<S> setResultCode(int resultCode) {
        AppLogger.i("VISIT", getLogTag(), "Setting result code: " + resultCode);
        // Example: notifyVideoDisconnected stores 1008; a later onVisitSucceeded asks for 1000,
        // but 1008 remains and is the code sent.
        mResultCode = mResultCode != -1 ? mResultCode : resultCode;
        AppLogger.v("VISIT", getLogTag(), "Result code set to: " + mResultCode);
        return this;
    }

    protected void finish() {
        AppLogger.d("VISIT", getLogTag(), "setResultCode - code = " + mResultCode);
        final Bundle resultBundle = createResultBundle();
        // Put after createResultBundle, so this key replaces any entry of the same name that a
        // subclass adds.
        resultBundle.putInt("awsdkVisitResultCode", mResultCode);
        // Each flag becomes a boolean extra named by its key, such as statusVideoDisconnected.
        for (Map.Entry<String, Boolean> entries : getFlags().entrySet()) {
            resultBundle.putBoolean(entries.getKey(), entries.getValue());
            AppLogger.d("VISIT", getLogTag(),
                    "setResultBundle - adding flag - " + entries.getKey() + "=" + entries.getValue());
        }
        state.getConsole().finishConsole(resultBundle);
    }

    public void notifyAppServerDisconnected() {
        setResultCode(1010);
    }

    public void notifyVideoDisconnected() {
        setResultCode(1008);
    }

    public void notifyPollFailed() {
        setResultCode(1006);
    }

    public void notifyInvalidState() {
        setResultCode(1002);
    }

    protected abstract String getLogTag();

    protected abstract Bundle createResultBundle();

    protected Map<String, Boolean> getFlags() {
        Map<String, Boolean> values = new HashMap<>();
        values.put("statusAppServerDisconnected", appServerDisconnected);
        values.put("statusVideoDisconnected", videoDisconnected);
        return values;
    }
}
