/*
 * Supplies a NamePresenter with a controller and an analytics reporter. The two providers are
 * stored up front, and each is resolved with one get call when injectMembers runs.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.NameController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NamePresenter_MembersInjector implements MembersInjector<NamePresenter> {
  private final Provider<NameController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public NamePresenter_MembersInjector(
      Provider<NameController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<NamePresenter> create(
      Provider<NameController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new NamePresenter_MembersInjector(controllerProvider, analyticsReporterProvider);
  }

  /**
   * Fields are set controller first, then reporter. A null presenter throws NullPointerException
   * only after the controller provider's get has run.
   */
  @Override
  public void injectMembers(NamePresenter instance) {
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectController(
      NamePresenter instance, NameController controller) {
    instance.controller = controller;
  }

  /**
   * Like injectController, this writes the field directly and can be called alone to set only the
   * reporter.
   */
  public static void injectAnalyticsReporter(
      NamePresenter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
