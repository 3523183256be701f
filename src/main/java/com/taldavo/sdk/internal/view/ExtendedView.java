package com.taldavo.sdk.internal.view;

/**
 * Screen view that can also display retry messages.
 */
public interface ExtendedView extends ScreenView {

    /**
     * Display retry messages
     */
    void enableRetry();

    /**
     * Stop displaying retry messages
     */
    void disableRetry();

}
