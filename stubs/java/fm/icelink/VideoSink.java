// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** The end of a video pipeline. */
public abstract class VideoSink {
    private final VideoFormat inputFormat;

    protected VideoSink(VideoFormat inputFormat) {
        this.inputFormat = inputFormat;
    }

    public VideoFormat getInputFormat() { return inputFormat; }

    public abstract String getLabel();

    /** Takes one frame; the native media engine, absent here, feeds it. */
    protected void doProcessFrame(VideoFrame frame, VideoBuffer inputBuffer) {
    }
}
