/*
 * Fills a TermsDetailedPresenter with two dependencies, each read from a provider held since
 * construction: first the dialog registry declared on the base presenter, set through the base
 * injector, and then the presenter's own controller.
 */
package com.torbevik.amwell.ui.terms;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.TermsDetailedController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsDetailedPresenter_MembersInjector implements MembersInjector<TermsDetailedPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<TermsDetailedController> controllerProvider;

  public TermsDetailedPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<TermsDetailedController> controllerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<TermsDetailedPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<TermsDetailedController> controllerProvider) {
    return new TermsDetailedPresenter_MembersInjector(dialogRegistryProvider, controllerProvider);
  }

  /**
   * Each provider is asked again on every call, so injecting a second presenter makes a fresh
   * request to both. A throw from the registry provider leaves the controller unset.
   */
  @Override
  public void injectMembers(TermsDetailedPresenter instance) {
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(TermsDetailedPresenter instance,
      TermsDetailedController controller) {
    instance.controller = controller;
  }
}
