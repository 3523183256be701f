/*
 * Holds the latest polled video participant; poll consumers set it, and failures set null.
 */
package com.taldavo.sdk.internal.visit;

import androidx.lifecycle.MutableLiveData;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;

public class VideoParticipantLiveData extends MutableLiveData<VideoParticipantImpl> {
    // no-op
}
