// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** A video frame: its buffer and timestamp. */
public class VideoFrame {
    private final VideoBuffer buffer;
    private final long timestamp;

    public VideoFrame(VideoBuffer buffer, long timestamp) {
        this.buffer = buffer;
        this.timestamp = timestamp;
    }
}
