package com.taldavo.sdk.manager;

import com.taldavo.sdk.entity.SDKError;

/**
 * Interface used by clients to consume IVR state updates.
 */
public interface IVRCallback extends SDKValidatedCallback<Void, SDKError> {

    /**
     * Called with a status update.
     *
     * @param message  text status of the test current being run
     * @param progress the progress of the testing process
     */
    void onUpdate(String message, int progress);

    /**
     * Called when the IVR poll fails
     *
     * @param throwable the throwable returned
     */
    void onPollFailure(Throwable throwable);

}
