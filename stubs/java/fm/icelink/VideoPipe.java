// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** A video processing step: frames in, frames out. */
public abstract class VideoPipe {
    private final VideoFormat outputFormat;

    protected VideoPipe(VideoFormat outputFormat) {
        this.outputFormat = outputFormat;
    }

    public VideoFormat getOutputFormat() { return outputFormat; }

    /** Processes one frame; the native media engine, absent here, does the work. */
    protected void doProcessFrame(VideoFrame frame, VideoBuffer inputBuffer) {
    }

    public void raiseControlFrames(MediaControlFrame[] controlFrames) {
    }
}
