/*
 * Sets the controller, analyticsReporter and awsdk fields of a ChooseCountryPresenter from three
 * Dagger providers. injectMembers fetches one value from each provider in that order and passes it
 * to a static setter that writes the field directly. The setters can also be used one at a time
 * without the injector.
 */
package com.torbevik.ui.registration.chooseCountry;

import com.taldavo.sdk.AWSDK;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.ChooseCountryController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCountryPresenter_MembersInjector implements MembersInjector<ChooseCountryPresenter> {
  private final Provider<ChooseCountryController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<AWSDK> awsdkProvider;

  /**
   * The AWSDK provider is stored next to the other two; no SDK value is requested until
   * injectMembers runs, so constructing the injector does not touch the SDK.
   */
  public ChooseCountryPresenter_MembersInjector(
      Provider<ChooseCountryController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider, Provider<AWSDK> awsdkProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.awsdkProvider = awsdkProvider;
  }

  public static MembersInjector<ChooseCountryPresenter> create(
      Provider<ChooseCountryController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider, Provider<AWSDK> awsdkProvider) {
    return new ChooseCountryPresenter_MembersInjector(
        controllerProvider, analyticsReporterProvider, awsdkProvider);
  }

  @Override
  public void injectMembers(ChooseCountryPresenter instance) {
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    // The SDK value is fetched last, after the controller and analytics reporter have been
    // assigned; each provider's get() runs once per injectMembers call, and a repeated call
    // overwrites all three fields.
    injectAwsdk(instance, awsdkProvider.get());
  }

  public static void injectController(
      ChooseCountryPresenter instance, ChooseCountryController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(
      ChooseCountryPresenter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Assigns the awsdk field with no check, so a null argument is stored as is; it can be called
   * alone to put an SDK object on a presenter without any provider.
   */
  public static void injectAwsdk(ChooseCountryPresenter instance, AWSDK awsdk) {
    instance.awsdk = awsdk;
  }
}
