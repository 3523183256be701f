// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class VideoConfig {
    private final int width;
    private final int height;
    private final int frameRate;

    public VideoConfig(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getFrameRate() { return frameRate; }
}
