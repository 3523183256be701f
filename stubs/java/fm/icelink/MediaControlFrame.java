// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** An RTCP control frame. */
public abstract class MediaControlFrame {
}
