package com.taldavo.sdk.internal.view;

/**
 * Callbacks for a view that offers to retry a failed action or close.
 */
public interface ActionListener {
    /**
     * The network connection was lost.
     */
    void onConnectivityLost();

    /**
     * Close the view
     */
    void onDismiss();
}
