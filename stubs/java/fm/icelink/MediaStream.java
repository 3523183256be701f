// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** An audio or video stream, sending from local media and receiving into remote media. */
public abstract class MediaStream extends Stream {
    private final LocalMedia localMedia;
    private final RemoteMedia remoteMedia;
    private BandwidthAdaptationPolicy bandwidthAdaptationPolicy = BandwidthAdaptationPolicy.Disabled;

    protected MediaStream(LocalMedia localMedia, RemoteMedia remoteMedia) {
        this.localMedia = localMedia;
        this.remoteMedia = remoteMedia;
    }

    public void setBandwidthAdaptationPolicy(BandwidthAdaptationPolicy policy) {
        bandwidthAdaptationPolicy = policy;
    }
}
