/*
 * Injects a TermsListPresenter with a dialog registry, a controller and a flow model registry
 * taken from three providers captured at construction. The dialog registry lives on the base
 * presenter and is set through the base injector, before the two fields declared on this
 * presenter, which the static setters assign directly.
 */
package com.torbevik.amwell.ui.terms;

import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.TermsListController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsListPresenter_MembersInjector implements MembersInjector<TermsListPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<TermsListController> controllerProvider;

  private final Provider<AndroidFlowModelRegistry> flowModelRegistryProvider;

  public TermsListPresenter_MembersInjector(Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<TermsListController> controllerProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
    this.flowModelRegistryProvider = flowModelRegistryProvider;
  }

  /**
   * Passes the three providers straight to the constructor; nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<TermsListPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<TermsListController> controllerProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider) {
    return new TermsListPresenter_MembersInjector(dialogRegistryProvider, controllerProvider, flowModelRegistryProvider);
  }

  @Override
  public void injectMembers(TermsListPresenter instance) {
    // If the controller provider throws, only the dialog registry has been set, and the flow model
    // registry keeps its previous value.
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
    injectFlowModelRegistry(instance, flowModelRegistryProvider.get());
  }

  public static void injectController(TermsListPresenter instance, TermsListController controller) {
    instance.controller = controller;
  }

  /**
   * There is no null check: a null registry is stored unchanged.
   */
  public static void injectFlowModelRegistry(TermsListPresenter instance,
      AndroidFlowModelRegistry flowModelRegistry) {
    instance.flowModelRegistry = flowModelRegistry;
  }
}
