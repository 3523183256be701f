/*
 * Answers yes-or-no questions about app state, such as which screen is presented and whether the
 * app is in the background.
 */
package com.torbevik.generated;

public abstract class IActivityMonitor {

    public abstract boolean canShowVisitNotes();

    public abstract boolean isPresentingExamScreen();

    public abstract boolean isPresentingOnlineScreen();

    public abstract boolean isAppInBackground();
}
