/*
 * Sets four fields of an AcademySubstepVideoPresenter from providers kept since construction: the
 * academy, settings and device controllers, and a locale helper. Every time injectMembers runs, it
 * calls get on each provider and passes each value to a static setter that assigns the field
 * directly, so none of these fields can be private.
 */
package com.torbevik.ui.academy;

import com.torbevik.generated.AcademyController;
import com.torbevik.generated.DeviceController;
import com.torbevik.generated.LocaleHelper;
import com.torbevik.generated.SettingsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcademySubstepVideoPresenter_MembersInjector implements MembersInjector<AcademySubstepVideoPresenter> {
  private final Provider<AcademyController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public AcademySubstepVideoPresenter_MembersInjector(
      Provider<AcademyController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.controllerProvider = controllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  /**
   * Same order as the constructor. Each provider type differs, so a swap fails to compile.
   */
  public static MembersInjector<AcademySubstepVideoPresenter> create(
      Provider<AcademyController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new AcademySubstepVideoPresenter_MembersInjector(controllerProvider, settingsControllerProvider, deviceControllerProvider, localeHelperProvider);
  }

  @Override
  public void injectMembers(AcademySubstepVideoPresenter instance) {
    // Fields fill in this order. A throwing provider leaves the fields after it unchanged, so the
    // presenter may hold a mix of new and old values.
    injectController(instance, controllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectLocaleHelper(instance, localeHelperProvider.get());
  }

  public static void injectController(AcademySubstepVideoPresenter instance,
      AcademyController controller) {
    instance.controller = controller;
  }

  public static void injectSettingsController(AcademySubstepVideoPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  /**
   * Can be used alone to replace only the device controller, and null is stored as is.
   */
  public static void injectDeviceController(AcademySubstepVideoPresenter instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  /**
   * Plain field write, so a later injection overwrites the locale helper.
   */
  public static void injectLocaleHelper(AcademySubstepVideoPresenter instance,
      LocaleHelper localeHelper) {
    instance.localeHelper = localeHelper;
  }
}
