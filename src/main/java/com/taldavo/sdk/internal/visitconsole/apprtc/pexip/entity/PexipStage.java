/*
 * Maps one stage entry from JSON: a participant UUID, its stage_index and its vad value, all held
 * in private fields with no getters.
 */
package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for Pexip Stage
 */

@SuppressWarnings("PMD.UnusedPrivateField")
public class PexipStage {

    @SerializedName("participant_uuid")
    @Expose
    private String participantUuid;

    @SerializedName("stage_index")
    @Expose
    private int stageIndex;

    @SerializedName("vad")
    @Expose
    private int vad;
}
