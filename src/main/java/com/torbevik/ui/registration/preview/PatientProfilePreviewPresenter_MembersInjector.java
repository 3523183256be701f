/*
 * Injects a PatientProfilePreviewPresenter with four values. The dialog registry and the storage
 * helper belong to its base presenters and go through their injectors' setters. The preview
 * controller and the settings controller are set here. The four providers are kept from
 * construction or create, and each is read once per injectMembers call.
 */
package com.torbevik.ui.registration.preview;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.PatientProfilePreviewController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientProfilePreviewPresenter_MembersInjector implements MembersInjector<PatientProfilePreviewPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<PatientProfilePreviewController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  public PatientProfilePreviewPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<PatientProfilePreviewController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.controllerProvider = controllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<PatientProfilePreviewPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<PatientProfilePreviewController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new PatientProfilePreviewPresenter_MembersInjector(dialogRegistryProvider, storageHelperProvider, controllerProvider, settingsControllerProvider);
  }

  /**
   * Base fields are written before subclass fields, in the same order the other profile injectors
   * use. Each provider's get runs just before its own write, so a provider that throws leaves
   * later fields, such as the settings controller, unset.
   */
  @Override
  public void injectMembers(PatientProfilePreviewPresenter instance) {
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BaseProfilePresenter_MembersInjector.injectStorageHelper(instance, storageHelperProvider.get());
    injectController(instance, controllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  public static void injectController(PatientProfilePreviewPresenter instance,
      PatientProfilePreviewController controller) {
    instance.controller = controller;
  }

  /**
   * Writes the field directly and overwrites any earlier value, so calling injectMembers again
   * replaces both controllers with fresh provider results.
   */
  public static void injectSettingsController(PatientProfilePreviewPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
