/*
 * Console state for a consumer's visit. It drives the visit screen from the visit entity and a
 * VisitContainer: it shows extension and end-near alerts, enables or disables toolbar and invite
 * buttons, and tracks how many video invites remain and whether manual refresh is allowed.
 * applyVisitState is the repeated update that runs the alerts, toolbar and timer, and also the
 * dock count and invites when the conference is active. Provider events (onProviderConnected,
 * cancelVisit, enableRefresh) set the refresh flags and the button state together, and
 * maybeRefresh blocks manual refresh until one of them allows it again. Alert flags, invite counts
 * and the container survive recreation through the instance-state bundle.
 */
package com.taldavo.sdk.internal.console.state;

import android.content.Context;
import android.os.Bundle;

import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.taldavo.sdk.internal.entity.visit.VisitExtension;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.view.VisitScreen;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.util.DispositionUtil;

import java.util.Locale;

/**
 * A {@link BaseConsoleState} that manages its {@link VisitImpl} in addition to provider-related fields.
 */
public class VisitState extends BaseConsoleState<VisitScreen, VisitImpl> {
    private static final String LOG_TAG = "com.taldavo.sdk.internal.console.state.d";

    /**
     * extensionAlertShown stays true once the offer is shown, so the offer appears only once.
     * extensionAlertVisible says whether the offer is on screen and is changed from outside
     * through setExtensionAlertVisible.
     */
    private boolean extensionAlertShown = false;
    private boolean extensionAlertVisible = false;
    private boolean endNearAlertShown = false;
    private int maxInvites;
    /**
     * -1 means not yet computed; getInvitesLeft fills it lazily.
     */
    private int invitesLeft = -1;
    private boolean providerTimeoutPending = false;
    private boolean refreshInProgress = false;
    private boolean manualRefreshAllowed = false;
    private boolean visitActive = false;
    /**
     * Must be set through setVisitContainer before getProviderName, isInVisit, startVisit or
     * getVisitContainerId are called, and before onGoodieSet runs while getGoodie is null, because
     * each of these dereferences it.
     */
    private VisitContainer visitContainer;

    public VisitState(VisitScreen console, ConsoleConfig config, Locale locale, int maxInvites, Context context) {
        super(console, config, locale, context);
        this.maxInvites = maxInvites;
    }

    private void setInvitesLeft(int invitesLeft) {
        this.invitesLeft = invitesLeft;
    }

    private void decrementInvites() {
        // Not clamped at zero; refreshInvites treats only exactly zero as the maximum reached.
        this.invitesLeft--;
        AppLogger.d("VISIT", LOG_TAG, invitesLeft + " invites left");
    }

    private void showVisitAlerts() {
        // The extension offer takes priority, so the end-near alert is considered only on calls
        // where no offer is shown. Each alert is flagged as shown before the console is told, so
        // repeated applyVisitState calls show it once.
        if (isExtensionOffered()) {
            AppLogger.d("VISIT", LOG_TAG, "paid extension is offered, show alert");
            markExtensionAlerted();
            VisitExtension visitExtension = getGoodie().getLongExtensionEntity();
            // Cost is formatted with the inherited currencyFormat.
            String cost = currencyFormat.format(visitExtension.getExtensionCost());
            getConsole().showExtensionOffer(getGoodie().getAssignedProvider().getFullName(), cost, visitExtension.getExtensionTime());
        } else if (isEndNear()) {
            AppLogger.d("VISIT", LOG_TAG, "less than 1 minute remaining, show alert");
            setEndNearAlertShown(true);
            getConsole().showEndNearAlert();
        }
    }

    /**
     * False only when the visitor has connected and the visit is active. In every other case the
     * cost is treated as pending.
     */
    private boolean isCostPending() {
        return !(visitorConnected && visitActive);
    }

    private void markExtensionAlerted() {
        this.extensionAlertShown = true;
        this.extensionAlertVisible = true;
    }

    public boolean isNotJoined() {
        return !isFinished();
    }

    public boolean isExtensionAlertShown() {
        return extensionAlertShown;
    }

    public boolean isExtensionAlertVisible() {
        return extensionAlertVisible;
    }

    private boolean isExtensionOffered() {
        // Offered only once: after markExtensionAlerted this stays false even if the visit still
        // offers an extension.
        return getGoodie().isPaidExtensionOffered()
                && !isExtensionAlertShown();
    }

