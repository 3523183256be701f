package com.taldavo.sdk.internal.view;

/**
 * Callbacks for the result of initiating an IVR callback.
 */
public interface ControlListener {
    /**
     * The IVR callback was initiated.
     */
    void onIvrInitiated();

    /**
     * The IVR callback could not be initiated.
     */
    void onInitiateIvrError();
}
