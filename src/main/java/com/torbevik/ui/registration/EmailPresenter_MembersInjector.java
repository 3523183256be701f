/*
 * Fills an EmailPresenter's controller and analytics reporter fields from two providers captured
 * when the injector is built. Each provider is asked for its value only when injectMembers runs.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.EmailController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailPresenter_MembersInjector implements MembersInjector<EmailPresenter> {
  private final Provider<EmailController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public EmailPresenter_MembersInjector(
      Provider<EmailController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<EmailPresenter> create(
      Provider<EmailController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new EmailPresenter_MembersInjector(controllerProvider, analyticsReporterProvider);
  }

  /**
   * Calls get once per provider per call, controller first. Repeat calls overwrite both fields,
   * and a failure in the first get skips the second assignment.
   */
  @Override
  public void injectMembers(EmailPresenter instance) {
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be visible to this package. The static form
   * lets callers set just this one field.
   */
  public static void injectController(
      EmailPresenter instance, EmailController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(
      EmailPresenter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