    private void updateInvites() {
        AppLogger.d("VISIT", LOG_TAG, "updateInvites");
        if (getGoodie().isMultiwayVideoEnabled()) {
            int invitesSent = getGoodie().getVideoInvitesSent();
            // Only multiway visits recompute the count, using the constructor's maxInvites;
            // otherwise invitesLeft keeps its cached value or -1. For example, maxInvites 3 with 1
            // sent gives 2.
            setInvitesLeft(maxInvites - invitesSent);
        }
    }

    public boolean isProviderTimeoutPending() {
        return providerTimeoutPending;
    }

    public boolean isManualRefreshAllowed() {
        return manualRefreshAllowed;
    }

    public boolean isRefreshDisabled() {
        // Disabled only while the visit is active and manual refresh is blocked; before the
        // provider connects this reports false.
        return isVisitActive() && !isManualRefreshAllowed();
    }

    private boolean isEndNear() {
        // Requires all four: time remaining at most 1, no extension alert on screen, the end-near
        // alert not yet shown, and an active visit. For example, 2 remaining gives false, while 1
        // or less gives true when the rest hold.
        return (getGoodie().getTimeRemaining() <= 1) && !isExtensionAlertVisible() && !isEndNearAlertShown() && isVisitActive();
    }

    public boolean isVisitActive() {
        return visitActive;
    }

    public boolean isRefreshInProgress() {
        return refreshInProgress;
    }

    private void handleToolbarFeatures(boolean forceRefresh) {
        AppLogger.d("VISIT", LOG_TAG, "handling toolbar features");
        // Buttons are only ever enabled here, never disabled, and only for a forced refresh while
        // manual refresh is allowed.
        if (forceRefresh && isManualRefreshAllowed()) {
            AppLogger.d("VISIT", LOG_TAG, "can manually refresh");
            getConsole().setButtonsEnabled(true, config.isHideDisabledButtons());
            getConsole().setInviteGuestEnabled(true, config.isHideDisabledButtons(), getGoodie().isMultiwayVideoEnabled());
        }
    }

    public void endVisit() {
        // The end reason is set on the entity before markFinished runs.
        getGoodie().setEndReason("MEMBER_END");
        markFinished();
    }

    public void onProviderConnected() {
        // Connecting a provider activates the visit and allows manual refresh; the
        // wait-for-provider view follows whether IVR callback is enabled in config.
        visitActive = true;
        manualRefreshAllowed = true;
        refreshInProgress = false;
        getConsole().setButtonsEnabled(true, config.isHideDisabledButtons());
        getConsole().setInviteGuestEnabled(true, config.isHideDisabledButtons(), getGoodie().isMultiwayVideoEnabled());
        getConsole().setWaitForProvider(isIvrCallbackAvailable());
    }

    public void cancelVisit() {
        // Blocks refresh and disables the buttons but leaves visitActive as it was.
        manualRefreshAllowed = false;
        refreshInProgress = false;
        getConsole().setButtonsEnabled(false, config.isHideDisabledButtons());
        getConsole().setInviteGuestEnabled(false, config.isHideDisabledButtons(), getGoodie().isMultiwayVideoEnabled());
        getConsole().setProviderLost();
    }

    public void enableRefresh() {
        manualRefreshAllowed = true;
        refreshInProgress = false;
        getConsole().setButtonsEnabled(true, config.isHideDisabledButtons());
        getConsole().setInviteGuestEnabled(true, config.isHideDisabledButtons(), getGoodie().isMultiwayVideoEnabled());
        getConsole().setProviderFound();
    }

    public void showProviderInfo() {
        // Passes the refreshInProgress flag that showProviderAndRefresh sets.
        getConsole().setProviderDisconnected(getGoodie().getAssignedProvider().getFullName(), isRefreshInProgress());
    }

    public void showProviderAndRefresh() {
        getConsole().setProviderTimeout(getProviderName(), isInVisit(), config.isIvrCallbackEnabled(), isVisitActive());
        // The flag is set after the timeout view is shown; onProviderConnected, cancelVisit and
        // enableRefresh clear it.
        setRefreshInProgress(true);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Invite guest is disabled whatever value is passed, true or false.
        getConsole().setInviteGuestEnabled(false, config.isHideDisabledButtons(), getGoodie().isMultiwayVideoEnabled());
    }

