// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class VideoTrack {
    private final VideoSource source;

    public VideoTrack(VideoSource source) {
        this.source = source;
    }

    public VideoSource getSource() { return source; }
}
