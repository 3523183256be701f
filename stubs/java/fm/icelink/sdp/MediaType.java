// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.sdp;

import fm.icelink.StreamType;

public final class MediaType {
    public static String fromStreamType(StreamType type) {
        return type == StreamType.Audio ? "audio" : type == StreamType.Video ? "video" : "application";
    }
}
