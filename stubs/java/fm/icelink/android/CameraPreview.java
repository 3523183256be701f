// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.android;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fm.icelink.LayoutScale;

/** The view the camera preview shows in; the camera itself is a device, absent here. */
public class CameraPreview {
    private final FrameLayout view;
    private final LayoutScale scale;

    public CameraPreview(Context context, LayoutScale scale) {
        view = new FrameLayout(context);
        this.scale = scale;
    }

    public View getView() { return view; }
}
