// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.android;

import fm.icelink.Future;
import fm.icelink.Promise;
import fm.icelink.SourceInput;
import fm.icelink.VideoConfig;
import fm.icelink.VideoSource;

/** Video from the front or back camera, shown in the preview. */
public class CameraSource extends VideoSource {
    private static final SourceInput FRONT = new SourceInput("1", "Front camera");
    private static final SourceInput BACK = new SourceInput("0", "Back camera");
    private final CameraPreview preview;
    private final VideoConfig config;
    private SourceInput input = FRONT;

    public CameraSource(CameraPreview preview, VideoConfig config) {
        this.preview = preview;
        this.config = config;
    }

    public SourceInput getFrontInput() { return FRONT; }

    public SourceInput getBackInput() { return BACK; }

    public Future<Object> changeInput(SourceInput input) {
        this.input = input;
        return Promise.resolveNow();
    }
}
