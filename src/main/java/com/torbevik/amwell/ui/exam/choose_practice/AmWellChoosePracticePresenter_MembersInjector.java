/*
 * Populates an AmWellChoosePracticePresenter with its dialog registry, screen controller, practice
 * provider manager, action dispatcher and settings controller. Of the five providers captured by
 * the constructor, the dialog registry goes through BasePlatformPresenter_MembersInjector because
 * that field belongs to the base presenter. The other four are assigned through this class's
 * static inject methods. Those methods also serve callers that already hold a value and want to
 * set one field without a provider.
 */
package com.torbevik.amwell.ui.exam.choose_practice;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AmWellChoosePracticeController;
import com.torbevik.generated.SettingsController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellChoosePracticePresenter_MembersInjector implements MembersInjector<AmWellChoosePracticePresenter> {
  /**
   * Feeds the inherited dialogRegistry field rather than a field declared on this presenter
   * itself.
   */
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<AmWellChoosePracticeController> controllerProvider;

  private final Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  public AmWellChoosePracticePresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider, 
      Provider<AmWellChoosePracticeController> controllerProvider, 
      Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider, 
      Provider<IActionDispatcher> dispatcherProvider, 
      Provider<SettingsController> settingsControllerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
    this.amWellPracticeProviderManagerProvider = amWellPracticeProviderManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  /**
   * Static factory that returns the injector as the MembersInjector interface; it only calls the
   * constructor with the same five providers in the same order.
   */
  public static MembersInjector<AmWellChoosePracticePresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider, 
      Provider<AmWellChoosePracticeController> controllerProvider, 
      Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider, 
      Provider<IActionDispatcher> dispatcherProvider, 
      Provider<SettingsController> settingsControllerProvider) {
    return new AmWellChoosePracticePresenter_MembersInjector(dialogRegistryProvider, controllerProvider, amWellPracticeProviderManagerProvider, dispatcherProvider, settingsControllerProvider);
  }

  @Override
  public void injectMembers(AmWellChoosePracticePresenter instance) {
    // Order follows the field list: the base registry first, then the four presenter fields. A
    // get() that throws leaves the fields after it unassigned.
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
    injectAmWellPracticeProviderManager(instance, amWellPracticeProviderManagerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  public static void injectController(AmWellChoosePracticePresenter instance,
      AmWellChoosePracticeController controller) {
    // Overwrites any existing controller reference, so calling injectMembers twice replaces all
    // five fields with whatever the providers return on that call.
    instance.controller = controller;
  }

  public static void injectAmWellPracticeProviderManager(
      AmWellChoosePracticePresenter instance,
      AmWellPracticeProviderManager amWellPracticeProviderManager) {
    instance.amWellPracticeProviderManager = amWellPracticeProviderManager;
  }

  public static void injectDispatcher(AmWellChoosePracticePresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectSettingsController(AmWellChoosePracticePresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
