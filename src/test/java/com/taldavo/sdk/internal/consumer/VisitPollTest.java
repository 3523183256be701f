package com.taldavo.sdk.internal.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taldavo.sdk.AWSDKInitializeTest;
import com.taldavo.sdk.Recorder;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.entity.visit.ChatReport;
import com.taldavo.sdk.internal.entity.visit.VisitContextImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.wrapper.MatchmakingStatusWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.manager.MatchmakerCallback;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.StartVisitCallback;
import com.taldavo.sdk.util.DispositionUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.telehealth.LicenceServerStandIn;

/** What each waiting-room and matchmaker poll result drives: counts, transfers, the console intent, the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisitPollTest {

    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    private static final String DR_A = "{\"id\":{\"persistentId\":\"p1\",\"encryptedId\":\"e1\"},\"fullName\":\"Dr A\"}";
    private static final String VIDEO = "{\"providerConnected\":true,\"modality\":{\"name\":\"VIDEO\"},\"assignedProvider\":" + DR_A
        + ",\"member\":{\"fullName\":\"Pat\"},\"links\":[{\"name\":\"endVisit\",\"url\":\"https://tele.example.com/v/1/end\"}],\"conference\":{\"vendorType\":";

    private final List<String> events = new ArrayList<>();
    private final Events callback = new Events();
    private final VisitImpl visit = new VisitImpl();
    private VisitManagerImpl manager;
    private VisitPollConsumer consumer;

    @Before
    public void setUp() throws Exception {
        manager = new VisitManagerImpl(AWSDKInitializeTest.newSdk());
        consumer = new VisitPollConsumer(manager, visit, null, callback, new Intent("visitFinished"));
    }

    private void poll(String... visits) {
        for (String json : visits) {
            consumer.accept(GSON.fromJson("{\"visit\":" + json + "}", VisitWrapper.class));
        }
    }

    @Test
    public void waitingRoomReportsEachChangeOnce() {
        String suggested = "{\"patientsAheadOfYou\":2,\"suggestedProviderForTransfer\":" + DR_A + "}";
        String askMe = "{\"patientsAheadOfYou\":2,\"suggestedProviderForAskMeTransfer\":true}";
        poll("{\"patientsAheadOfYou\":3}", "{\"patientsAheadOfYou\":3}", suggested, suggested, askMe, askMe,
            "{\"patientsAheadOfYou\":2}", askMe);
        assertEquals(Arrays.asList("ahead 3", "ahead 2", "transfer", "findFirstAvailable", "findFirstAvailable"), events);
        assertEquals("Dr A", visit.getSuggestedTransfer().getProvider().getFullName());
    }

    @Test
    public void connectedProviderOpensTheConsoleOfItsVendor() {
        poll(VIDEO + "\"PEXIP_RTC_VIDEO\"}}", VIDEO + "\"VIDYO\"}}", "{\"providerConnected\":true,\"modality\":{\"name\":\"PHONE\"}}",
            "{\"providerConnected\":true,\"modality\":{\"name\":\"PHONE\"}}");
        assertEquals(Arrays.asList("entered ConsumerVideoActivity", "entered ConsumerConsoleActivity", "entered visitFinished"), events);
    }

    @Test
    public void finishedVisitEndsWithItsReasonAndStagesAManualTransfer() {
        poll("{\"finished\":true,\"endReason\":\"PROVIDER_END\",\"providerForManualTransfer\":" + DR_A + "}");
        assertEquals(Arrays.asList("ended PROVIDER_END"), events);
        assertEquals("Dr A", visit.getDeclineAndTransfer().getProvider().getFullName());
        assertSame(callback, manager.startVisitCallback);
    }

    @Test
    public void matchmakerStopsOnAcceptedProviderOrExhaustedList() {
        VisitContextImpl context = new VisitContextImpl();
        MatchmakerPollConsumer matchmaker = new MatchmakerPollConsumer(manager, new Pair<>(null, context), callback);
        for (String status : new String[] {"CONTACTING_PROVIDER\",\"provider\":" + DR_A, "PROVIDER_ACCEPTED\",\"matchmaking\":true,\"provider\":" + DR_A,
            "AWAITING_CONTACT_PERMISSION\"", "PROVIDER_LIST_EXHAUSTED\""}) {
            matchmaker.accept(status(status));
        }
        assertEquals(Arrays.asList("found Dr A", "exhausted"), events);
        assertEquals("e1", context.getProviderId());
        assertTrue(context.isTransferInProgress());
        // a repeated waiting status without a provider is no change
        assertFalse(manager.shouldContinueMatchmaking(status("PROVIDER_LIST_EXHAUSTED\"").getEntity()));
    }

    private static MatchmakingStatusWrapper status(String status) {
        return GSON.fromJson("{\"status\":{\"status\":\"" + status + "}}", MatchmakingStatusWrapper.class);
    }

    @Test
    public void costPollEndsWithTheServerErrorAfterItsRetries() throws Exception {
        LicenceServerStandIn server = new LicenceServerStandIn();
        try {
            Map<Integer, Object> params = new HashMap<>();
            params.put(0, server.getBaseUrl());
            params.put(1, "key");
            manager.getSdkImpl().initialize(params, (SDKCallback) new Recorder());
            VisitImpl built = GSON.fromJson("{\"links\":[{\"name\":\"cost\",\"url\":\"" + server.getBaseUrl()
                + "restws/visit/1/cost\"}]}", VisitImpl.class);
            Recorder result = new Recorder();
            manager.startVisitCostPolling(built, (SDKCallback) result);
            result.await();
            assertEquals(404, result.error.getHttpResponseCode()); // the loopback server serves no cost
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, result.calls);
        } finally {
            server.stop();
        }
    }

    @Test
    public void dispositionRules() {
        assertTrue(DispositionUtil.isInProgress("InProgress"));
        assertFalse(DispositionUtil.isInProgress("Completed"));
        assertTrue(DispositionUtil.isAfterConnected("Completed"));
        assertFalse(DispositionUtil.isAfterConnected("Scheduled"));
    }

    private class Events implements StartVisitCallback, MatchmakerCallback {
        @Override public void onPatientsAheadOfYouCountChanged(int count) { events.add("ahead " + count); }
        @Override public void onSuggestedTransfer() { events.add("transfer"); }
        @Override public void onSuggestFindFirstAvailable() { events.add("findFirstAvailable"); }
        @Override public void onStartVisitEnded(String reason) { events.add("ended " + reason); }
        @Override public void onProviderEntered(Intent intent) {
            events.add("entered " + (intent.getComponent() != null ? intent.getComponent().getShortClassName().replaceAll(".*\\.", "") : intent.getAction()));
        }
        @Override public void onProviderFound(Provider provider) { events.add("found " + provider.getFullName()); }
        @Override public void onProviderListExhausted() { events.add("exhausted"); }
        @Override public void onRequestGone() { events.add("gone"); }
        @Override public void onChat(ChatReport chatReport) { events.add("chat"); }
        @Override public void onPollFailure(Throwable t) { events.add("pollFailure " + t); }
        @Override public void onValidationFailure(Map<String, String> errors) { events.add("invalid " + errors); }
        @Override public void onResponse(Void response, SDKError error) { events.add("response " + error); }
        @Override public void onFailure(Throwable t) { events.add("failure " + t); }
    }
}
