// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import fm.icelink.sdp.Message;

public class SessionDescription {
    private final Message sdpMessage;

    public SessionDescription(String sdp) {
        sdpMessage = new Message(sdp);
    }

    public Message getSdpMessage() {
        return sdpMessage;
    }
}
