/*
 * Holds the per-visit state behind a video console screen and forwards visit events to a
 * ScreenView console of type C. Flags such as network timeout, mute, visitor connected, finished
 * and rotation live in memory, along with an entity G and its href. The console id and background
 * flag are kept in a private SharedPreferences file so they outlive this object. Setting the href
 * compares it with the stored console id and wipes the stored state when they differ, so a
 * background flag from another console is not reused. Subclasses supply visit details through the
 * abstract getters, which startVisit, applyVisitState and updateVisitState pass to the console.
 */
package com.taldavo.sdk.internal.console.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.view.ScreenView;
import com.taldavo.sdk.internal.util.Logger;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * A state in the visit console process.
 */
public abstract class BaseConsoleState<C extends ScreenView, G extends AbsIdEntity> {

    private static final String LOG_CATEGORY = "VISIT";

    private static final String LOG_TAG = "com.taldavo.sdk.internal.console.state.a";

    /**
     * One preference file name for all instances; clearConsoleState removes both keys stored in
     * it.
     */
    private static final String PREF_NAME = "awsdk.console";
    private static final String PREF_CONSOLE_ID = "consoleId";
    private static final String PREF_IN_BACKGROUND = "appInBackground";
    /**
     * Bundle key, not a preference: rotation travels with the saved instance state rather than the
     * preference file.
     */
    private static final String STATE_KEY_ROTATION = "awsdkCurrentRotation";

    /**
     * Built from the constructor's locale and available to subclasses.
     */
    protected NumberFormat currencyFormat;
    protected ConsoleConfig config;

    private C console;
    private SharedPreferences preferences;
    private String goodieHref;
    private int rotation;
    private boolean appInBackground;
    /**
     * While true, canStartNetworkTimeout returns false; isInviteAllowed returns true only while
     * this is true.
     */
    private boolean networkTimeoutPending = false;
    private boolean muteRequested = false;
    /**
     * Package-private, so other classes in this package can read or set it directly as well as
     * through setConnected.
     */
    boolean visitorConnected = false;
    private G goodie;
    /**
     * Only markFinished sets this, and nothing here sets it back to false.
     */
    private boolean finished = false;

