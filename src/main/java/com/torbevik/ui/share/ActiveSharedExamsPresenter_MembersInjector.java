/*
 * Supplies an ActiveSharedExamsPresenter with its controller after construction: the provider kept
 * from create is read in injectMembers, and the static injectController performs the field write.
 */
package com.torbevik.ui.share;

import com.torbevik.generated.ActiveSharedExamsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveSharedExamsPresenter_MembersInjector implements MembersInjector<ActiveSharedExamsPresenter> {
  private final Provider<ActiveSharedExamsController> controllerProvider;

  public ActiveSharedExamsPresenter_MembersInjector(
      Provider<ActiveSharedExamsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ActiveSharedExamsPresenter> create(
      Provider<ActiveSharedExamsController> controllerProvider) {
    return new ActiveSharedExamsPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ActiveSharedExamsPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Public and static, so the field can also be set directly with a chosen controller, bypassing
   * the provider entirely.
   */
  public static void injectController(ActiveSharedExamsPresenter instance,
      ActiveSharedExamsController controller) {
    instance.controller = controller;
  }
}
