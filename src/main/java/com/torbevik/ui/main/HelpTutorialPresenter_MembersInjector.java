/*
 * Fills the controller and dispatcher fields of a HelpTutorialPresenter after the presenter
 * exists. Two providers are stored at construction, and injectMembers reads each once and passes
 * the value to a static setter that assigns the field. Because the setters write the fields
 * directly, the presenter must keep those fields visible within this package.
 */
package com.torbevik.ui.main;

import com.torbevik.generated.PatientsController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpTutorialPresenter_MembersInjector implements MembersInjector<HelpTutorialPresenter> {
  private final Provider<PatientsController> controllerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public HelpTutorialPresenter_MembersInjector(Provider<PatientsController> controllerProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    this.controllerProvider = controllerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<HelpTutorialPresenter> create(
      Provider<PatientsController> controllerProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    return new HelpTutorialPresenter_MembersInjector(controllerProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(HelpTutorialPresenter instance) {
    // The controller is assigned before the dispatcher, so if the controller provider throws, the
    // dispatcher field is left as it was.
    injectController(instance, controllerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectController(HelpTutorialPresenter instance,
      PatientsController controller) {
    instance.controller = controller;
  }

  public static void injectDispatcher(HelpTutorialPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
