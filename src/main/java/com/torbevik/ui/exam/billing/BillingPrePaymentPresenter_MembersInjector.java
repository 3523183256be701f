/*
 * Supplies a BillingPrePaymentPresenter with its controller and settings controller through
 * Dagger's MembersInjector interface. Providers are stored at construction and queried only inside
 * injectMembers. That method fetches the controller first, then the settings controller, and
 * assigns each through a static setter.
 */
package com.torbevik.ui.exam.billing;

import com.torbevik.generated.BillingPrePaymentController;
import com.torbevik.generated.SettingsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingPrePaymentPresenter_MembersInjector implements MembersInjector<BillingPrePaymentPresenter> {
  private final Provider<BillingPrePaymentController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  public BillingPrePaymentPresenter_MembersInjector(
      Provider<BillingPrePaymentController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.controllerProvider = controllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<BillingPrePaymentPresenter> create(
      Provider<BillingPrePaymentController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new BillingPrePaymentPresenter_MembersInjector(controllerProvider, settingsControllerProvider);
  }

  @Override
  public void injectMembers(BillingPrePaymentPresenter instance) {
    // If the first get throws, the settings controller is never fetched, and both fields keep
    // their previous values.
    injectController(instance, controllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  public static void injectController(BillingPrePaymentPresenter instance,
      BillingPrePaymentController controller) {
    instance.controller = controller;
  }

  /**
   * Sets only settingsController; it can be called without creating an injector.
   */
  public static void injectSettingsController(BillingPrePaymentPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
