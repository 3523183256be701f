package com.taldavo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.manager.SDKCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.telehealth.LicenceServerStandIn;
import stubs.telehealth.VidyoLibraryStandIns;

/** The SDK is constructed as the app does and its key check is refused by the licence server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AWSDKInitializeTest {

    @Test
    public void initializeIsRefusedThroughTheSdkErrorPath() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VidyoLibraryStandIns.install(context);
        LicenceServerStandIn server = new LicenceServerStandIn();
        try {
            AWSDK sdk = AWSDKFactory.getAWSDK(context);
            Map<Integer, Object> params = new HashMap<>();
            params.put(0, server.getBaseUrl());
            params.put(1, "any-key");
            AtomicReference<Object[]> result = new AtomicReference<>();
            sdk.initialize(params, new SDKCallback<Void, SDKError>() {
                @Override
                public void onResponse(Void response, SDKError sdkError) {
                    result.set(new Object[] {response, sdkError});
                }

                @Override
                public void onFailure(Throwable t) {
                    result.set(new Object[] {t});
                }
            });
            for (long end = System.currentTimeMillis() + 15000; result.get() == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Object[] got = result.get();
            assertNotNull("no callback", got);
            assertEquals("onResponse expected, got " + got[0], 2, got.length);
            assertNull(got[0]);
            SDKError error = (SDKError) got[1];
            // the stand-in's refusal body, served only for POST /restws/api/sdk/: the request reached it
            assertEquals(401, error.getHttpResponseCode());
            assertEquals("API_KEY_REFUSED", error.getSDKErrorReason());
            assertEquals("The SDK API key was not accepted.", error.getMessage());
            assertFalse(sdk.isInitialized());
        } finally {
            server.stop();
        }
    }
}
