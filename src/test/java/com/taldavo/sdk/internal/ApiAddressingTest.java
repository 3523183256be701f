/*
 * Checks how the SDK addresses its API calls, authorizes anonymous calls and writes an enrollment
 * body. Before each test a fresh SDK is initialized against the local server's base URL and a
 * fixed key. The server is stopped after every test. No request is sent: the tests build each call
 * and read its request URL, or write its body into an okio buffer.
 */
package com.taldavo.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taldavo.sdk.AWSDKInitializeTest;
import com.taldavo.sdk.Recorder;
import com.taldavo.sdk.internal.api.ConfigurationAPI;
import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.entity.enrollment.ConsumerEnrollmentImpl;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.ApiCache;
import com.taldavo.sdk.manager.SDKCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okio.Buffer;

import stubs.telehealth.LicenceServerStandIn;

/** A RestLink is called at its own origin, path and query, through one cached API per origin; anonymous calls carry the key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiAddressingTest {

    /**
     * Java requires every constructor to declare the checked exceptions that field initializers
     * can throw, which is why the empty constructor declares IOException.
     */
    private final LicenceServerStandIn server = new LicenceServerStandIn();
    private AWSDKImpl sdk;

    public ApiAddressingTest() throws IOException {
    }

    @Before
    public void initialize() throws Exception {
        sdk = (AWSDKImpl) AWSDKInitializeTest.newSdk();
        // Parameters are keyed by position: 0 holds the server's base URL and 1 the key.
        Map<Integer, Object> params = new HashMap<>();
        params.put(0, server.getBaseUrl());
        params.put(1, "key");
        sdk.initialize(params, (SDKCallback) new Recorder()); // sets the key and the caller id headers carry
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void linksResolveToTheirOwnUrlThroughOneApiPerOrigin() {
        ApiCache cache = new ApiCache(sdk);
        APIUtil util = sdk.getApiUtil();
        // These links differ in scheme, port, host, path and query. Each must come back unchanged,
        // so the API's base URL joined with the endpoint taken from the link rebuilds the whole
        // link, query included.
        for (String link : new String[] {"http://tele.example.com:8080/restws/api/init?memberId=7&engagementId=x",
            "https://tele.example.com/restws/api/v2/member/", "http://other.example.org/restws/x"}) {
            ConfigurationAPI api = cache.getJsonApi(link, ConfigurationAPI.class);
            assertEquals(link, api.getInitialization("a", util.getEndpoint(link)).request().url().toString());
        }
        // Cached APIs are shared per origin. Host case, the default 443 port of https and the path
        // are ignored. A different port, or the Rx flavor of the same interface, gets a separate
        // instance.
        Object api = cache.getJsonApi("https://Tele.example.com:443/a", ConfigurationAPI.class);
        assertSame(api, cache.getJsonApi("https://tele.example.com/b/c", ConfigurationAPI.class));
        assertNotSame(api, cache.getJsonApi("https://tele.example.com:8443/a", ConfigurationAPI.class));
        assertNotSame(api, cache.getRxApi("https://tele.example.com/a", ConfigurationAPI.class));
    }

    @Test
    public void withoutAUserTokenCallsCarryTheApiKeyAsBasicAuth() {
        // No user token has been set, so the header falls back to the Basic scheme.
        assertEquals("Basic a2V5", sdk.getUserOrAnonymousAuth("https://other.example.org/restws/x"));
    }

    @Test
    public void anEnrollmentCarriesItsPreferredLocale() throws IOException {
        ConsumerEnrollmentImpl enrollment = new ConsumerEnrollmentImpl(sdk);
        enrollment.setPreferredLocale(Locale.FRANCE);
        String link = "https://tele.example.com/restws/api/v2/member/";
        ConsumerAPI api = new ApiCache(sdk).getJsonApi(link, ConsumerAPI.class);
        Buffer body = new Buffer();
        // Locale.FRANCE must be written as the underscore form fr_FR under preferredLocale. The
        // body is searched as text rather than parsed.
        api.enrollConsumer("a", sdk.getApiUtil().getEndpoint(link), enrollment).request().body().writeTo(body);
        assertTrue(body.readUtf8().contains("\"preferredLocale\":\"fr_FR\""));
    }
}
