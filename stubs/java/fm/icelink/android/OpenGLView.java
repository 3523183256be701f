// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.android;

import android.content.Context;
import android.view.View;

import fm.icelink.LayoutScale;
import fm.icelink.VideoBuffer;

/** The view video frames are drawn in. Drawing is the native OpenGL renderer's work, absent here. */
public class OpenGLView extends View {
    private final LayoutScale scale;

    public OpenGLView(Context context, LayoutScale scale) {
        super(context);
        this.scale = scale;
    }

    public LayoutScale getScale() { return scale; }

    public void render(VideoBuffer buffer) {
    }
}
