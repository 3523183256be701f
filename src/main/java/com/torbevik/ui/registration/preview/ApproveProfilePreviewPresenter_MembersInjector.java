/*
 * Injects an ApproveProfilePreviewPresenter whose fields come from three levels. The dialog
 * registry and the storage helper belong to its base presenters and are set through those
 * injectors' static setters, while only the controller is set here. The three providers are stored
 * at construction or through create and read again on every injectMembers call.
 */
package com.torbevik.ui.registration.preview;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.ConfirmUserDetailsController;
import com.torbevik.generated.StorageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApproveProfilePreviewPresenter_MembersInjector implements MembersInjector<ApproveProfilePreviewPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<ConfirmUserDetailsController> controllerProvider;

  public ApproveProfilePreviewPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<ConfirmUserDetailsController> controllerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ApproveProfilePreviewPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<ConfirmUserDetailsController> controllerProvider) {
    return new ApproveProfilePreviewPresenter_MembersInjector(dialogRegistryProvider, storageHelperProvider, controllerProvider);
  }

  /**
   * Base fields go first, dialog registry then storage helper, then the controller. This injector
   * calls the base setters itself rather than the base injector, so a field added to a base
   * presenter also needs its provider and setter call added here.
   */
  @Override
  public void injectMembers(ApproveProfilePreviewPresenter instance) {
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BaseProfilePresenter_MembersInjector.injectStorageHelper(instance, storageHelperProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ApproveProfilePreviewPresenter instance,
      ConfirmUserDetailsController controller) {
    instance.controller = controller;
  }
}
