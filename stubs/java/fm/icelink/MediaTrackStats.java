// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class MediaTrackStats extends BaseStats {
    int frameHeight;
    int frameWidth;
    long framesDecoded;
    long framesDropped;
    long framesReceived;
    long framesSent;

    public int getFrameHeight() { return frameHeight; }
    public int getFrameWidth() { return frameWidth; }
    public long getFramesDecoded() { return framesDecoded; }
    public long getFramesDropped() { return framesDropped; }
    public long getFramesReceived() { return framesReceived; }
    public long getFramesSent() { return framesSent; }
}
