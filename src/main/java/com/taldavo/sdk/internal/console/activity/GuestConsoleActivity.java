/*
 * Sets up the shared video console for an invited guest. makeIntent builds an explicit intent for
 * this activity and passes the participant, the SDK and the optional finish intent to the
 * inherited putVisitExtras. createPresenter binds a VideoVisitPresenter to this activity, the href
 * and the SDK. The retry overrides let that presenter enable or disable the refresh button. The
 * other overrides give the base class the guest's own wording for leaving, permissions, waiting
 * and reconnecting.
 */
package com.taldavo.sdk.internal.console.activity;

import android.content.Context;
import android.content.Intent;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.videovisit.VideoVisitPresenter;
import com.taldavo.sdk.internal.view.ExtendedView;

/**
 * A guest's Vidyo video console for a visit they were invited to.
 */
public class GuestConsoleActivity extends VideoConsoleActivity<VideoVisitPresenter, VideoParticipantImpl> implements ExtendedView {

    /**
     * @param context             context
     * @param participant         the guest's video participant
     * @param sdk                 the AWSDK instance
     * @param visitFinishedIntent started when the visit ends, or null to return a result instead
     * @return the console intent
     */
    public static Intent makeIntent(final Context context, final VideoParticipantImpl participant, final AWSDK sdk,
                                    final Intent visitFinishedIntent) {
        final Intent intent = new Intent(context, GuestConsoleActivity.class);
        putVisitExtras(intent, participant, sdk, visitFinishedIntent);
        return intent;
    }

    @Override
    protected VideoVisitPresenter createPresenter(final AWSDK sdk, final String href) {
        return new VideoVisitPresenter(this, href, sdk);
    }

    @Override
    public void enableRetry() {
        // This sets refreshButton directly and changes only its enabled state, so the button's
        // visibility stays as it is. Like any view change, it must happen on the UI thread.
        refreshButton.setEnabled(true);
    }

    @Override
    public void disableRetry() {
        refreshButton.setEnabled(false);
    }

    @Override
    protected String formatWaitingMessage(final String provider) {
        // The provider argument is ignored, so a guest sees the same connecting text whatever
        // provider is named.
        return getString(R.string.awsdk_visit_connecting);
    }

    @Override
    protected int getEndLabelId() {
        // The end label and the end button text share the leave string, so a guest is offered to
        // leave rather than to end the visit.
        return R.string.awsdk_video_conference_leave;
    }

    @Override
    protected int getPermissionTitleId() {
        return R.string.awsdk_ending_visit_permissions_guest;
    }

    @Override
    protected int getEndButtonTextId() {
        return R.string.awsdk_video_conference_leave;
    }

    @Override
    protected int getEndMessageId() {
        // This is the confirmation message shown with the leave and cancel buttons.
        return R.string.awsdk_video_conference_leave_confirm;
    }

    @Override
    protected int getCancelButtonTextId() {
        return R.string.awsdk_console_cancel;
    }

    @Override
    protected int getRefreshMessageId() {
        return R.string.awsdk_refresh_trying_to_reconnect;
    }
}
