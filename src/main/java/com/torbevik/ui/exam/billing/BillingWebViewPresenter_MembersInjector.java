/*
 * Sets the single controller field of an existing BillingWebViewPresenter through Dagger's
 * MembersInjector interface, fetching the controller from the stored provider each time
 * injectMembers runs.
 */
package com.torbevik.ui.exam.billing;

import com.torbevik.generated.BillingWebViewController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingWebViewPresenter_MembersInjector implements MembersInjector<BillingWebViewPresenter> {
  private final Provider<BillingWebViewController> controllerProvider;

  public BillingWebViewPresenter_MembersInjector(
      Provider<BillingWebViewController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<BillingWebViewPresenter> create(
      Provider<BillingWebViewController> controllerProvider) {
    return new BillingWebViewPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(BillingWebViewPresenter instance) {
    // With a null instance, get still runs first; the NullPointerException comes only at the field
    // write inside injectController.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(BillingWebViewPresenter instance,
      BillingWebViewController controller) {
    instance.controller = controller;
  }
}
