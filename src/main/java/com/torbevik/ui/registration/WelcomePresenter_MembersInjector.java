/*
 * Sets the controller and analyticsReporter fields of a WelcomePresenter from two Dagger
 * providers. injectMembers fetches one value from each provider and passes it to a static setter
 * that assigns the field.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.WelcomeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomePresenter_MembersInjector implements MembersInjector<WelcomePresenter> {
  private final Provider<WelcomeController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public WelcomePresenter_MembersInjector(Provider<WelcomeController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<WelcomePresenter> create(
      Provider<WelcomeController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new WelcomePresenter_MembersInjector(controllerProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(WelcomePresenter instance) {
    // The controller is assigned before the analytics reporter, each provider is asked once per
    // call, and a repeated call overwrites both fields with newly fetched values.
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible from this package; it can be called alone
   * without a provider.
   */
  public static void injectController(WelcomePresenter instance, WelcomeController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(
      WelcomePresenter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
