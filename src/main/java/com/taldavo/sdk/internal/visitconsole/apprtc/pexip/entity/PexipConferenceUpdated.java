package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for Pexip Conference Updated response.
 */

public class PexipConferenceUpdated {

    /**
     * These are primitives, so a missing key reads as false rather than null.
     */
    @SerializedName("guests_muted")
    @Expose
    private boolean guestsMuted;

    @SerializedName("locked")
    @Expose
    private boolean locked;

    /**
     * A false value can mean either "not started" or "key missing", and callers cannot tell the
     * two apart.
     */
    @SerializedName("started")
    @Expose
    private boolean started;

    /**
     * @return Flag indicating if guest are muted
     */
    public boolean isGuestsMuted() {
        return guestsMuted;
    }

    /**
     * @return Flag indicating if the conference is locked
     */
    public boolean isLocked() {
        return locked;
    }

    /**
     * @return Flag indicating if conference has started
     */
    public boolean isStarted() {
        return started;
    }
}
