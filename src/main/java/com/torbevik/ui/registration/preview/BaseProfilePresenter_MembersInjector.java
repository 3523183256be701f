/*
 * Injects the two fields held by BaseProfilePresenter and its own base, for any View type: the
 * dialog registry through BasePlatformPresenter's setter and the storage helper through the setter
 * here. The static injectStorageHelper is also what the three profile preview injectors in this
 * package call for their shared field, so a change to it affects all three.
 */
package com.torbevik.ui.registration.preview;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.StorageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseProfilePresenter_MembersInjector<View> implements MembersInjector<BaseProfilePresenter<View>> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  public BaseProfilePresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<StorageHelper> storageHelperProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  public static <View> MembersInjector<BaseProfilePresenter<View>> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<StorageHelper> storageHelperProvider) {
    return new BaseProfilePresenter_MembersInjector<View>(dialogRegistryProvider, storageHelperProvider);
  }

  @Override
  public void injectMembers(BaseProfilePresenter<View> instance) {
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
  }

  /**
   * Generic in View so that one setter serves any subclass, whatever view type that subclass
   * binds.
   */
  public static <View> void injectStorageHelper(BaseProfilePresenter<View> instance,
      StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }
}
