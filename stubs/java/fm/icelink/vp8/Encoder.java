// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.vp8;

import fm.icelink.VideoEncoder;
import fm.icelink.VideoFormat;

/** VP8 encoder settings: target bitrate (kbps) and quality (0-1); libvpx, absent here, encodes. */
public class Encoder extends VideoEncoder {
    private int bitrate = 512;
    private double quality = 0.5;

    public Encoder() {
        super(new VideoFormat("VP8"));
    }

    public int getBitrate() { return bitrate; }

    public void setBitrate(int bitrate) { this.bitrate = bitrate; }

    public double getQuality() { return quality; }

    public void setQuality(double quality) { this.quality = quality; }
}
