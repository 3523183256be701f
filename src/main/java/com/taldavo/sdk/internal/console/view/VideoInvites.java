/*
 * Holds a cap on video invites and the current set of invitee strings; because they are kept in a
 * set, duplicates collapse.
 */
package com.taldavo.sdk.internal.console.view;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class VideoInvites {
  private Set<String> videoInvitees = new HashSet<>();

  private int maxVideoInvites;

  public VideoInvites(int maxVideoInvites) {
    this.maxVideoInvites = maxVideoInvites;
  }

  public Set<String> getVideoInvitees() {
    return videoInvitees;
  }

  public void setVideoInvitees(Collection<String> videoInvitees) {
    // Copies the given collection into a new set, so later changes to the argument don't reach
    // this object.
    this.videoInvitees = new HashSet<>(videoInvitees);
  }

  public int getMaxVideoInvites() {
    return maxVideoInvites;
  }
}
