// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class VideoFormat {
    private static final VideoFormat i420 = new VideoFormat("I420");
    private final String name;

    public VideoFormat(String name) {
        this.name = name;
    }

    public static VideoFormat getI420() { return i420; }

    public static String getI420Name() { return i420.name; }

    public String getName() { return name; }
}