    private void setRefreshInProgress(boolean refreshInProgress) {
        this.refreshInProgress = refreshInProgress;
    }

    /**
     * After any refresh request, manual refresh is blocked until enableRefresh or onProviderConnected
     * allows it again.
     */
    @Override
    public void maybeRefresh(boolean silent) {
        super.maybeRefresh(silent);
        manualRefreshAllowed = false;
    }

    public void setProviderTimeoutPending(boolean providerTimeoutPending) {
        this.providerTimeoutPending = providerTimeoutPending;
    }

    @Override
    public boolean supportsRefresh() {
        return isManualRefreshAllowed();
    }

    /**
     * Alerts and toolbar state run on every call. The dock count and invite total update only when
     * conferenceActive is set. The dock timer shows only for an active visit whose patient timer is not
     * hidden; the cast drops any fraction of the remaining time.
     */
    public void applyVisitState(int dockCount, boolean conferenceActive, boolean forceRefresh) {
        showVisitAlerts();
        handleToolbarFeatures(forceRefresh);
        setTimeRemaining((int) getGoodie().getTimeRemaining(), !getGoodie().isHidePatientTimer() && isVisitActive());
        if (conferenceActive) {
            setDockCount(dockCount);
            updateInvites();
        }
    }

    @Override
    public int getVisitLimit() {
        return config.getConsumerVideoTimeoutMs();
    }

    public boolean isEndNearAlertShown() {
        return endNearAlertShown;
    }

    @Override
    public void onGoodieSet(VisitImpl goodie) {
        AppLogger.d("VISIT", LOG_TAG, "fluffing visit");
        super.onGoodieSet(goodie);
        // Branches on what getGoodie returns after the base call. A non-null result has its fields
        // copied into the incoming goodie; null fills it from visitContainer instead.
        if (getGoodie() != null) {
            goodie.copyFrom(getGoodie());
        } else {
            visitContainer.applyTo(goodie);
        }
    }

    @Override
    public String getConsoleTitle() {
        // Casts the consumer to ConsumerImpl; any other implementation throws ClassCastException,
        // as do getMediaUrl and getVisitId.
        return ((ConsumerImpl) getGoodie().getConsumer()).getVidyoInfo().getPassword();
    }

    @Override
    public String getGuestName() {
        return getGoodie().getVidyoPortal();
    }

    @Override
    public String getMediaUrl() {
        return ((ConsumerImpl) getGoodie().getConsumer()).getVidyoInfo().getRoomId();
    }

    @Override
    public String getProviderName() {
        AppLogger.d("VISIT", LOG_TAG, "getProviderName");
        // Reads the name from the container rather than from the entity's assigned provider, which
        // showVisitAlerts and showProviderInfo use.
        return visitContainer.getProviderFullName();
    }

    @Override
    public String getVisitId() {
        return ((ConsumerImpl) getGoodie().getConsumer()).getVidyoInfo().getUsername();
    }

    public void setExtensionAlertVisible(boolean extensionAlertVisible) {
        this.extensionAlertVisible = extensionAlertVisible;
    }

    /**
     * With no invites left the console says the config maximum is reached; otherwise the
     * invite guest dialog is shown.
     */
    public void refreshInvites() {
        if (getInvitesLeft() == 0) {
            getConsole().showMaxInvitesReached(config.getMaxVideoInvites());
        } else {
            getConsole().showInviteGuestDialog();
        }
    }

    public void showInviteGuestError(String message) {
        AppLogger.d("VISIT", LOG_TAG, "setInviteGuestError - " + message);
        getConsole().showInviteGuestError(message);
    }

    public void showInviteGuestFailure() {
        AppLogger.d("VISIT", LOG_TAG, "setInviteGuestFailure");
        getConsole().showInvitesNotSent();
    }

    public void showInitiateIvrError() {
        AppLogger.d("VISIT", LOG_TAG, "setInitiateIvrError");
        getConsole().showIvrCallbackError();
    }

    @Override
    protected boolean isIvrCallbackAvailable() {
        return config.isIvrCallbackEnabled();
    }

    public void hideInviteGuest() {
        getConsole().showExtendVisitError();
    }

