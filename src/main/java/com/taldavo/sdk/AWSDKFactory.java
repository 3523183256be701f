/*
 * Returns a new SDK instance on each call, built from the caller's application context rather than
 * the given Context.
 */
package com.taldavo.sdk;

import android.content.Context;

import com.taldavo.sdk.exception.AWSDKInstantiationException;
import com.taldavo.sdk.internal.AWSDKImpl;

public class AWSDKFactory {
    
    public static AWSDK getAWSDK(Context context) throws AWSDKInstantiationException {
        return new AWSDKImpl(context.getApplicationContext());
    }
    
}
