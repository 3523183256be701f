// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** Statistics the media engine fills in for one report. */
public class MediaStreamStats extends BaseStats {
    StreamType type;
    TransportStats transport;
    MediaReceiverStats receiver;
    MediaSenderStats sender;

    public StreamType getType() { return type; }
    public TransportStats getTransport() { return transport; }
    public MediaReceiverStats getReceiver() { return receiver; }
    public MediaSenderStats getSender() { return sender; }
}
