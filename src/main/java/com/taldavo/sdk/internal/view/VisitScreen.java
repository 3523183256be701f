package com.taldavo.sdk.internal.view;

/**
 * Screen shown during a visit.
 */
public interface VisitScreen extends ScreenView {

    /**
     * Called when an ongoing visit comes back to the foreground.
     */
    void onVisitResumed();

    /**
     * Called when the visit begins.
     */
    void onVisitStart();

    /**
     * Shows a participant's message and avatar at the given position.
     */
    void showParticipant(String message, String avatarPath, int position);

    void showVisitState(String currentState, boolean actionButtonVisible, boolean standbyTimerVisible, boolean progressIconVisible);

    void setCallControlsVisible(boolean audioControlVisible, boolean videoControlVisible, boolean chatControlVisible);

    /**
     * Updates the displayed visit duration.
     */
    void setDuration(int duration);

    void setStatusText(String s);

    void onEndVisit();

    void showWaitingRoom();

    void onLeaveVisit();

    void onReconnect();

    /**
     * The dialogs in this package cast their host activity to this interface and route results
     * through the handler returned here.
     */
    ErrorHandler getErrorHandler();
}
