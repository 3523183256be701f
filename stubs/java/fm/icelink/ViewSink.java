// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** A video sink that shows its frames in a view. */
public abstract class ViewSink<TView> extends VideoSink {
    protected ViewSink(VideoFormat inputFormat) {
        super(inputFormat);
    }

    public abstract TView getView();

    public abstract LayoutScale getViewScale();

    public abstract void setViewScale(LayoutScale viewScale);

    public abstract boolean getViewMirror();

    public abstract void setViewMirror(boolean viewMirror);

    protected abstract void renderBuffer(VideoBuffer buffer);
}
