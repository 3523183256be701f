// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.android;

import android.view.View;
import android.view.ViewGroup;

import fm.icelink.LayoutAlignment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lays out a call in a container: the remote views share its width side by side, and the local
 * view floats over them in the bottom-right corner with the float size and margins. View work runs on the main
 * thread.
 */
public class LayoutManager {
    private final ViewGroup container;
    private final Map<String, View> remoteViews = new LinkedHashMap<>();
    private View localView;
    private LayoutAlignment alignment = LayoutAlignment.BottomRight;
    private int floatWidth = 120;
    private int floatHeight = 160;
    private int floatMarginX;
    private int floatMarginY;

    public LayoutManager(ViewGroup container) {
        this.container = container;
        container.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> layout());
    }

    public ViewGroup getContainer() { return container; }

    /**
     * The alignment is stored but layout never reads it, so the local view always floats
     * bottom-right; IceLink's own LayoutManager places the float by this alignment.
     */
    public void setAlignment(LayoutAlignment alignment) { this.alignment = alignment; }

    public void setFloatWidth(int width) { floatWidth = width; relayout(); }

    public void setFloatHeight(int height) { floatHeight = height; relayout(); }

    public void setFloatMarginX(int margin) { floatMarginX = margin; relayout(); }

    public void setFloatMarginY(int margin) { floatMarginY = margin; relayout(); }

    public void setLocalView(View view) {
        Utility.dispatchToMainThread(() -> {
            if (localView != null) container.removeView(localView);
            localView = view;
            container.addView(view);
            layout();
        }, true);
    }

    public void unsetLocalView() {
        Utility.dispatchToMainThread(() -> {
            if (localView != null) container.removeView(localView);
            localView = null;
        }, true);
    }

    public synchronized View getRemoteView(String id) { return remoteViews.get(id); }

    public void addRemoteView(String id, View view) {
        synchronized (this) { remoteViews.put(id, view); }
        Utility.dispatchToMainThread(() -> {
            container.addView(view, 0);
            layout();
        }, true);
    }

    public void removeRemoteView(String id) {
        View view;
        synchronized (this) { view = remoteViews.remove(id); }
        if (view != null) Utility.dispatchToMainThread(() -> { container.removeView(view); layout(); }, true);
    }

    public void removeRemoteViews() {
        for (String id : remoteViews.keySet().toArray(new String[0])) removeRemoteView(id);
    }

    private void relayout() {
        Utility.dispatchToMainThread(this::layout, true);
    }

    private synchronized void layout() {
        int w = container.getWidth();
        int h = container.getHeight();
        int n = remoteViews.size();
        int i = 0;
        for (View v : remoteViews.values()) {
            v.layout(w * i / n, 0, w * (i + 1) / n, h);
            i++;
        }
        if (localView != null) {
            localView.layout(w - floatMarginX - floatWidth, h - floatMarginY - floatHeight, w - floatMarginX, h - floatMarginY);
        }
    }
}
