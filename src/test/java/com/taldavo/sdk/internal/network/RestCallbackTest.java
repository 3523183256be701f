/*
 * Calls RestCallback directly with a null Call and hand-built Retrofit responses and exceptions,
 * then reads what reached the Recorder. The tests cover three cases: JSON error bodies mapped into
 * SDKError fields, unreadable bodies that keep the HTTP code (a 503 still gets a reason), and
 * failures sorted by exception type. Recorder overwrites its fields on each call, so only calls
 * shows how many deliveries took place. Results are checked right after each call, without await.
 */
package com.taldavo.sdk.internal.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.google.gson.stream.MalformedJsonException;
import com.taldavo.sdk.Recorder;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** How a server answer reaches the SDK callback: parsed error bodies, downtime, failures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestCallbackTest {

    /**
     * JUnit creates a new instance for each test, so calls starts at zero in every test.
     */
    private final Recorder result = new Recorder();
    private final RestCallback<Object, SDKErrorImpl> callback = new RestCallback<>(result);

    private static Response<Object> error(int code, String body) {
        // The body is labelled JSON whether or not its text is JSON.
        return Response.error(code, ResponseBody.create(MediaType.get("application/json"), body));
    }

    @Test
    public void errorBodyBecomesTheSdkError() {
        // olcError becomes the reason, and the nested responseSuggestion object becomes
        // getSDKResponseSuggestion.
        callback.onResponse(null, error(409, "{\"olcError\":\"VALIDATION_ERROR\",\"message\":\"bad\","
            + "\"csrPhoneNumber\":\"555\",\"responseSuggestion\":{\"title\":\"Retry\"}}"));
        assertNull(result.response);
        assertEquals(409, result.error.getHttpResponseCode());
        assertEquals("VALIDATION_ERROR", result.error.getSDKErrorReason());
        assertEquals("bad", result.error.getMessage());
        assertEquals("555", result.error.getCsrPhoneNumber());
        assertEquals("Retry", result.error.getSDKResponseSuggestion().getTitle());
    }

    @Test
    public void unparsableErrorBodyKeepsTheCodeAnd503IsDowntime() {
        // An HTML body cannot be parsed, yet a 503 still gets the AUTH_SCHEDULED_DOWNTIME reason.
        callback.onResponse(null, error(503, "<html>Service Unavailable</html>"));
        assertEquals(503, result.error.getHttpResponseCode());
        assertEquals("AUTH_SCHEDULED_DOWNTIME", result.error.getSDKErrorReason());
        // An empty 502 body keeps the code but gets no reason.
        callback.onResponse(null, error(502, ""));
        assertEquals(502, result.error.getHttpResponseCode());
        assertNull(result.error.getSDKErrorReason());
        // Two calls for two responses: each onResponse is delivered exactly once.
        assertEquals(2, result.calls);
    }

    @Test
    public void failuresAreSortedByKind() {
        IOException down = new IOException("down");
        // A plain IOException goes to onFailure unchanged.
        callback.onFailure(null, down);
        assertSame(down, result.failure);
        // A MalformedJsonException becomes an SDKError with a reason instead of a failure.
        callback.onFailure(null, new MalformedJsonException("x"));
        assertEquals("MALFORMED_REST_RESPONSE", result.error.getSDKErrorReason());
        // The error body of an HttpException's response is read the same way as in onResponse.
        callback.onFailure(null, new HttpException(error(404, "{\"olcError\":\"NOT_FOUND\"}")));
        assertEquals(404, result.error.getHttpResponseCode());
        assertEquals("NOT_FOUND", result.error.getSDKErrorReason());
        // Three calls for three failures, each delivered once.
        assertEquals(3, result.calls);
    }
}
