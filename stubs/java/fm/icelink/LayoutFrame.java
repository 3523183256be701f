// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class LayoutFrame {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public LayoutFrame(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    /** Fits a frame into a container keeping its aspect ratio: inside it (Contain) or over it (Cover). */
    public static LayoutFrame getScaledFrame(LayoutScale scale, int containerWidth, int containerHeight, int frameWidth, int frameHeight) {
        double sx = containerWidth / (double) frameWidth;
        double sy = containerHeight / (double) frameHeight;
        double s = scale == LayoutScale.Cover ? Math.max(sx, sy) : Math.min(sx, sy);
        int w = (int) Math.round(frameWidth * s);
        int h = (int) Math.round(frameHeight * s);
        return new LayoutFrame((containerWidth - w) / 2, (containerHeight - h) / 2, w, h);
    }
}
