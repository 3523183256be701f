/*
 * Fills three fields of an existing ForwardExamPresenter: its forward-exam controller, settings
 * controller and what-to-do controller. The constructor and create only keep the three providers.
 * injectMembers calls get on each in turn and passes each result to a static setter that assigns
 * the field directly. The setters need those fields to be non-private and non-final within the
 * presenter's package.
 */
package com.torbevik.ui.exam;

import com.torbevik.generated.ForwardExamController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.WhatToDoController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForwardExamPresenter_MembersInjector implements MembersInjector<ForwardExamPresenter> {
  private final Provider<ForwardExamController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<WhatToDoController> whatToDoControllerProvider;

  /**
   * Keeps the providers without calling them, so building the injector fetches no dependencies.
   */
  public ForwardExamPresenter_MembersInjector(
      Provider<ForwardExamController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<WhatToDoController> whatToDoControllerProvider) {
    this.controllerProvider = controllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.whatToDoControllerProvider = whatToDoControllerProvider;
  }

  public static MembersInjector<ForwardExamPresenter> create(
      Provider<ForwardExamController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<WhatToDoController> whatToDoControllerProvider) {
    return new ForwardExamPresenter_MembersInjector(controllerProvider, settingsControllerProvider, whatToDoControllerProvider);
  }

  /**
   * Fetches and assigns in declaration order. If the settings provider throws, the controller
   * field is already set and the what-to-do field is not.
   */
  @Override
  public void injectMembers(ForwardExamPresenter instance) {
    injectController(instance, controllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectWhatToDoController(instance, whatToDoControllerProvider.get());
  }

  /**
   * Stores the argument unchanged, null included.
   */
  public static void injectController(ForwardExamPresenter instance,
      ForwardExamController controller) {
    instance.controller = controller;
  }

  public static void injectSettingsController(ForwardExamPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  public static void injectWhatToDoController(ForwardExamPresenter instance,
      WhatToDoController whatToDoController) {
    instance.whatToDoController = whatToDoController;
  }
}
