// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public abstract class VideoEncoder extends VideoPipe {
    protected VideoEncoder(VideoFormat outputFormat) {
        super(outputFormat);
    }
}
