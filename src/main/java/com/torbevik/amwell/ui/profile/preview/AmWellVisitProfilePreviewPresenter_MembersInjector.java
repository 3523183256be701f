/*
 * Fills the four dependencies of an existing AmWellVisitProfilePreviewPresenter, with values taken
 * from four Providers at injection time. The dialog registry goes through the
 * BasePlatformPresenter injector and the storage helper through
 * BaseProfilePresenter_MembersInjector from the registration preview package. The controller and
 * data store go through this file's own static setters.
 */
package com.torbevik.amwell.ui.profile.preview;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AmWellVisitProfilePreviewController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.ui.registration.preview.BaseProfilePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellVisitProfilePreviewPresenter_MembersInjector implements MembersInjector<AmWellVisitProfilePreviewPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<AmWellVisitProfilePreviewController> controllerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  /**
   * Stores the four providers without calling them; their values are requested only inside
   * injectMembers.
   */
  public AmWellVisitProfilePreviewPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<AmWellVisitProfilePreviewController> controllerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.controllerProvider = controllerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  public static MembersInjector<AmWellVisitProfilePreviewPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<AmWellVisitProfilePreviewController> controllerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new AmWellVisitProfilePreviewPresenter_MembersInjector(dialogRegistryProvider, storageHelperProvider, controllerProvider, amWellDataStoreProvider);
  }

  @Override
  public void injectMembers(AmWellVisitProfilePreviewPresenter instance) {
// The sequence is fixed: dialog registry, storage helper, controller, data store. If one provider
// throws, the values after it are not set while those before it remain.
BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BaseProfilePresenter_MembersInjector.injectStorageHelper(instance, storageHelperProvider.get());
    injectController(instance, controllerProvider.get());
    injectAmWellDataStore(instance, amWellDataStoreProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. A null controller
   * is stored as is, and a null instance throws NullPointerException.
   */
  public static void injectController(AmWellVisitProfilePreviewPresenter instance,
      AmWellVisitProfilePreviewController controller) {
    instance.controller = controller;
  }

  /**
   * Same direct write as injectController, with the same null behaviour. Being public and static,
   * it can be called on its own for a single field.
   */
  public static void injectAmWellDataStore(AmWellVisitProfilePreviewPresenter instance,
      AmWellDataStore amWellDataStore) {
    instance.amWellDataStore = amWellDataStore;
  }
}
