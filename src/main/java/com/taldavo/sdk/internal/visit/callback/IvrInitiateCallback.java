/*
 * Reports the outcome of starting an IVR call to a ControlListener: a null error means it started,
 * while an SDK error or a thrown failure both lead to the same onInitiateIvrError call.
 */
package com.taldavo.sdk.internal.visit.callback;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.view.ControlListener;
import com.taldavo.sdk.manager.SDKCallback;

public class IvrInitiateCallback implements SDKCallback<Void, SDKError> {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.a.e";

    private ControlListener ivrHandler;

    public IvrInitiateCallback(ControlListener ivrHandler) {
        this.ivrHandler = ivrHandler;
    }

    @Override
    public void onResponse(Void value, SDKError error) {
        // Unlike GuestInviteCallback, success here is a null error, since the Void result carries
        // nothing to test.
        if (error == null) {
            AppLogger.d("VISIT", LOG_TAG, "ivr initiate success");

            ivrHandler.onIvrInitiated();
        } else {
            AppLogger.d("VISIT", LOG_TAG, "ivr initiate error - " + error.toString());

            // Both error and failure are reported as an IVR initiate error.
            ivrHandler.onInitiateIvrError();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        AppLogger.e("VISIT", LOG_TAG, "ivr initiate failure", t);

        ivrHandler.onInitiateIvrError();
    }
}
