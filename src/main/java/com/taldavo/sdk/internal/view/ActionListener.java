package com.taldavo.sdk.internal.view;

/**
 * Callbacks for a view that offers to retry a failed action or close.
 */
public interface ActionListener {
    /**
     * Retry the requested action
     */
    void onRetry2();

    /**
     * Close the view
     */
    void onDismiss();
}
