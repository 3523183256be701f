/*
 * Stand-in for nucleus-support-v7 3.0.0's nucleus.view.NucleusAppCompatActivity, whose served build
 * extends the old support library's AppCompatActivity: the same presenter lifecycle on AndroidX,
 * through the served core's PresenterLifecycleDelegate and ReflectionPresenterFactory.
 */
package nucleus.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nucleus.factory.PresenterFactory;
import nucleus.factory.ReflectionPresenterFactory;
import nucleus.presenter.Presenter;

public abstract class NucleusAppCompatActivity<P extends Presenter> extends AppCompatActivity implements ViewWithPresenter<P> {

    private static final String PRESENTER_STATE_KEY = "presenter_state";

    private final PresenterLifecycleDelegate<P> presenterDelegate =
            new PresenterLifecycleDelegate<>(ReflectionPresenterFactory.<P>fromViewClass(getClass()));

    public PresenterFactory<P> getPresenterFactory() {
        return presenterDelegate.getPresenterFactory();
    }

    public void setPresenterFactory(PresenterFactory<P> presenterFactory) {
        presenterDelegate.setPresenterFactory(presenterFactory);
    }

    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            presenterDelegate.onRestoreInstanceState(savedInstanceState.getBundle(PRESENTER_STATE_KEY));
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterDelegate.onResume(this);
    }

    /**
     * With no onPause override, the view is dropped only here, so the presenter keeps its view
     * while the activity is paused; Nucleus's own activity drops it in onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenterDelegate.onDropView();
        presenterDelegate.onDestroy(!isChangingConfigurations());
    }
}
