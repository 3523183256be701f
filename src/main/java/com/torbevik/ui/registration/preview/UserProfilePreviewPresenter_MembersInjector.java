/*
 * Injects a UserProfilePreviewPresenter with seven values from Dagger providers. Two of them, the
 * dialog registry and the storage helper, belong to its base presenters and are set through those
 * injectors' static setters. The other five are its own: the profile preview controller, patients
 * controller, settings controller, analytics reporter and data store. The constructor and create
 * take the seven providers in the same order as the fields, and injectMembers reads each one once
 * per presenter and writes it through a setter.
 */
package com.torbevik.ui.registration.preview;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.ProfilePreviewController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfilePreviewPresenter_MembersInjector implements MembersInjector<UserProfilePreviewPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<ProfilePreviewController> controllerProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  /**
   * Each parameter has a different provided type, and Java generics are invariant, so a misordered
   * call to this constructor or to create fails to compile instead of wiring the wrong value.
   */
  public UserProfilePreviewPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<ProfilePreviewController> controllerProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.controllerProvider = controllerProvider;
    this.patientsControllerProvider = patientsControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  public static MembersInjector<UserProfilePreviewPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<ProfilePreviewController> controllerProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new UserProfilePreviewPresenter_MembersInjector(dialogRegistryProvider, storageHelperProvider, controllerProvider, patientsControllerProvider, settingsControllerProvider, analyticsReporterProvider, amWellDataStoreProvider);
  }

  /**
   * Order is base fields first, then controller, patients controller, settings controller,
   * analytics reporter and data store. Because get runs just before each write, a provider that
   * throws leaves the presenter with every field set before it and none after it.
   */
  @Override
  public void injectMembers(UserProfilePreviewPresenter instance) {
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BaseProfilePresenter_MembersInjector.injectStorageHelper(instance, storageHelperProvider.get());
    injectController(instance, controllerProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  public static void injectController(UserProfilePreviewPresenter instance,
      ProfilePreviewController controller) {
    instance.controller = controller;
  }

  /**
   * Like the other setters here, this is a plain field write with no null check, so passing null
   * clears the field.
   */
  public static void injectPatientsController(UserProfilePreviewPresenter instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }

  public static void injectSettingsController(UserProfilePreviewPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  public static void injectAnalyticsReporter(UserProfilePreviewPresenter instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Public and static, so this one field can be set without building the injector or its seven
   * providers.
   */
  public static void injectAmWellDataStore(UserProfilePreviewPresenter instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }
}
