// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/**
 * Local media with a video pipeline (view sink, source, I420 converter, VP8 encoder) built by
 * initialize() from the create* factories of the subclass, and audio/video mute switches.
 */
public abstract class RtcLocalMedia<TView> extends LocalMedia {
    private final boolean disableAudio;
    private final boolean disableVideo;
    private final AecContext aecContext;
    private ViewSink<TView> viewSink;
    private VideoTrack videoTrack;
    private VideoPipe imageConverter;
    private VideoEncoder vp8Encoder;
    private boolean audioMuted;
    private boolean videoMuted;
    private boolean recordingAudio;

    protected RtcLocalMedia(boolean disableAudio, boolean disableVideo, AecContext aecContext) {
        this.disableAudio = disableAudio;
        this.disableVideo = disableVideo;
        this.aecContext = aecContext;
    }

    protected void initialize() {
        if (disableVideo) return;
        viewSink = createViewSink();
        videoTrack = new VideoTrack(createVideoSource());
        imageConverter = createImageConverter(VideoFormat.getI420());
        vp8Encoder = createVp8Encoder();
    }

    protected abstract ViewSink<TView> createViewSink();

    protected abstract VideoSource createVideoSource();

    protected abstract VideoEncoder createVp8Encoder();

    protected abstract VideoPipe createImageConverter(VideoFormat outputFormat);

    public ViewSink<TView> getViewSink() { return viewSink; }

    public TView getView() { return viewSink == null ? null : viewSink.getView(); }

    public VideoTrack getVideoTrack() { return videoTrack; }

    public boolean getAudioMuted() { return audioMuted || disableAudio; }

    public void setAudioMuted(boolean muted) { audioMuted = muted; }

    public boolean getVideoMuted() { return videoMuted || disableVideo; }

    public void setVideoMuted(boolean muted) { videoMuted = muted; }

    public boolean getIsRecordingAudio() { return recordingAudio; }

    /** Switches recording the local audio on or off. */
    public void toggleAudioRecording() { recordingAudio = !recordingAudio; }

    @Override
    public Future<LocalMedia> stop() {
        if (videoTrack != null) videoTrack.getSource().stop();
        return super.stop();
    }
}
