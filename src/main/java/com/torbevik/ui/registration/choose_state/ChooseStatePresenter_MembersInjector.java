/*
 * Fills the four dependency fields of a ChooseStatePresenter from Dagger providers after the
 * presenter has been built. The injector keeps one Provider per field, given once through the
 * constructor or the static create factory. Each injectMembers call asks every provider for a
 * value and passes it to the matching static setter, which writes the presenter field directly.
 * Because those setters are public and static, any one field can also be set on its own without
 * building the injector.
 */
package com.torbevik.ui.registration.choose_state;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.ChooseStateController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseStatePresenter_MembersInjector implements MembersInjector<ChooseStatePresenter> {
  private final Provider<ChooseStateController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<AWSDK> awsdkProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  public ChooseStatePresenter_MembersInjector(
      Provider<ChooseStateController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider, Provider<AWSDK> awsdkProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.awsdkProvider = awsdkProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  public static MembersInjector<ChooseStatePresenter> create(
      Provider<ChooseStateController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider, Provider<AWSDK> awsdkProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new ChooseStatePresenter_MembersInjector(controllerProvider, analyticsReporterProvider, awsdkProvider, amWellDataStoreProvider);
  }

  /**
   * Calls get on each provider once per presenter, in the order controller, analytics reporter,
   * SDK, data store, so injecting two presenters asks each provider twice. If a provider throws,
   * the fields after it stay unset.
   */
  @Override
  public void injectMembers(ChooseStatePresenter instance) {
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectAwsdk(instance, awsdkProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  public static void injectController(ChooseStatePresenter instance,
      ChooseStateController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(ChooseStatePresenter instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the field null.
   */
  public static void injectAwsdk(ChooseStatePresenter instance, AWSDK awsdk) {
    instance.awsdk = awsdk;
  }

  public static void injectAmWellDataStore(ChooseStatePresenter instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }
}
