/*
 * Fills a PhoneNumberPresenter's controller and analytics reporter from two providers. Both are
 * captured at construction and resolved only in injectMembers, with one get apiece.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.PhoneNumberController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneNumberPresenter_MembersInjector
    implements MembersInjector<PhoneNumberPresenter> {
  private final Provider<PhoneNumberController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public PhoneNumberPresenter_MembersInjector(
      Provider<PhoneNumberController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  /**
   * Static factory that matches the constructor's parameter order.
   */
  public static MembersInjector<PhoneNumberPresenter> create(
      Provider<PhoneNumberController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new PhoneNumberPresenter_MembersInjector(
        controllerProvider, analyticsReporterProvider);
  }

  /**
   * Sets the controller first, then the reporter. A second call fetches both again and overwrites
   * them, and a failed first get leaves the reporter unset.
   */
  @Override
  public void injectMembers(PhoneNumberPresenter instance) {
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Assigns directly into the presenter, so its controller field cannot be private. A null
   * instance throws NullPointerException.
   */
  public static void injectController(
      PhoneNumberPresenter instance, PhoneNumberController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(
      PhoneNumberPresenter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
