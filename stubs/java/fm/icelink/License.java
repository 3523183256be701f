// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/**
 * The IceLink licence check. This stand-in holds the key it is given but treats no key as valid:
 * everything that needs a licence (connections, media, conferences) fails as unlicensed.
 */
public final class License {
    private static volatile String key;

    public static void setKey(String k) {
        key = k;
    }

    /** Throws: nothing here is licensed. */
    public static void verify() {
        throw new IllegalStateException(key == null || key.trim().isEmpty()
                ? "IceLink is not licensed: no licence key is set." : "IceLink is not licensed: the licence key is not valid.");
    }
}
