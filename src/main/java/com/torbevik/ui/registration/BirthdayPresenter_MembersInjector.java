/*
 * Fills a BirthdayPresenter's controller and analytics reporter fields. The two providers are
 * stored at construction, and injectMembers fetches one value from each and passes it to the
 * matching static setter.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.BirthdayController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BirthdayPresenter_MembersInjector
    implements MembersInjector<BirthdayPresenter> {
  private final Provider<BirthdayController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public BirthdayPresenter_MembersInjector(
      Provider<BirthdayController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<BirthdayPresenter> create(
      Provider<BirthdayController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new BirthdayPresenter_MembersInjector(controllerProvider, analyticsReporterProvider);
  }

  /**
   * The controller is set before the reporter, so if the controller provider throws, the reporter
   * field is left untouched.
   */
  @Override
  public void injectMembers(BirthdayPresenter instance) {
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Public and static so a single field can be set without running a full injection. The field
   * must remain accessible from this package.
   */
  public static void injectController(
      BirthdayPresenter instance, BirthdayController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(
      BirthdayPresenter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
