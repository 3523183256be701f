package com.taldavo.sdk.internal.viewmodel;

import androidx.databinding.BaseObservable;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.visit.poll.BaseVisitPoller;
import com.taldavo.sdk.internal.visitconsole.visit.VisitContainer;
import com.taldavo.sdk.internal.visitconsole.visit.VisitPollState;

import io.reactivex.subjects.PublishSubject;

/**
 * Base ViewModel for ALL visits, both conference and video, both provider and participant.
 *
 * @param <D> The poller type
 * @param <V> The visit type
 */
public abstract class VisitViewModel<D extends BaseVisitPoller<?, ?, V>, V extends AbsIdEntity> extends BaseObservable {

   /**
    * Stays null until the first connect(), so every method that uses the delegate requires
    * connect() to have run first.
    */
   protected D delegate = null;
   protected VisitPollState visitState;

   /**
    * Constructor.
    */
   public VisitViewModel() {
      this.visitState = new VisitPollState();
   }

   /**
    * Derived classes must create and return the poller delegate for visit load.
    * Poller will be initiated by {@link #connect(AWSDKImpl, VisitContainer, String)}
    *
    * @return The delegate poller
    */
   public abstract D createDelegate(AWSDKImpl sdkImpl, VisitContainer visitContainer, String visitId);

   /**
    * Returns the state of the visit
    *
    * @return The visit's state
    */
   public VisitPollState getVisitState() {
      return visitState;
   }

   /**
    * Connects the poller to the visit. The delegate is created only on the first call.
    * Poll will be initiated by {@link BaseVisitPoller BaseVisitPoll}.
    *
    * @param sdkImpl        The SDK
    * @param visitContainer The visit container to check on conference not found.
    * @param visitIdString  The ID of the visit to load.
    * @return The poller will emit change events, including the initial visit load, here
    */
   public PublishSubject connect(AWSDKImpl sdkImpl, VisitContainer visitContainer, String visitIdString) {
      // Later calls reuse the first delegate, so the container and visit ID passed then are
      // ignored, and loading starts only once.
      if (delegate == null) {
         delegate = createDelegate(sdkImpl, visitContainer, visitIdString);
         visitState.resetPollFailureCount();
      }
      // Polling is restarted with the same state object on every call, including repeat calls.
      return delegate.startPolling(visitState);
   }

   /**
    * Disconnects the visit.
    */
   public void dispose() {
      // Throws NullPointerException if connect() was never called.
      delegate.dispose();
   }

   /**
    * Returns the current visit.
    *
    * @return The visit in the view model
    */
   public V getVisit() {
      // Depends on the delegate, so this is only valid after connect().
      return delegate.getVisit();
   }

   /**
    * Sends a message to the remote log.
    */
   public void sendRemoteLog(String reason) {
      delegate.logRemote(reason);
   }

}
