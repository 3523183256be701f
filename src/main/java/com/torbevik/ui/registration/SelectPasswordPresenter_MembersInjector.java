/*
 * Fills the api, controller, settingsController and analyticsReporter fields of a
 * SelectPasswordPresenter from four Dagger providers. The injector only holds the providers.
 * injectMembers takes one value from each provider and passes it to a static setter that writes
 * the field directly. The static setters can also be called on their own to set a single field
 * without any provider.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.Api;
import com.torbevik.generated.SelectPasswordController;
import com.torbevik.generated.SettingsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so building the injector fetches nothing; values are
 * requested only when injectMembers runs.
 */
public final class SelectPasswordPresenter_MembersInjector implements MembersInjector<SelectPasswordPresenter> {
  private final Provider<Api> apiProvider;

  private final Provider<SelectPasswordController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  /**
   * Keeps each provider exactly as passed, with no null check; a null provider shows up only
   * later, as a NullPointerException when injectMembers calls get() on it.
   */
  public SelectPasswordPresenter_MembersInjector(Provider<Api> apiProvider,
      Provider<SelectPasswordController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.apiProvider = apiProvider;
    this.controllerProvider = controllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor, and doing
   * nothing beyond calling it.
   */
  public static MembersInjector<SelectPasswordPresenter> create(Provider<Api> apiProvider,
      Provider<SelectPasswordController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new SelectPasswordPresenter_MembersInjector(
        apiProvider, controllerProvider, settingsControllerProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(SelectPasswordPresenter instance) {
    // Calls get() once per provider on each call, in the order api, controller, settings
    // controller, analytics reporter; calling injectMembers again on the same presenter fetches
    // from all four again and overwrites every field.
    injectApi(instance, apiProvider.get());
    injectController(instance, controllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Plain field assignment, so the presenter's field must be visible from this package; a null
   * argument is stored as is.
   */
  public static void injectApi(SelectPasswordPresenter instance, Api api) {
    instance.api = api;
  }

  public static void injectController(
      SelectPasswordPresenter instance, SelectPasswordController controller) {
    instance.controller = controller;
  }

  public static void injectSettingsController(
      SelectPasswordPresenter instance, SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  public static void injectAnalyticsReporter(
      SelectPasswordPresenter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
