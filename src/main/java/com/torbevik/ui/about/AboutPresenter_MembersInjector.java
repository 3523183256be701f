/*
 * Fills four fields of an AboutPresenter from providers kept since construction: the action
 * dispatcher, login controller, branding data store and settings controller. On every call,
 * injectMembers asks each provider for a value and passes it to a static setter that assigns the
 * field directly, so those fields cannot be private in AboutPresenter.
 */
package com.torbevik.ui.about;

import com.torbevik.generated.LoginController;
import com.torbevik.generated.SettingsController;
import com.torbevik.ui.base.branding.IBrandingDataStore;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  /**
   * Providers are stored unread, and nothing is fetched until injectMembers runs.
   */
  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<LoginController> controllerProvider;

  private final Provider<IBrandingDataStore> brandingDataStoreProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  public AboutPresenter_MembersInjector(Provider<IActionDispatcher> dispatcherProvider,
      Provider<LoginController> controllerProvider,
      Provider<IBrandingDataStore> brandingDataStoreProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.controllerProvider = controllerProvider;
    this.brandingDataStoreProvider = brandingDataStoreProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  /**
   * Same as the constructor. The four provider types differ, so arguments given in the wrong order
   * fail to compile.
   */
  public static MembersInjector<AboutPresenter> create(
      Provider<IActionDispatcher> dispatcherProvider, Provider<LoginController> controllerProvider,
      Provider<IBrandingDataStore> brandingDataStoreProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new AboutPresenter_MembersInjector(dispatcherProvider, controllerProvider, brandingDataStoreProvider, settingsControllerProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    // Fields are set in this order. If a provider's get throws, the later fields stay unset.
    injectDispatcher(instance, dispatcherProvider.get());
    injectController(instance, controllerProvider.get());
    injectBrandingDataStore(instance, brandingDataStoreProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  /**
   * Plain assignment, so a second call overwrites the field and a null argument is stored as is.
   */
  public static void injectDispatcher(AboutPresenter instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectController(AboutPresenter instance, LoginController controller) {
    instance.controller = controller;
  }

  public static void injectBrandingDataStore(AboutPresenter instance,
      IBrandingDataStore brandingDataStore) {
    instance.brandingDataStore = brandingDataStore;
  }

  public static void injectSettingsController(AboutPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
