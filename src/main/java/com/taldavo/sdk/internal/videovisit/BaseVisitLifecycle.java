/*
 * Shared base for visit lifecycles: it casts the given SDK to its implementation and passes
 * saved-state bundles to it in both directions, doing nothing when the SDK is null.
 */
package com.taldavo.sdk.internal.videovisit;

import android.os.Bundle;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.internal.AWSDKImpl;

abstract class BaseVisitLifecycle implements VisitLifecycle {

    protected AWSDKImpl sdk;

    BaseVisitLifecycle(AWSDK sdk) {
        this.sdk = (AWSDKImpl)sdk;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (sdk != null) {
            sdk.restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (sdk != null) {
            sdk.saveInstanceState(outState);
        }
    }

}
