/*
 * Injects six dependencies into a TermsCategoriesPresenter that has already been built. Each
 * provider passed at construction is read once per injectMembers call. The dialog registry comes
 * first; it belongs to the base presenter and is set through the base injector. It is followed by
 * the controller, AmWell manager, consumer manager, flow model registry and dispatcher declared on
 * the presenter. Each static setter does a single assignment, so the presenter's fields are
 * package-visible and other code in the package can fill them individually.
 */
package com.torbevik.amwell.ui.terms;

import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellManager;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.TermsCategoriesController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsCategoriesPresenter_MembersInjector implements MembersInjector<TermsCategoriesPresenter> {
  /**
   * Fields match constructor parameters one for one. Resolving is deferred, so the same injector
   * can fill many presenters, each receiving whatever its provider returns at that moment.
   */
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<TermsCategoriesController> controllerProvider;

  private final Provider<AmWellManager> amWellManagerProvider;

  private final Provider<AmWellConsumerManager> amWellConsumerManagerProvider;

  private final Provider<AndroidFlowModelRegistry> flowModelRegistryProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public TermsCategoriesPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<TermsCategoriesController> controllerProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
    this.amWellManagerProvider = amWellManagerProvider;
    this.amWellConsumerManagerProvider = amWellConsumerManagerProvider;
    this.flowModelRegistryProvider = flowModelRegistryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Thin factory over the constructor with no checks: a null provider is accepted here and only
   * fails with a NullPointerException when injectMembers calls get on it.
   */
  public static MembersInjector<TermsCategoriesPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<TermsCategoriesController> controllerProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<AmWellConsumerManager> amWellConsumerManagerProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    return new TermsCategoriesPresenter_MembersInjector(dialogRegistryProvider, controllerProvider, amWellManagerProvider, amWellConsumerManagerProvider, flowModelRegistryProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(TermsCategoriesPresenter instance) {
    // A failure partway through leaves the presenter half-filled. If the AmWell manager provider
    // throws, the dialog registry and controller are set and the other three fields are untouched.
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
    injectAmWellManager(instance, amWellManagerProvider.get());
    injectAmWellConsumerManager(instance, amWellConsumerManagerProvider.get());
    injectFlowModelRegistry(instance, flowModelRegistryProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectController(TermsCategoriesPresenter instance,
      TermsCategoriesController controller) {
    instance.controller = controller;
  }

  public static void injectAmWellManager(TermsCategoriesPresenter instance,
      AmWellManager amWellManager) {
    instance.amWellManager = amWellManager;
  }

  public static void injectAmWellConsumerManager(TermsCategoriesPresenter instance,
      AmWellConsumerManager amWellConsumerManager) {
    instance.amWellConsumerManager = amWellConsumerManager;
  }

  /**
   * Direct write with no null check; a null registry is stored as given.
   */
  public static void injectFlowModelRegistry(TermsCategoriesPresenter instance,
      AndroidFlowModelRegistry flowModelRegistry) {
    instance.flowModelRegistry = flowModelRegistry;
  }

  public static void injectDispatcher(TermsCategoriesPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
