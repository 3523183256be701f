// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.vp8;

import fm.icelink.VideoFormat;
import fm.icelink.VideoPipe;

/** VP8 decoder; libvpx, absent here, decodes. */
public class Decoder extends VideoPipe {
    public Decoder() {
        super(VideoFormat.getI420());
    }
}