    /**
     * Preferences are opened once here from the context; the locale only decides the currency
     * format.
     */
    BaseConsoleState(final C console,
                     final ConsoleConfig config,
                     final Locale locale,
                     final Context context) {
        this.console = console;
        this.config = config;
        this.currencyFormat = NumberFormat.getCurrencyInstance(locale);
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    abstract public String getGuestName();

    abstract public String getVisitId();

    abstract public String getProviderName();

    abstract public String getMediaUrl();

    abstract public int getVisitLimit();

    abstract public String getConsoleTitle();

    abstract protected boolean isIvrCallbackAvailable();

    abstract public boolean isInVisit();

    abstract public void onSessionEnded();

    /**
     * Called by setGoodie before the field is replaced, so an override can still compare
     * getGoodie() with the new value.
     */
    protected void onGoodieSet(final G newGoodie) {
    }

    /**
     * Returns null when no id has been stored or after clearConsoleState.
     */
    private String getStoredConsoleId() {
        return preferences.getString(PREF_CONSOLE_ID, null);
    }

    /**
     * Overwrites the in-memory flag with the stored value, defaulting to false when nothing is
     * stored.
     */
    private void restoreAppInBackground() {
        appInBackground = preferences.getBoolean(PREF_IN_BACKGROUND, false);
        Logger.debug(LOG_CATEGORY, LOG_TAG, "read console state from sharedprefs. appInBackground=" + appInBackground);
    }

    private void saveAppInBackground() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_IN_BACKGROUND, appInBackground);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate isAppInBackground read sees the new value.
        editor.apply();
        Logger.debug(LOG_CATEGORY, LOG_TAG, "wrote console state to sharedprefs. appInBackground=" + appInBackground);
    }

    /**
     * A missing stored id or any mismatch clears both stored keys and then stores the new id;
     * passing the same id again keeps the stored background flag.
     */
    private void updateConsoleId(final String consoleId) {
        String storedConsoleId = getStoredConsoleId();
        if (storedConsoleId == null || !storedConsoleId.equals(consoleId)) {
            Logger.debug(LOG_CATEGORY, LOG_TAG, "Console ID's do not match. Clearing console state");
            clearConsoleState();
            storeConsoleId(consoleId);
        }
    }

    private void storeConsoleId(final String consoleId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_CONSOLE_ID, consoleId);
        editor.apply();
    }

    /**
     * The field is set first so that saveAppInBackground writes the new value, keeping memory and
     * preferences in step.
     */
    public void setAppInBackground(final boolean appInBackground) {
        Logger.debug(LOG_CATEGORY, LOG_TAG, "set appInBackground to " + appInBackground);
        this.appInBackground = appInBackground;
        saveAppInBackground();
    }

    /**
     * Requires both a pending network timeout and the caller's permission for video invites.
     */
    public boolean isInviteAllowed(final boolean videoInviteAllowed) {
        return networkTimeoutPending && videoInviteAllowed;
    }

    /**
     * Buttons are disabled whatever isRefreshing is; in this class only onResume enables them
     * again, and only when supportsRefresh is true.
     */
    public void setRefreshing(final boolean isRefreshing) {
        getConsole().setButtonsEnabled(false, config.isHideDisabledButtons());
        getConsole().setRefreshing(isRefreshing);
    }

    public void setNetworkTimeoutPending(final boolean networkTimeoutPending) {
        this.networkTimeoutPending = networkTimeoutPending;
    }

    /**
     * Only true reaches the console as a conference-ended signal; false does nothing.
     */
    public void maybeRefresh(final boolean visitContainerRefresh) {
        if (visitContainerRefresh) {
            getConsole().setConferenceEnded();
        }
    }

    public void setMuteRequested(final boolean muteRequested) {
        this.muteRequested = muteRequested;
    }

    public void setConnected(final boolean visitorConnected) {
        this.visitorConnected = visitorConnected;
    }

    /**
     * Readiness is taken entirely from the console's isActive.
     */
    public boolean isConsoleReady() {
        return getConsole().isActive();
    }

    /**
     * Removes only the two preference keys; the in-memory appInBackground keeps its value until
     * isAppInBackground reloads it.
     */
    public void clearConsoleState() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(PREF_CONSOLE_ID);
        editor.remove(PREF_IN_BACKGROUND);
        editor.apply();
        Logger.debug(LOG_CATEGORY, LOG_TAG, "cleared console state.");
    }

    public C getConsole() {
        return console;
    }

    /**
     * Both values go straight to the console with no range check, so zero or negative minutes pass
     * through unchanged.
     */
    public void setTimeRemaining(final int minutes, final boolean showTimeLeft) {
        getConsole().setShowTimeLeft(showTimeLeft);
        getConsole().setTimeRemaining(minutes);
    }

    public G getGoodie() {
        return goodie;
    }

    /**
     * newGoodie must be non-null with an id, since the log line dereferences it first; the hook
     * runs before the field is assigned.
     */
    public void setGoodie(final G newGoodie) {
        Logger.debug(LOG_CATEGORY, LOG_TAG, "setGoodie - " + newGoodie.getId().getEncryptedId());
        onGoodieSet(newGoodie);
        this.goodie = newGoodie;
    }

    public String getGoodieHref() {
        return goodieHref;
    }

    public int getNetworkTimeoutMs() {
        return config.getNetworkTimeoutMs();
    }

    /**
     * The media id is the goodie href itself, so it is null until setGoodieHref is called.
     */
    public String getMediaId() {
        return getGoodieHref();
    }

    public void resetConsoleView() {
        getConsole().showNetworkError();
    }

    /**
     * Reloads from preferences on every call, so a value saved by another instance using the same
     * file is returned here.
     */
    public boolean isAppInBackground() {
        restoreAppInBackground();
        return appInBackground;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isMuteRequested() {
        return muteRequested;
    }

    public boolean isVisitorConnected() {
        return visitorConnected;
    }

    /**
     * A null bundle leaves rotation unchanged; a bundle without the key yields 0 from getInt.
     */
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Logger.debug(LOG_CATEGORY, LOG_TAG, "restoring instance state");
            rotation = savedInstanceState.getInt(STATE_KEY_ROTATION);
        }
    }

    /**
     * Uses the same key as onRestoreInstanceState; a null bundle is ignored.
     */
    public void onSaveInstanceState(final Bundle bundle) {
        if (bundle != null) {
            Logger.debug(LOG_CATEGORY, LOG_TAG, "saving instance state");
            bundle.putInt(STATE_KEY_ROTATION, rotation);
        }
    }

    /**
     * Same three inputs as updateVisitState, but reported to the console as a join-conference
     * error rather than a visitor timeout.
     */
    public void applyVisitState() {
        getConsole().setJoinConferenceError(isInVisit(), isIvrCallbackAvailable(), isVisitorConnected());
    }

    public void onResume() {
        // The video is resized first when the console resumes.
        getConsole().resizeVideo();

        // In this class supportsRefresh is always true, so every resume re-enables buttons and
        // marks the conference started unless a subclass overrides it.
        if (supportsRefresh()) {
            getConsole().setButtonsEnabled(true, config.isHideDisabledButtons());
            getConsole().setConferenceStarted();
        }
    }

    public void setRotation(final int rotation) {
        this.rotation = rotation;
    }

    public void updateVisitState() {
        getConsole().setVisitorTimeoutExpired(isInVisit(), isIvrCallbackAvailable(), isVisitorConnected());
    }

    /**
     * The href doubles as the console id: a href different from the stored one clears the
     * persisted console state.
     */
    public void setGoodieHref(final String goodieHref) {
        Logger.debug(LOG_CATEGORY, LOG_TAG, "Setting GoodieHref");
        this.goodieHref = goodieHref;
        updateConsoleId(this.goodieHref);
    }

    /**
     * A configured timeout of zero or less disables the network timeout; otherwise one can start
     * only when none is already pending.
     */
    public boolean canStartNetworkTimeout() {
        return config.getNetworkTimeoutMs() > 0 && !networkTimeoutPending;
    }

    public void setDockCount(final int dockCount) {
        Logger.debug(LOG_CATEGORY, LOG_TAG, "setDockCount - count = " + dockCount);
        // The dock button is enabled for any positive count; zero or a negative count disables it.
        getConsole().setDockEnabled(dockCount > 0);
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * One-way switch for subclasses; isFinished reports it.
     */
    protected void markFinished() {
        finished = true;
    }

    /**
     * Reports a conference error to the console using only the visitor-connected flag.
     */
    public void updateIvrCallback() {
        getConsole().setConferenceError(isVisitorConnected());
    }

    /**
     * Buttons stay disabled from here until onResume enables them, and the screen is kept on only
     * when an IVR callback is available.
     */
    public void startVisit() {
        getConsole().setWaitingForProvider(getProviderName());
        getConsole().setCanEnd(true);
        getConsole().setButtonsEnabled(false, config.isHideDisabledButtons());
        getConsole().setKeepScreenOn(isIvrCallbackAvailable());
    }

    /**
     * Subclasses can return false to stop onResume from re-enabling buttons and marking the
     * conference started.
     */
    public boolean supportsRefresh() {
        return true;
    }
}
