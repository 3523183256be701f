/*
 * Hosts a WebRTC video conference in a frame layout. Callers set room data, the SDK instance, an
 * optional remote logger and an event listener, then call init or setActive(true), which adds a
 * main renderer and a picture-in-picture renderer to this layout and hands both to a new player.
 * Control calls reach the player only once it exists. Player callbacks come back through this
 * view's ConferenceEvents methods, which log, show or hide the view, and then pass each event on
 * to the listener. onDestroy drops the listener and releases the player.
 */
package com.taldavo.sdk.internal.visitconsole.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.conference.WebRtcConferencePlayer;
import com.taldavo.sdk.internal.logging.LogMessageSink;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visitconsole.player.ConferenceError;
import com.taldavo.sdk.internal.visitconsole.player.ConferenceEvents;
import com.taldavo.sdk.internal.visitconsole.player.ConferencePlayer;
import com.taldavo.sdk.internal.visitconsole.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.visitconsole.player.ConferenceRoomData;

import java.util.Set;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public class ConferenceView extends FrameLayout implements ConferenceEvents {

    private static final String LOG_TAG = ConferenceView.class.getName();

    /**
     * Receives every forwarded player event and the errors raised here; it may be null, so each
     * use is checked first.
     */
    private ConferenceEvents eventListener;
    private ConferenceRoomData roomData;
    private AWSDKImpl awsdk;
    /**
     * Null until init succeeds and again after onDestroy; most control methods do nothing while it
     * is null.
     */
    private ConferencePlayer player;

    private EglBase eglBase;
    private SurfaceViewRenderer mainRenderer;
    /**
     * Declared as a View but only ever assigned a SurfaceViewRenderer in createPlayer, so the
     * casts there hold.
     */
    private View pipRenderer;
    private LogMessageSink remoteLogger;
    /**
     * Kept in a field so that a scaling type set before the player exists is applied when the main
     * renderer is built.
     */
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;

    public ConferenceView(final Context context) {
        super(context);
    }

    public ConferenceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ConferenceView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ConferenceView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Creates one EGL context shared by both renderers and adds them to this layout, with the PiP
     * renderer added second so it sits above the main one. It initialises both on that context and
     * returns a WebRtcConferencePlayer that draws into them and reports back to this view. Each
     * call adds two more child views and creates a new EGL context.
     */
    private ConferencePlayer createPlayer() {
        AppLogger.d("VISIT", LOG_TAG, "Creating AppRTC conference player");

        eglBase = EglBase.create();
        mainRenderer = new SurfaceViewRenderer(getContext());
        FrameLayout.LayoutParams mainLayoutParams = createMainLayoutParams();

        pipRenderer = new SurfaceViewRenderer(getContext());
        FrameLayout.LayoutParams pipLayoutParams = createPipLayoutParams();

        addView(mainRenderer, mainLayoutParams);
        addView(pipRenderer, pipLayoutParams);
        // A renderer must be initialised with the EGL context before it can draw frames.
        mainRenderer.init(eglBase.getEglBaseContext(), null);
        mainRenderer.setScalingType(scalingType);
        mainRenderer.setEnableHardwareScaler(false);

        ((SurfaceViewRenderer) pipRenderer).init(eglBase.getEglBaseContext(), null);
        ((SurfaceViewRenderer) pipRenderer).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        ((SurfaceViewRenderer) pipRenderer).setZOrderMediaOverlay(true);
        ((SurfaceViewRenderer) pipRenderer).setEnableHardwareScaler(true);
        ((SurfaceViewRenderer) pipRenderer).setMirror(true);
        ((SurfaceViewRenderer) pipRenderer).setBackgroundResource(R.drawable.awsdk_bg_visit_console_pip_background);

        // The player gets the application context rather than this view's context, and this view
        // as its event sink.
        return new WebRtcConferencePlayer(getContext().getApplicationContext(), eglBase, (SurfaceViewRenderer) pipRenderer, mainRenderer, this);
    }

    /**
     * The main video is centred and sized to its content.
     */
    private FrameLayout.LayoutParams createMainLayoutParams() {
        final FrameLayout.LayoutParams mainLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParams.gravity = Gravity.CENTER;
        return mainLayoutParams;
    }

    /**
     * The PiP width and its top and end margins come from dimension resources, so they can differ
     * by configuration; the height follows the content. END gravity places it on the right in
     * left-to-right layouts and on the left in right-to-left ones.
     */
    private FrameLayout.LayoutParams createPipLayoutParams() {
        final FrameLayout.LayoutParams pipLayoutParams = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.awsdk_video_player_pip_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        pipLayoutParams.gravity = Gravity.TOP | Gravity.END;
        pipLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.awsdk_video_player_pip_margin_top);
        pipLayoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.awsdk_video_player_pip_margin_end));
        return pipLayoutParams;
    }

    /**
     * Shows the hint layout as a short custom toast, centred horizontally, with its top placed at
     * 62% of the visible window height; a 1000 px visible frame gives a yOffset of 620 px.
     */
    public void showDoubleTapZoomHint() {
        final Context context = getContext();
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View hintLayout = inflater.inflate(R.layout.awsdk_double_tap_zoom_layout, (ViewGroup) findViewById(R.id.double_tap_zoom_layout_root));
        final Rect displayFrame = new Rect();
        getWindowVisibleDisplayFrame(displayFrame);
        final int yOffset = (int) (displayFrame.height() * 0.62f);
        final Toast toast = new Toast(context);
        toast.setView(hintLayout);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, yOffset);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Checks the room data first, then the SDK. A missing value is reported to the listener as a
     * ConferenceError, or only logged when no listener is set, and in either case no player is
     * created.
     */
    public void init() {
        AppLogger.d("VISIT", LOG_TAG, "Joining conference room");
        if (roomData == null) {
            AppLogger.d("VISIT", LOG_TAG, "No conference room data");
            if (eventListener != null) {
                final ConferenceError error = new ConferenceError("conference room data not set");
                eventListener.onConferenceError(error);
            }
        } else if (awsdk == null) {
            AppLogger.d("VISIT", LOG_TAG, "No awsdk");
            if (eventListener != null) {
                final ConferenceError error = new ConferenceError("awsdk not set");
                eventListener.onConferenceError(error);
            }
        } else {
            player = createPlayer();
            // The remote logger is handed over before init so that the player already has it while
            // joining; a null logger is passed through unchanged.
            player.setRemoteLogger(remoteLogger);
            player.init(awsdk, roomData);
        }
    }

    public void onPause() {
        AppLogger.i("VISIT", LOG_TAG, "Conference paused");
        if (player != null) {
            player.pause();
        }
    }

    public void onResume() {
        AppLogger.i("VISIT", LOG_TAG, "Conference resumed");
        if (player != null) {
            player.resume();
        }
    }

    /**
     * The accessibility announcement is made only when a player exists to reload.
     */
    public void reload() {
        AppLogger.i("VISIT", LOG_TAG, "Conference reload");
        if (player != null) {
            player.reload();
            announceForAccessibility(getResources().getText(R.string.awsdk_reloading_wcag));
        }
    }

    /**
     * Activating with no player runs init. Deactivating ends the player but keeps the reference,
     * so a later setActive(true) does nothing and control calls still reach the ended player.
     */
    public void setActive(final boolean active) {
        if (player == null && active) {
            init();
        } else if (player != null && !active) {
            player.end();
        }
    }

    /**
     * Read only by init, so setting it after a player exists does not affect that player.
     */
    public void setAwsdk(final AWSDKImpl awsdk) {
        AppLogger.d("VISIT", LOG_TAG, "awsdk set");
        this.awsdk = awsdk;
    }

    /**
     * Read at each event, so the listener can be swapped at any time.
     */
    public void setConferenceEventListener(final ConferenceEvents eventListener) {
        AppLogger.d("VISIT", LOG_TAG, "Conference events listener set");
        this.eventListener = eventListener;
    }

    /**
     * Read only by init; a change after the player exists is not passed to it.
     */
    public void setConferenceRoomData(final ConferenceRoomData roomData) {
        AppLogger.d("VISIT", LOG_TAG, "Conference room data set");
        this.roomData = roomData;
    }

    /**
     * Ignored while there is no player, and the value is not stored for a later player.
     */
    public void setMuteAudio(final boolean isAudioMuted) {
        AppLogger.i("VISIT", LOG_TAG, "Mute Audio");
        if (player != null) {
            player.muteAudio(isAudioMuted);
        }
    }

    public void setMuteCamera(final boolean isCameraMuted) {
        AppLogger.i("VISIT", LOG_TAG, "Mute Camera");
        if (player != null) {
            player.muteCamera(isCameraMuted);
        }
    }

    public void setMuteMicrophone(final boolean isMicrophoneMuted) {
        AppLogger.i("VISIT", LOG_TAG, "Mute Microphone");
        if (player != null) {
            player.muteMicrophone(isMicrophoneMuted);
        }
    }

    @Override
    public void onConferenceAudioMuted(final boolean isAudioMuted) {
        AppLogger.d("VISIT", LOG_TAG, "Audio is muted=" + isAudioMuted);
        if (eventListener != null) {
            eventListener.onConferenceAudioMuted(isAudioMuted);
        }
    }

    /**
     * Shows the view once all required participants are present.
     */
    @Override
    public void onConferenceAllRequiredParticipantsJoined(final ConferencePlayerMetrics metrics) {
        AppLogger.d("VISIT", LOG_TAG, "Conference all required participants joined");
        setVisibility(View.VISIBLE);
        if (eventListener != null) {
            eventListener.onConferenceAllRequiredParticipantsJoined(metrics);
        }
    }

    @Override
    public void onConferenceCameraMuted(final boolean isCameraMuted) {
        AppLogger.d("VISIT", LOG_TAG, "Camera is muted=" + isCameraMuted);
        if (eventListener != null) {
            eventListener.onConferenceCameraMuted(isCameraMuted);
        }
    }

    @Override
    public void onConferenceCameraSwitched(final int cameraType, final String currentCameraDeviceName) {
        AppLogger.d("VISIT", LOG_TAG, "Camera is switched cameraType=" + cameraType);
        if (eventListener != null) {
            eventListener.onConferenceCameraSwitched(cameraType, currentCameraDeviceName);
        }
    }

    /**
     * Hides the view on disconnect; onConferenceStarted or
     * onConferenceAllRequiredParticipantsJoined shows it again.
     */
    @Override
    public void onConferenceDisconnected(final ConferencePlayerMetrics metrics) {
        AppLogger.d("VISIT", LOG_TAG, "Conference disconnected");
        setVisibility(View.INVISIBLE);
        if (eventListener != null) {
            eventListener.onConferenceDisconnected(metrics);
        }
    }

    /**
     * Logged at error level and dropped when no listener is set.
     */
    @Override
    public void onConferenceError(final ConferenceError error) {
        AppLogger.e("VISIT", LOG_TAG, "Conference error");
        if (eventListener != null) {
            eventListener.onConferenceError(error);
        }
    }

    @Override
    public void onConferenceMicrophoneMuted(final boolean isMicrophoneMuted) {
        AppLogger.d("VISIT", LOG_TAG, "Microphone is muted=" + isMicrophoneMuted);
        if (eventListener != null) {
            eventListener.onConferenceMicrophoneMuted(isMicrophoneMuted);
        }
    }

    /**
     * Hides the view while a required participant is missing.
     */
    @Override
    public void onConferenceRequiredParticipantLeft(final ConferencePlayerMetrics metrics) {
        AppLogger.d("VISIT", LOG_TAG, "Conference required participant left");
        setVisibility(View.INVISIBLE);
        if (eventListener != null) {
            eventListener.onConferenceRequiredParticipantLeft(metrics);
        }
    }

    @Override
    public void onConferenceSpeakerChanged(final String newFullName, final String newRole) {
        AppLogger.d("VISIT", LOG_TAG, "Conference speaker has changed");
        if (eventListener != null) {
            eventListener.onConferenceSpeakerChanged(newFullName, newRole);
        }
    }

    @Override
    public void onConferenceStarted(final String roomId, final ConferencePlayerMetrics metrics) {
        AppLogger.i("VISIT", LOG_TAG, "Conference started");
        setVisibility(View.VISIBLE);
        if (eventListener != null) {
            eventListener.onConferenceStarted(roomId, metrics);
        }
    }

    @Override
    public void onJoinedConference(final String roomId, final ConferencePlayerMetrics metrics) {
        AppLogger.i("VISIT", LOG_TAG, "Joined conference room");
        if (eventListener != null) {
            eventListener.onJoinedConference(roomId, metrics);
        }
    }

    /**
     * Clears the listener before releasing, so any event raised during release is not forwarded.
     * Nulling the player makes later control calls do nothing, and a later init would build a new
     * player and add new renderers.
     */
    public void onDestroy() {
        AppLogger.i("VISIT", LOG_TAG, "onDestroy");
        eventListener = null;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Ignored and not stored when no player exists.
     */
    public void setRequiredParticipantIds(final Set<String> requiredParticipantIds) {
        AppLogger.i("VISIT", LOG_TAG, "setRequiredParticipantIds");
        if (player != null) {
            player.updateRequiredParticipantIds(requiredParticipantIds);
        }
    }

    /**
     * Stores the type even before the renderer exists so that createPlayer applies it; otherwise
     * it applies at once to the main renderer only, and the PiP renderer keeps aspect-fit.
     */
    public void setVideoScalingType(final RendererCommon.ScalingType scalingType) {
        AppLogger.d("VISIT", LOG_TAG, "setVideoScalingType");
        this.scalingType = scalingType;
        if (mainRenderer != null) {
            mainRenderer.setScalingType(this.scalingType);
        }
    }

    /**
     * Takes effect only for a player created by a later init.
     */
    public void setRemoteLogger(final LogMessageSink remoteLogger) {
        this.remoteLogger = remoteLogger;
    }

    public void setCurrentCameraDeviceName(final String currentCameraDeviceName) {
        if (player != null) {
            player.setCurrentCameraDeviceName(currentCameraDeviceName);
        }
    }

    /**
     * Rebuilds both layout params so the dimension resources are read again for the new
     * configuration, such as a new orientation.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pipRenderer != null) {
            pipRenderer.setLayoutParams(createPipLayoutParams());
        }
        if (mainRenderer != null) {
            mainRenderer.setLayoutParams(createMainLayoutParams());
        }

    }

    /**
     * Unlike the mute methods, this reports an error to the listener when no player exists.
     */
    public void switchCamera() {
        AppLogger.d("VISIT", LOG_TAG, "Switching camera");

        if (player != null) {
            player.switchCamera();
        } else if (eventListener != null) {
            final ConferenceError error = new ConferenceError("conference player not initialized");
            eventListener.onConferenceError(error);
        }
    }

}
