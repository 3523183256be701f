/*
 * Runs the guest side of a video visit on top of VisitConsoleActivity, using a VideoViewModel
 * rather than the consumer's visit view model. makeIntent stores conference room data holding a
 * display name in the intent extras, and initializeConference inflates the shared console layout
 * and builds the view model from the sdk and conference id alone, with no visit container. The
 * other overrides only supply the guest's leave-conference and permission wording.
 */
package com.taldavo.sdk.internal.visitconsole.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.R;
import com.taldavo.sdk.binding.VisitConsoleBinding;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visit.viewmodel2.VideoViewModel;
import com.taldavo.sdk.internal.visitconsole.player.ConferenceRoomData;

/**
 * This class is used to run the guest view of a video visit.
 */
public class GuestVideoActivity extends VisitConsoleActivity<VideoViewModel> {

    private static final String LOG_TAG = GuestVideoActivity.class.getName();

    /**
     * Stays null until initializeConference runs; getViewModel returns it as it stands.
     */
    private VideoViewModel viewModel = null;

    /**
     * Method factory for building an intent for launching this activity.
     *
     * @param context     Context.
     * @param participant Participant.
     * @param sdk         AWSDK.
     * @param bundle      Intent.
     * @return Intent.
     */
    public static Intent makeIntent(final Context context, final VideoParticipantImpl participant, final AWSDK sdk, final Intent bundle) {
        AppLogger.debug("VISIT", LOG_TAG, "makeIntent");
        final Intent intent = new Intent(context, GuestVideoActivity.class);
        putVisitExtras(intent, participant, sdk, bundle);
        // Relies on putVisitExtras having placed a Bundle under this key; otherwise this is null
        // and the put below throws.
        final Bundle extras = intent.getBundleExtra("awsdkParcelableExtras");
        // TextUtils.isEmpty treats null and an empty name alike, so either falls back to the
        // default guest display name string.
        final String guestDisplayName = !TextUtils.isEmpty(participant.getDisplayName()) ? participant.getDisplayName() :
                context.getString(R.string.awsdk_visit_default_guest_display_name);
        extras.putParcelable("awsdkConferenceRoomData",
                new ConferenceRoomData(participant.getConference(), guestDisplayName));
        return intent;
    }

    @Override
    protected int getEndMessageRes() {
        AppLogger.debug("VISIT", LOG_TAG, "getConfirmEndMessage");
        // Guests are asked to confirm leaving the conference, with a matching leave button label
        // returned below.
        return R.string.awsdk_video_conference_leave_confirm;
    }

    @Override
    protected int getEndCancelRes() {
        AppLogger.debug("VISIT", LOG_TAG, "getConfirmEndNegButtonMessage");
        return R.string.awsdk_console_cancel;
    }

    @Override
    protected int getEndConfirmButtonRes() {
        AppLogger.debug("VISIT", LOG_TAG, "getConfirmEndPosButtonMessage");
        return R.string.awsdk_video_conference_leave;
    }

    @Override
    public int getPermissionMessageRes() {
        AppLogger.debug("PERMISSIONS", LOG_TAG, "getPermissionsMessageResource");
        return R.string.awsdk_ending_visit_permissions_guest;
    }

    @Override
    public VideoViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void initializeConference(final AWSDKImpl sdk, final String confId) {
        final VisitConsoleBinding binding = DataBindingUtil.setContentView(this, R.layout.awsdk_visit_console);
        final VideoViewModel.VideoViewModelFactory viewModelFactory =
                new VideoViewModel.VideoViewModelFactory(getApplication(), sdk, confId);
        // The factory is used only when no VideoViewModel exists yet for this activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(VideoViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
    }

}
