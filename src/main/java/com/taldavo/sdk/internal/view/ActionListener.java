package com.taldavo.sdk.internal.view;

/**
 * Callbacks for network connectivity changes.
 */
public interface ActionListener {
    /**
     * The network connection was lost.
     */
    void onConnectivityLost();

    /**
     * Works out the bandwidth to use for the current network connection.
     */
    void determineBandwidth();
}
