package com.taldavo.sdk.internal.console.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.exception.AWSDKInstantiationException;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.videovisit.VisitLifecycle;

/**
 * Base activity of the video console: rebuilds the SDK from the "awsdk" bundle of the launch
 * intent, creates the presenter for the visit or guest href and drives its lifecycle.
 *
 * @param <P> the presenter
 */
public abstract class BaseConsoleActivity<P extends VisitLifecycle> extends AppCompatActivity {

    /**
     * Null until onCreate runs; getPresenter returns null before then.
     */
    private P presenter;

    /**
     * @return the href of the visit or video participant the console was started for
     */
    protected abstract String getVisitOrGuestTitle();

    /**
     * Called once per onCreate, with the SDK restored from the intent and the visit or guest href.
     */
    protected abstract P createPresenter(AWSDK sdk, String href);

    public P getPresenter() {
        return presenter;
    }

    /**
     * The permissions are granted again after the console came back to the front.
     */
    protected void onResumePermissionsOk() {
        presenter.release();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AWSDK sdk;
        try {
            // A failure becomes an unchecked exception, so the activity crashes in onCreate rather
            // than running without a presenter.
            sdk = new AWSDKImpl(getApplicationContext(), getIntent().getBundleExtra("awsdk"));
        } catch (AWSDKInstantiationException e) {
            throw new IllegalStateException("video console could not restore the SDK", e);
        }
        // Every lifecycle method below dereferences presenter, so it must be set before onCreate
        // returns.
        presenter = createPresenter(sdk, getVisitOrGuestTitle());
        presenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        // Presenter is torn down before super.onDestroy, the reverse of the other callbacks, which
        // call super first.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.onRestoreInstanceState(savedInstanceState);
    }
}
