// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.sdp;

import fm.icelink.sdp.rtp.SsrcAttribute;

/** One media section of an SDP message. */
public class MediaDescription {
    private final Media media;
    private final SsrcAttribute[] ssrcAttributes;

    public MediaDescription(Media media, SsrcAttribute[] ssrcAttributes) {
        this.media = media;
        this.ssrcAttributes = ssrcAttributes;
    }

    public Media getMedia() {
        return media;
    }

    public SsrcAttribute[] getSsrcAttributes() {
        return ssrcAttributes;
    }
}
