// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class AudioStream extends MediaStream {
    public AudioStream(LocalMedia localMedia, RemoteMedia remoteMedia) {
        super(localMedia, remoteMedia);
    }
}
