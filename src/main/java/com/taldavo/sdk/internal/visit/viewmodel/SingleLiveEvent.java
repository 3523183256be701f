package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.taldavo.sdk.internal.util.AppLogger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * It only calls the observer if there's an explicit call to setValue().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

  /**
   * Set by every setValue and cleared by the first delivery, so each value reaches at most one
   * observer once.
   */
  private final AtomicBoolean pending = new AtomicBoolean(false);

  private void dispatchIfPending(Observer observer, Object t) {
    // Only the first observer to win the swap gets the value; others registered at the same time
    // get nothing.
    if (pending.compareAndSet(true, false)) {
      observer.onChanged(t);
    }
  }

  @Override
  public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

    // A second observer is still added; this only logs it.
    if (hasActiveObservers()) {
      AppLogger.debug("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
    }

    // Observe the internal MutableLiveData
    super.observe(owner, t -> SingleLiveEvent.this.dispatchIfPending(observer, t));
  }

  @Override
  public void setValue(T t) {
    // The flag must be set before super.setValue, which may notify observers at once.
    pending.set(true);
    super.setValue(t);
  }
}
