/*
 * Sets the controller and analyticsReporter fields of a ChooseInsurerPresenter from two Dagger
 * providers. injectMembers fetches one value from each and hands it to a static setter that writes
 * the field.
 */
package com.torbevik.ui.registration.choose_insurer;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.ChooseInsurerController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseInsurerPresenter_MembersInjector implements MembersInjector<ChooseInsurerPresenter> {
  private final Provider<ChooseInsurerController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  /**
   * Stores both providers unchanged; nothing is requested from them until injectMembers is called.
   */
  public ChooseInsurerPresenter_MembersInjector(
      Provider<ChooseInsurerController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<ChooseInsurerPresenter> create(
      Provider<ChooseInsurerController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new ChooseInsurerPresenter_MembersInjector(controllerProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(ChooseInsurerPresenter instance) {
    // The controller is fetched and assigned first, then the analytics reporter; each get() runs
    // once per call, and a repeated call replaces both fields.
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Plain field assignment, so the field must be visible from this package; a null argument is
   * stored unchanged.
   */
  public static void injectController(
      ChooseInsurerPresenter instance, ChooseInsurerController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(
      ChooseInsurerPresenter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
