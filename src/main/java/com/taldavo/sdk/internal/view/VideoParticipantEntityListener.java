/*
 * Visit lifecycle listener bound to the video participant entity type.
 */
package com.taldavo.sdk.internal.view;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;

public interface VideoParticipantEntityListener extends EntityListener<VideoParticipantImpl> {
}
