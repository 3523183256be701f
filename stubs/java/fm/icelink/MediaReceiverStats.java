// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class MediaReceiverStats extends BaseStats {
    long bytesReceived;
    CodecStats codec;
    long firCount;
    long nackCount;
    int jitter;
    long packetsLost;
    long packetsReceived;
    long pliCount;
    long sliCount;
    long synchronizationSource;
    MediaTrackStats track;

    public long getBytesReceived() { return bytesReceived; }
    public CodecStats getCodec() { return codec; }
    public long getFirCount() { return firCount; }
    public long getNackCount() { return nackCount; }
    public int getJitter() { return jitter; }
    public long getPacketsLost() { return packetsLost; }
    public long getPacketsReceived() { return packetsReceived; }
    public long getPliCount() { return pliCount; }
    public long getSliCount() { return sliCount; }
    public long getSynchronizationSource() { return synchronizationSource; }
    public MediaTrackStats getTrack() { return track; }
}
