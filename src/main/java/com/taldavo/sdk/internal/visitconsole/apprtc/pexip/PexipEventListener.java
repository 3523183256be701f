/*
 * Callbacks for events coming from the conference room client, covering participant sync and
 * changes, conference state, layout, messaging, stage and presentation, and the ways a call or
 * session ends. PexipClient2 implements it and registers itself through the room's subscribe once
 * its token arrives.
 */
package com.taldavo.sdk.internal.visitconsole.apprtc.pexip;

import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipCallDisconnected;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipChatMessage;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipConferenceUpdated;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipDisconnect;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipLayout;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipParticipant;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipParticipantUuid;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipPresenter;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipStage;

import java.util.List;

public interface PexipEventListener {
    /**
     * PexipClient2 expects create events during a sync to arrive between onParticipantSyncBegin
     * and onParticipantSyncEnd, and reports one change for each sync.
     */
    void onParticipantCreate(PexipParticipant pexipParticipant);

    void onParticipantSyncEnd();

    void onParticipantSyncBegin();

    void onParticipantUpdate(PexipParticipant conferenceParticipant);

    void onParticipantDelete(PexipParticipantUuid pexipParticipantUuid);

    void onConferenceUpdate(PexipConferenceUpdated message);

    void onLayout(PexipLayout pexipLayout);

    void onMessageReceived(PexipChatMessage pexipChatMessage);

    void onPresenter(PexipPresenter pexipPresenter);

    void onStage(List<PexipStage> stage);

    /**
     * PexipClient2 handles this callback and onDisconnect the same way, passing the reason to
     * onChannelClose.
     */
    void onCallDisconnected(PexipCallDisconnected pexipCallDisconnected);

    void onDisconnect(PexipDisconnect pexipDisconnect);

    void onSessionReset();

    void onMediaAvailable();
}
