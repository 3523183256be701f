package com.taldavo.sdk.internal.videovisit;

import android.os.Bundle;

/**
 * Lifecycle callbacks for a visit presenter, driven by the hosting fragment or activity.
 */
public interface VisitLifecycle {

    /**
     * Called when the presenter is ready to run.
     * @param savedInstanceState saved state bundle or null if just starting
     */
    void onCreate(Bundle savedInstanceState);

    /**
     * Method corresponding to the onStart phase of Android fragment/activity lifecycle
     *
     * Implement this in any Presenter implementation where this is useful
     */
    void onStart();

    /**
     * Method corresponding to the onResume phase of Android fragment/activity lifecycle
     *
     * Implement this in any Presenter implementation where this is useful
     */
    void onResume();

    /**
     * Method corresponding to the onPause phase of Android fragment/activity lifecycle
     *
     * Implement this in any Presenter implementation where this is useful
     */
    void onPause();

    /**
     * Method corresponding to the onStop phase of Android fragment/activity lifecycle
     *
     * Implement this in any Presenter implementation where this is useful
     */
    void onStop();

    /**
     * Method corresponding to the onDestroy phase of Android fragment/activity lifecycle
     *
     * Implement this in any Presenter implementation where this is useful
     */
    void onDestroy();

    /**
     * Called with the bundle given back by the system when the host is recreated.
     */
    void onRestoreInstanceState(Bundle savedInstanceState);

    /**
     * Called when the host saves state, so the presenter can keep what it needs.
     */
    void onSaveInstanceState(Bundle outState);

    /**
     * Frees whatever the presenter holds once the visit is no longer needed.
     */
    void release();
}
