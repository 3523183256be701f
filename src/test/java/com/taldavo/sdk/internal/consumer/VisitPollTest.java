package com.taldavo.sdk.internal.consumer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldavo.sdk.util.DispositionUtil;

import org.junit.Test;

/** The visit dispositions the SDK's visit reports and polls are read by. */
public class VisitPollTest {

    @Test
    public void dispositionRules() {
        // Completed counts as after connected but no longer in progress; Scheduled is not after
        // connected.
        assertTrue(DispositionUtil.isInProgress("InProgress"));
        assertFalse(DispositionUtil.isInProgress("Completed"));
        assertTrue(DispositionUtil.isAfterConnected("Completed"));
        assertFalse(DispositionUtil.isAfterConnected("Scheduled"));
    }
}
