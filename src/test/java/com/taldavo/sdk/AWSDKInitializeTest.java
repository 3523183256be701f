/*
 * Robolectric tests of AWSDK.initialize. newSdk builds the SDK as the app does. The first test
 * points the SDK at a LicenceServerStandIn and expects the refusal to reach onResponse as an
 * SDKError, leaving the SDK uninitialized and its managers throwing. The second test shows that
 * missing parameters throw synchronously, one at a time.
 */
package com.taldavo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.taldavo.sdk.manager.SDKCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import stubs.telehealth.LicenceServerStandIn;
import stubs.telehealth.VidyoLibraryStandIns;

/** The SDK is constructed as the app does; its key check goes to the licence server and is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AWSDKInitializeTest {

    public static AWSDK newSdk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The Vidyo library replacements are installed before getAWSDK builds the SDK.
        VidyoLibraryStandIns.install(context);
        return AWSDKFactory.getAWSDK(context);
    }

    @Test
    public void initializeIsRefusedThroughTheSdkErrorPath() throws Exception {
        // The server is stopped in the finally block, so it is released even when an assertion
        // fails.
        LicenceServerStandIn server = new LicenceServerStandIn();
        try {
            AWSDK sdk = newSdk();
            Map<Integer, Object> params = new HashMap<>();
            // Key 0 holds the base URL and key 1 the API key, as the messages in the second test
            // show.
            params.put(0, server.getBaseUrl());
            params.put(1, "any-key");
            Recorder result = new Recorder();
            sdk.initialize(params, (SDKCallback) result);
            // The network answer is posted to the main looper, so await runs it for up to 15 s.
            result.await();
            // Both fields are null: the refusal came as an error through onResponse, not as a
            // failure or a response body.
            assertNull(result.failure);
            assertNull(result.response);
            // the stand-in's refusal body, served only for POST /restws/api/sdk/: the request reached it
            assertEquals(401, result.error.getHttpResponseCode());
            assertEquals("API_KEY_REFUSED", result.error.getSDKErrorReason());
            assertEquals("The SDK API key was not accepted.", result.error.getMessage());
            assertFalse(sdk.isInitialized());
            // past the refusal the SDK's managers refuse too: no payment, no visit
            for (Runnable manager : new Runnable[] {sdk::getConsumerPaymentManager, sdk::getVisitManager}) {
                try {
                    manager.run();
                    fail();
                } catch (IllegalArgumentException refused) {
                    assertEquals("sdk initialization is missing", refused.getMessage());
                }
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void initializeNeedsBaseUrlAndKeyBeforeAnyCall() throws Exception {
        AWSDK sdk = newSdk();
        Map<Integer, Object> params = new HashMap<>();
        // On the first pass the map is empty and baseServiceUrl is reported; after key 0 is added,
        // the second pass reports apiKey. So the base URL is checked first.
        for (String missing : new String[] {"baseServiceUrl", "apiKey"}) {
            try {
                sdk.initialize(params, (SDKCallback) new Recorder());
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals("initParams." + missing + " is missing", e.getMessage());
            }
            params.put(0, "http://localhost/");
        }
        // Throwing during the checks leaves the SDK uninitialized.
        assertFalse(sdk.isInitialized());
    }
}
