/*
 * Fills a GenderPresenter's controller and analytics reporter fields. Both providers are kept from
 * construction and are asked for values only inside injectMembers.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.GenderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenderPresenter_MembersInjector implements MembersInjector<GenderPresenter> {
  private final Provider<GenderController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public GenderPresenter_MembersInjector(
      Provider<GenderController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<GenderPresenter> create(
      Provider<GenderController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new GenderPresenter_MembersInjector(controllerProvider, analyticsReporterProvider);
  }

  /**
   * The controller is fetched and set before the reporter, so a throwing controller provider
   * leaves the reporter field as it was. Calling this again replaces both fields.
   */
  @Override
  public void injectMembers(GenderPresenter instance) {
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * These setters write fields directly and can be used one at a time. Renaming the presenter's
   * field or making it private breaks this class.
   */
  public static void injectController(
      GenderPresenter instance, GenderController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(
      GenderPresenter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
