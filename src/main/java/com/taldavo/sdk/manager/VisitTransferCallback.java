package com.taldavo.sdk.manager;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.entity.visit.VisitContext;

/**
 * Extension of SDKValidatedCallback for visit transfers
 */
public interface VisitTransferCallback extends SDKValidatedCallback<Void, SDKError> {

  /**
   * Called when the provider is unavailable during the transfer process.
   */
  void onProviderUnavailable();

  /**
   * Server side indicates that a visit has been transferred and should replace the current Visit.
   *
   * @param newVisit The new Visit
   */
  void onVisitTransfer(Visit newVisit);


  /**
   * Server side indicates that a new visit context has been created
   *
   * @param newVisitContext The new VisitContext
   */
  void onNewVisitContext(VisitContext newVisitContext);

  /**
   * Called when a new visit should be started
   *
   * @param passingThroughVisit The Visit to start
   */
  void onStartNewVisit(Visit passingThroughVisit);
}
