/*
 * Sets the controller and analyticsReporter fields of a UsernamePresenter from two Dagger
 * providers. injectMembers fetches one value from each and writes it through a static setter.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.UsernameController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsernamePresenter_MembersInjector implements MembersInjector<UsernamePresenter> {
  private final Provider<UsernameController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public UsernamePresenter_MembersInjector(Provider<UsernameController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<UsernamePresenter> create(
      Provider<UsernameController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new UsernamePresenter_MembersInjector(controllerProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(UsernamePresenter instance) {
    // The controller is fetched and assigned before the analytics reporter; each get() runs once
    // per injectMembers call, and repeating the call overwrites both fields.
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Direct field write with no check, so the field must be visible from this package and a null
   * argument is stored as is.
   */
  public static void injectController(
      UsernamePresenter instance, UsernameController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(
      UsernamePresenter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
