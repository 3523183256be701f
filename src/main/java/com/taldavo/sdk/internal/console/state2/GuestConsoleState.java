package com.taldavo.sdk.internal.console.state2;

import androidx.annotation.NonNull;

import com.taldavo.sdk.internal.visit.viewmodel2.VideoViewModel;

/**
 * Produces a report of console state for a guest console.
 */
public class GuestConsoleState extends ConsoleStateReport<VideoViewModel> {

  /**
   * Adds no fields, so a guest report holds only the base fields.
   */
  private GuestConsoleState(@NonNull VideoViewModel videoViewModel) {
    super(videoViewModel);
  }

  /**
   * Creates a new console state with a current console view model.
   */
  public static GuestConsoleState create(@NonNull VideoViewModel videoViewModel) {
    return new GuestConsoleState(videoViewModel);
  }

  @NonNull
  @Override
  protected String getStateLabel() {
    // This label replaces the user-left line in the base report.
    return "guestLeftVisit";
  }
}
