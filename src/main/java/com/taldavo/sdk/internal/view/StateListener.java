package com.taldavo.sdk.internal.view;

/**
 * Callbacks for the reply to a visit-extension request.
 */
public interface StateListener {

    /**
     * Records whether the alert that the visit is about to end is shown.
     */
    void setEndNearAlertShown(boolean shown);

    /**
     * Records whether the visit-extension alert is visible.
     */
    void setExtensionAlertVisible(boolean visible);

    /**
     * The visit extension could not be confirmed.
     */
    void setExtensionError();

}
