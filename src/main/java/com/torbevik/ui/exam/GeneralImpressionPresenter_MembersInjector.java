/*
 * Gives an existing GeneralImpressionPresenter its StartGeneralImpressionController. The injector
 * stores one provider, and injectMembers fetches from it and writes the result into the
 * presenter's controller field via the static setter.
 */
package com.torbevik.ui.exam;

import com.torbevik.generated.StartGeneralImpressionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralImpressionPresenter_MembersInjector implements MembersInjector<GeneralImpressionPresenter> {
  private final Provider<StartGeneralImpressionController> controllerProvider;

  public GeneralImpressionPresenter_MembersInjector(
      Provider<StartGeneralImpressionController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<GeneralImpressionPresenter> create(
      Provider<StartGeneralImpressionController> controllerProvider) {
    return new GeneralImpressionPresenter_MembersInjector(controllerProvider);
  }

  /**
   * Every call asks the provider again, so repeated injection replaces the field with whatever the
   * provider returns at that time; a null presenter throws NullPointerException.
   */
  @Override
  public void injectMembers(GeneralImpressionPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(GeneralImpressionPresenter instance,
      StartGeneralImpressionController controller) {
    instance.controller = controller;
  }
}
