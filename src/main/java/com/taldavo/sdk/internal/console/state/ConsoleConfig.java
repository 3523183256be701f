/*
 * Reads the visit console's settings once from Android resources at construction (booleans,
 * integers, a string, a colour and a float value) and exposes them through plain getters. Only
 * maxVideoInvites comes from the caller instead of resources. The class has no setters, so values
 * never change after construction, and one instance can serve the state objects that read it, such
 * as BaseConsoleState and ConferenceState.
 */
package com.taldavo.sdk.internal.console.state;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.taldavo.sdk.R;

/**
 * Visit console configurations read from resources
 */
public class ConsoleConfig {
    private int vidyoRetryAttempts;
    private int vidyoLoginAttempts;
    private int videoRefreshAttempts;
    /**
     * ConferenceState uses the join and leave counts as limits that may be reached but not
     * exceeded.
     */
    private int joinConferenceAttempts;
    private int leaveConferenceAttempts;
    private int providerConnectTimeoutMs;
    private int visitorConnectTimeoutMs;
    private int consumerVideoTimeoutMs;
    private int maxVideoInvites;
    private int guestVideoTimeoutMs;
    private int statusPollIntervalMs;
    private int statusPollRetriesEndOnly;
    /**
     * A network connection timeout of zero or less makes BaseConsoleState.canStartNetworkTimeout
     * return false.
     */
    private int networkConnectionTimeoutMs;
    /**
     * Colour as a packed ARGB int from ContextCompat.getColor, alongside the enable flag below.
     */
    private int vidyoBackgroundColor;
    private boolean enableAutomaticGainControl;
    private boolean ivrCallbackEnabled;
    private boolean forcePortrait;
    private boolean muteBackgroundAudio;
    private boolean vidyoBackgroundColorEnabled;
    private boolean hideDisabledButtons;
    /**
     * Read as a raw float value rather than a dimension; see readPixelDensity.
     */
    private float pixelDensity;
    private String vidyoLogLevels;

    /**
     * Each lookup throws Resources.NotFoundException if its id cannot be resolved, so one missing
     * resource makes the whole construction fail.
     */
    public ConsoleConfig(final Context context, final int maxVideoInvites) {
        this.maxVideoInvites = maxVideoInvites;
        ivrCallbackEnabled = context.getResources().getBoolean(R.bool.awsdk_enable_ivr_callback);
        forcePortrait = context.getResources().getBoolean(R.bool.awsdk_video_force_portrait);
        muteBackgroundAudio = context.getResources().getBoolean(R.bool.awsdk_enable_visit_mute_background_audio);
        enableAutomaticGainControl = context.getResources().getBoolean(R.bool.awsdk_enable_audio_automatic_gain_control);
        vidyoRetryAttempts = context.getResources().getInteger(R.integer.awsdk_vidyo_retry_attempts);
        vidyoLoginAttempts = context.getResources().getInteger(R.integer.awsdk_vidyo_login_attempts);
        videoRefreshAttempts = context.getResources().getInteger(R.integer.awsdk_video_refresh_attempts);
        joinConferenceAttempts = context.getResources().getInteger(R.integer.awsdk_vidyo_join_conference_attempts);
        leaveConferenceAttempts = context.getResources().getInteger(R.integer.awsdk_vidyo_leave_conference_attempts);
        vidyoLogLevels = context.getResources().getString(R.string.awsdk_vidyo_log_levels_and_categories);
        statusPollIntervalMs = context.getResources().getInteger(R.integer.awsdk_visit_status_poll_interval_ms);
        statusPollRetriesEndOnly = context.getResources().getInteger(R.integer.awsdk_visit_status_poll_retries_end_only);
        visitorConnectTimeoutMs = context.getResources().getInteger(R.integer.awsdk_visitor_connect_timeout_ms);
        providerConnectTimeoutMs = context.getResources().getInteger(R.integer.awsdk_provider_connect_timeout_ms);
        consumerVideoTimeoutMs = context.getResources().getInteger(R.integer.awsdk_consumer_video_console_timeout_ms);
        guestVideoTimeoutMs = context.getResources().getInteger(R.integer.awsdk_guest_video_console_timeout_ms);
        hideDisabledButtons = context.getResources().getBoolean(R.bool.awsdk_enable_video_console_hide_disabled_buttons);
        networkConnectionTimeoutMs = context.getResources().getInteger(R.integer.awsdk_video_console_network_connection_timeout_ms);
        vidyoBackgroundColorEnabled = context.getResources().getBoolean(R.bool.awsdk_video_console_enable_vidyo_background_color);
        // ContextCompat.getColor resolves the colour against the context's theme on every API
        // level.
        vidyoBackgroundColor = ContextCompat.getColor(context, R.color.awsdk_video_console_vidyo_background_color);
        pixelDensity = readPixelDensity(context.getResources());
    }

    /**
     * getValue with resolveRefs true follows references to the final value. getFloat reinterprets
     * the raw data bits, so the resource must be a float-typed item rather than a dimension.
     */
    private float readPixelDensity(final Resources resources) {
        final TypedValue value = new TypedValue();
        resources.getValue(R.dimen.awsdk_video_console_pixel_density, value, true);
        return value.getFloat();
    }

    public int getNetworkTimeoutMs() {
        return networkConnectionTimeoutMs;
    }

    public int getConsumerVideoTimeoutMs() {
        return consumerVideoTimeoutMs;
    }

    public int getMaxVideoInvites() {
        return maxVideoInvites;
    }

    public int getGuestVideoTimeoutMs() {
        return guestVideoTimeoutMs;
    }

    public int getJoinConferenceAttempts() {
        return joinConferenceAttempts;
    }

    public int getLeaveConferenceAttempts() {
        return leaveConferenceAttempts;
    }

    public float getPixelDensity() {
        return pixelDensity;
    }

    public int getStatusPollIntervalMs() {
        return statusPollIntervalMs;
    }

    public int getStatusPollRetriesEndOnly() {
        return statusPollRetriesEndOnly;
    }

    public int getProviderConnectTimeoutMs() {
        return providerConnectTimeoutMs;
    }

    public int getVideoRefreshAttempts() {
        return videoRefreshAttempts;
    }

    public int getVidyoLoginAttempts() {
        return vidyoLoginAttempts;
    }

    public int getVidyoRetryAttempts() {
        return vidyoRetryAttempts;
    }

    public int getVidyoBackgroundColor() {
        return vidyoBackgroundColor;
    }

    public int getVisitorConnectTimeoutMs() {
        return visitorConnectTimeoutMs;
    }

    public boolean isAutomaticGainControlEnabled() {
        return enableAutomaticGainControl;
    }

    public boolean isIvrCallbackEnabled() {
        return ivrCallbackEnabled;
    }

    public boolean isVidyoBackgroundColorEnabled() {
        return vidyoBackgroundColorEnabled;
    }

    public boolean isForcePortrait() {
        return forcePortrait;
    }

    /**
     * BaseConsoleState passes this with every setButtonsEnabled call.
     */
    public boolean isHideDisabledButtons() {
        return hideDisabledButtons;
    }
}
