// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class MediaSenderStats extends BaseStats {
    long bytesSent;
    CodecStats codec;
    long firCount;
    long nackCount;
    long packetsSent;
    long pliCount;
    long synchronizationSource;
    MediaTrackStats track;

    public long getBytesSent() { return bytesSent; }
    public CodecStats getCodec() { return codec; }
    public long getFirCount() { return firCount; }
    public long getNackCount() { return nackCount; }
    public long getPacketsSent() { return packetsSent; }
    public long getPliCount() { return pliCount; }
    public long getSynchronizationSource() { return synchronizationSource; }
    public MediaTrackStats getTrack() { return track; }
}