    @Override
    public boolean isInVisit() {
        // Only a visit that isn't free can count as in-visit, and only while the cost is pending.
        // For example, an active visit with the visitor connected gives false whatever the cost.
        return isCostPending() && !visitContainer.getVisitCost().isFree();
    }

    /**
     * The keys must match onSaveInstanceState. A missing bundle keeps the current values.
     * refreshInProgress, manualRefreshAllowed, visitActive and providerTimeoutPending are not
     * restored.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != savedInstanceState) {
            extensionAlertShown = savedInstanceState.getBoolean("awsdkExtensionAlertShown");
            extensionAlertVisible = savedInstanceState.getBoolean("awsdkExtensionAlertVisible");
            endNearAlertShown = savedInstanceState.getBoolean("awsdkEndNearAlertShown");
            maxInvites = savedInstanceState.getInt("awsdkMaxInvites");
            invitesLeft = savedInstanceState.getInt("awsdkInvitesLeft");
            visitContainer = savedInstanceState.getParcelable("awsdkVisitContainer");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys mirror onRestoreInstanceState; a null bundle saves nothing here.
        if (null != outState) {
            outState.putBoolean("awsdkExtensionAlertShown", extensionAlertShown);
            outState.putBoolean("awsdkExtensionAlertVisible", extensionAlertVisible);
            outState.putBoolean("awsdkEndNearAlertShown", endNearAlertShown);
            outState.putInt("awsdkMaxInvites", maxInvites);
            outState.putInt("awsdkInvitesLeft", invitesLeft);
            outState.putParcelable("awsdkVisitContainer", visitContainer);
        }
    }

    @Override
    public void onSessionEnded() {
        // Only blocks manual refresh; visitActive and the button state are left as they were.
        manualRefreshAllowed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Invite guest is re-enabled on resume only while manual refresh is allowed; otherwise
        // nothing here changes it.
        if(supportsRefresh()) {
            getConsole().setInviteGuestEnabled(true, config.isHideDisabledButtons(), getGoodie().isMultiwayVideoEnabled());
        }
    }

    public void onInviteSent() {
        // Decrements before re-enabling invite guest, so the next refreshInvites sees the new
        // count.
        decrementInvites();
        getConsole().setInviteGuestEnabled(true, config.isHideDisabledButtons(), getGoodie().isMultiwayVideoEnabled());
    }

    public int getInvitesLeft() {
        // -1 means not yet computed
        if (invitesLeft == -1) {
            // The lazy path uses the config maximum, not the constructor's maxInvites. For
            // example, a config maximum of 3 with 2 sent gives 1, which stays cached until
            // updateInvites, onInviteSent or a restore changes it.
            invitesLeft = config.getMaxVideoInvites() - getGoodie().getVideoInvitesSent();
        }
        return invitesLeft;
    }

    public int getMaxInvites() {
        return maxInvites;
    }

    @Override
    public void startVisit() {
        super.startVisit();
        // Invite guest starts disabled; the last argument is the container's return-visit flag.
        getConsole().setInviteGuestEnabled(false, config.isHideDisabledButtons(), visitContainer.isReturnVisit());
    }

    public boolean isNotConnected() {
        // True until DispositionUtil reports the disposition as after connected.
        return !DispositionUtil.isAfterConnected(getGoodie().getDisposition());
    }

    public String getProviderId() {
        // Assumes the assigned provider is a ProviderImpl; any other implementation throws
        // ClassCastException.
        return ((ProviderImpl) getGoodie().getAssignedProvider()).getVidyoEntityId();
    }

    public String getVisitContainerId() {
        return visitContainer.getEndVisitUrl();
    }

    public void resetVisitView() {
        getConsole().setButtonsEnabled(false, config.isHideDisabledButtons());
        // The null check lets this run before any goodie is set, in which case the visit is passed
        // as not multiway.
        getConsole().setInviteGuestEnabled(false, config.isHideDisabledButtons(), getGoodie() != null && getGoodie().isMultiwayVideoEnabled());
        getConsole().setEndingVisit();
    }

    public void setVisitContainer(VisitContainer visitInfo) {
        this.visitContainer = visitInfo;
    }

    public void setEndNearAlertShown(boolean endNearAlertShown) {
        this.endNearAlertShown = endNearAlertShown;
    }

}
