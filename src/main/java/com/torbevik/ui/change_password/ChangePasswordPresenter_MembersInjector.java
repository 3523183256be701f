/*
 * Assigns the Api, StorageHelper and SettingsController that a ChangePasswordPresenter uses,
 * implementing Dagger's MembersInjector on an already built presenter. create and the constructor
 * only store the three providers. injectMembers then resolves each with get() and routes the value
 * through a static setter that writes the presenter's field.
 */
package com.torbevik.ui.change_password;

import com.torbevik.generated.Api;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.StorageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<Api> apiProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  public ChangePasswordPresenter_MembersInjector(Provider<Api> apiProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.apiProvider = apiProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(Provider<Api> apiProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new ChangePasswordPresenter_MembersInjector(apiProvider, storageHelperProvider, settingsControllerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    // Assignment order is api, storage helper, then settings controller. A failing get() stops the
    // sequence, leaving the later fields untouched.
    injectApi(instance, apiProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument replaces the current api with null.
   */
  public static void injectApi(ChangePasswordPresenter instance, Api api) {
    instance.api = api;
  }

  public static void injectStorageHelper(ChangePasswordPresenter instance,
      StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }

  public static void injectSettingsController(ChangePasswordPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
