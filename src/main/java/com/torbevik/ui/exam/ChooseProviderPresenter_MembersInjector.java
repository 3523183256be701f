/*
 * Populates the controller and settings-controller fields of a ChooseProviderPresenter that has
 * already been built. The providers are captured once by the constructor or the create factory.
 * injectMembers reads one value from each and routes it to the static setter for that field.
 */
package com.torbevik.ui.exam;

import com.torbevik.generated.ChooseProviderController;
import com.torbevik.generated.SettingsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseProviderPresenter_MembersInjector implements MembersInjector<ChooseProviderPresenter> {
  private final Provider<ChooseProviderController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  public ChooseProviderPresenter_MembersInjector(
      Provider<ChooseProviderController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.controllerProvider = controllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<ChooseProviderPresenter> create(
      Provider<ChooseProviderController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new ChooseProviderPresenter_MembersInjector(controllerProvider, settingsControllerProvider);
  }

  /**
   * The controller is set first, then the settings controller. Because get is called here rather
   * than in the constructor, each injection sees the provider's value at that moment.
   */
  @Override
  public void injectMembers(ChooseProviderPresenter instance) {
    injectController(instance, controllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  /**
   * The setter does a plain field write, so the presenter field cannot be private or final, and a
   * null argument is stored as null.
   */
  public static void injectController(ChooseProviderPresenter instance,
      ChooseProviderController controller) {
    instance.controller = controller;
  }

  public static void injectSettingsController(ChooseProviderPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
