// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.openh264;

import fm.icelink.Future;
import fm.icelink.Promise;

/** Cisco OpenH264 ships native binaries for Android devices only, so it is not supported here. */
public final class Utility {
    public static boolean isSupported() {
        return false;
    }

    public static Future<Object> downloadOpenH264(String path) {
        return Promise.wrapPromise(() -> {
            throw new UnsupportedOperationException("OpenH264 is not supported on this platform.");
        });
    }

    public static String getLoadLibraryName() {
        return "libopenh264.so";
    }
}
