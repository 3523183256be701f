/*
 * Sets the controller, analytics reporter and location manager fields of a ChooseZipCodePresenter
 * from three Dagger providers. The providers are kept from construction or from create. Each
 * injectMembers call reads all three and stores the results through the static setters. Those
 * setters write the presenter fields directly, so the fields must be visible from this package.
 */
package com.torbevik.ui.registration.choose_zip;

import com.torbevik.core.location.AndroidLocationManager;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.ChooseZipCodeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseZipCodePresenter_MembersInjector implements MembersInjector<ChooseZipCodePresenter> {
  private final Provider<ChooseZipCodeController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<AndroidLocationManager> locationManagerProvider;

  public ChooseZipCodePresenter_MembersInjector(
      Provider<ChooseZipCodeController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<AndroidLocationManager> locationManagerProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<ChooseZipCodePresenter> create(
      Provider<ChooseZipCodeController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<AndroidLocationManager> locationManagerProvider) {
    return new ChooseZipCodePresenter_MembersInjector(controllerProvider, analyticsReporterProvider, locationManagerProvider);
  }

  /**
   * Reads each provider once per presenter, controller first and location manager last. A null
   * instance fails with NullPointerException at the first field write, after the controller
   * provider has already been asked for a value.
   */
  @Override
  public void injectMembers(ChooseZipCodePresenter instance) {
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectController(ChooseZipCodePresenter instance,
      ChooseZipCodeController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(ChooseZipCodePresenter instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Overwrites any location manager already on the presenter.
   */
  public static void injectLocationManager(ChooseZipCodePresenter instance,
      AndroidLocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
