// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** Remote media shown through the view sink of the subclass, with audio/video mute switches. */
public abstract class RtcRemoteMedia<TView> extends RemoteMedia {
    private final boolean disableAudio;
    private final boolean disableVideo;
    private final AecContext aecContext;
    private ViewSink<TView> viewSink;
    private boolean audioMuted;
    private boolean videoMuted;

    protected RtcRemoteMedia(boolean disableAudio, boolean disableVideo, AecContext aecContext) {
        this.disableAudio = disableAudio;
        this.disableVideo = disableVideo;
        this.aecContext = aecContext;
    }

    protected void initialize() {
        if (!disableVideo) viewSink = createViewSink();
    }

    protected abstract ViewSink<TView> createViewSink();

    public TView getView() { return viewSink == null ? null : viewSink.getView(); }

    public void setAudioMuted(boolean muted) { audioMuted = muted; }

    public void setVideoMuted(boolean muted) { videoMuted = muted; }
}
