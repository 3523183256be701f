// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.sdp;

import fm.icelink.sdp.rtp.SsrcAttribute;

import java.util.ArrayList;
import java.util.List;

/** An SDP message, read from its text: its media sections and their ssrc attributes. */
public class Message {
    private final MediaDescription[] mediaDescriptions;

    /**
     * Only m= and a=ssrc: lines are read and every other SDP line is dropped, unlike IceLink's
     * full SDP parser.
     */
    public Message(String sdp) {
        List<MediaDescription> sections = new ArrayList<>();
        String media = null;
        List<SsrcAttribute> ssrcs = new ArrayList<>();
        for (String line : (sdp + "\nm=").split("\r?\n")) {
            if (line.startsWith("m=")) {
                if (media != null) sections.add(new MediaDescription(new Media(media), ssrcs.toArray(new SsrcAttribute[0])));
                media = line.substring(2).split(" ")[0];
                ssrcs = new ArrayList<>();
            } else if (line.startsWith("a=ssrc:") && media != null) {
                String[] p = line.substring(7).split(" ", 2);
                String[] nv = p.length > 1 ? p[1].split(":", 2) : new String[]{""};
                ssrcs.add(new SsrcAttribute(Long.parseLong(p[0]), nv[0], nv.length > 1 ? nv[1] : null));
            }
        }
        mediaDescriptions = sections.toArray(new MediaDescription[0]);
    }

    public MediaDescription[] getMediaDescriptions() {
        return mediaDescriptions;
    }
}
