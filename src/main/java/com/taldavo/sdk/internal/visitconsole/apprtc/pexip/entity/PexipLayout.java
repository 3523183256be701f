package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entity for Pexip Layout.
 */

public class PexipLayout {

    @SerializedName("participants")
    @Expose
    private List<String> participantUuidList;

    @SerializedName("view")
    @Expose
    private String view;

    /**
     * @return uuid of the first participant
     */
    public String getMainSpeakerParticipantUuid() {
        // Both a null list and an empty list give null, so callers must handle a missing main
        // speaker.
        if (participantUuidList != null && !participantUuidList.isEmpty()) {
            // The first entry is treated as the main speaker, so the order of the "participants"
            // array matters.
            return participantUuidList.get(0);
        }
        return null;
    }

    /**
     * @return List of Participants uuid
     */
    public List<String> getParticipantUuidList() {
        // This returns the deserialized list itself, which may be null when the key is absent.
        return participantUuidList;
    }

    /**
     * @return View id
     */
    public String getView() {
        return view;
    }
}
