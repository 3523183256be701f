// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** One raw picture of a frame. */
public class VideoBuffer {
    private final int width;
    private final int height;
    private final VideoFormat format;

    public VideoBuffer(int width, int height, VideoFormat format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
