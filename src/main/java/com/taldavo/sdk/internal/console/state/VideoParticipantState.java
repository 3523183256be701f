/*
 * Console state for a video participant. It keeps a connected flag and reads its title, guest
 * name, media URL and visit id from the participant entity held by the base class. setConnected
 * records the flag and also enables or disables the console buttons and retry together.
 * onSessionEnded clears the flag without touching the console.
 */
package com.taldavo.sdk.internal.console.state;

import android.content.Context;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.view.ExtendedView;

import java.util.Locale;

/**
 * A {@link BaseConsoleState} that manages its {@link VideoParticipantImpl} in addition to member-related fields.
 */
public class VideoParticipantState extends BaseConsoleState<ExtendedView, VideoParticipantImpl> {

    /**
     * Set only by setConnected and cleared by onSessionEnded; isVisitorConnected reports it.
     */
    private boolean connected;
    
    public VideoParticipantState(ExtendedView console, ConsoleConfig config, Locale locale, Context context) {
        super(console, config, locale, context);
    }

    @Override
    protected boolean isIvrCallbackAvailable() {
        // IVR callback is never offered on a participant console.
        return false;
    }

    @Override
    public void setConnected(boolean connected) {
        this.connected = connected;
        // Buttons and retry move together: true enables both and false disables both. Either way
        // the config decides whether disabled buttons are hidden.
        if (connected) {
            getConsole().setButtonsEnabled(true, config.isHideDisabledButtons());
            getConsole().enableRetry();
        } else {
            getConsole().setButtonsEnabled(false, config.isHideDisabledButtons());
            getConsole().disableRetry();
        }
    }

    @Override
    public int getVisitLimit() {
        return config.getGuestVideoTimeoutMs();
    }

    @Override
    public String getConsoleTitle() {
        return getGoodie().getVidyoAccountInfo().getPassword();
    }

    @Override
    public String getGuestName() {
        return getGoodie().getVidyoPortal();
    }

    @Override
    public String getMediaUrl() {
        return getGoodie().getConferenceId();
    }

    @Override
    public String getProviderName() {
        // A participant tracks no provider name, so callers get null.
        return null;
    }

    @Override
    public String getVisitId() {
        return getGoodie().getVidyoAccountInfo().getUsername();
    }

    @Override
    public boolean isInVisit() {
        // Always reports not in a visit, whatever the connected flag says.
        return false;
    }

    @Override
    public boolean isVisitorConnected() {
        return connected;
    }

    @Override
    public void onSessionEnded() {
        // Clears only the flag; console buttons stay as last set until setConnected is called
        // again.
        connected = false;
    }
    
    public String getParticipantId() {
        return getGoodie().getMemberEntityId();
    }

    public String getProviderEntityId() {
        return getGoodie().getProviderEntityId();
    }
}
