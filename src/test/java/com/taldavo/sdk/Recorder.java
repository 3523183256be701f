package com.taldavo.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.manager.SDKValidatedCallback;

import java.util.Map;

/** Records what an SDK call hands its callback. */
public class Recorder implements SDKValidatedCallback<Object, SDKError> {
    public Object response;
    public SDKError error;
    public Throwable failure;
    public Map<String, String> invalid;
    /**
     * Counts every callback, so a test can tell one answer from several.
     */
    public int calls;

    /** Runs the main looper until the callback was called (network answers are posted to it), at most 15 s. */
    public Recorder await() throws InterruptedException {
        // Polls every 20 ms; idle() runs the tasks posted to Robolectric's paused main looper,
        // where the answers land. Returns after 15 s even without a call.
        for (long end = System.currentTimeMillis() + 15000; calls == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return this;
    }

    @Override
    public void onResponse(Object response, SDKError error) {
        this.response = response;
        this.error = error;
        calls++;
    }

    @Override
    public void onFailure(Throwable t) {
        failure = t;
        calls++;
    }

    @Override
    public void onValidationFailure(Map<String, String> errors) {
        invalid = errors;
        calls++;
    }
}
