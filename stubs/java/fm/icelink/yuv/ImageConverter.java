// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.yuv;

import fm.icelink.VideoFormat;
import fm.icelink.VideoPipe;

/** Converts frames to the output format, scaled by the target scale. */
public class ImageConverter extends VideoPipe {
    private double targetScale = 1.0;

    public ImageConverter(VideoFormat outputFormat) {
        super(outputFormat);
    }

    public double getTargetScale() { return targetScale; }

    public void setTargetScale(double targetScale) { this.targetScale = targetScale; }
}
