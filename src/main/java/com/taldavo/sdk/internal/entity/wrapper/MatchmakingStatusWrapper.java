package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.matchmaker.MatchmakingStatus;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Used to parse the request response and extract the {@link MatchmakingStatus}.
 */
public class MatchmakingStatusWrapper extends LinkedEntityWrapper<MatchmakingStatus> {

    /**
     * The status is read from the "status" key; it is null when the response lacks it, so callers
     * must check for null.
     */
    @Expose
    @SerializedName("status")
    private MatchmakingStatus status;

    /**
     * Return the parsed object
     *
     * @return a {@link MatchmakingStatus} object
     */
    @Override
    public MatchmakingStatus getEntity() {
        return status;
    }

}
