/*
 * Injects dependencies into an AmWellVisitFinishedPresenter that has already been created. Five
 * stored Providers are each resolved once per injectMembers call. The dialog registry goes into
 * the base presenter through BasePlatformPresenter_MembersInjector, and the controller, context
 * provider, visit manager and dispatcher go through the static setters below. The controller type
 * is AmWellWaitingRoomController, the same type the waiting-room presenter receives.
 */
package com.torbevik.amwell.ui.exam.waiting_room;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellVisitManager;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AmWellWaitingRoomController;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellVisitFinishedPresenter_MembersInjector implements MembersInjector<AmWellVisitFinishedPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<AmWellWaitingRoomController> controllerProvider;

  /**
   * The field's type is Provider<ContextProvider>, so calling get() returns the ContextProvider
   * object itself, not a second layer of provider.
   */
  private final Provider<ContextProvider> contextProvider;

  private final Provider<AmWellVisitManager> amWellVisitManagerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public AmWellVisitFinishedPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellWaitingRoomController> controllerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellVisitManager> amWellVisitManagerProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
    this.contextProvider = contextProvider;
    this.amWellVisitManagerProvider = amWellVisitManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Matches the constructor one-for-one. All five Provider types differ, so the compiler rejects
   * arguments passed out of order.
   */
  public static MembersInjector<AmWellVisitFinishedPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellWaitingRoomController> controllerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AmWellVisitManager> amWellVisitManagerProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    return new AmWellVisitFinishedPresenter_MembersInjector(dialogRegistryProvider, controllerProvider, contextProvider, amWellVisitManagerProvider, dispatcherProvider);
  }

  /**
   * Calls get() on each provider in sequence and performs no null checks. An exception from any
   * provider stops the remaining assignments, leaving those fields as they were.
   */
  @Override
  public void injectMembers(AmWellVisitFinishedPresenter instance) {
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectAmWellVisitManager(instance, amWellVisitManagerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  /**
   * Writes directly to the presenter's field, so the field must not be private. The setter is
   * public and static so another injector can call it without an instance of this class.
   */
  public static void injectController(AmWellVisitFinishedPresenter instance,
      AmWellWaitingRoomController controller) {
    instance.controller = controller;
  }

  public static void injectContextProvider(AmWellVisitFinishedPresenter instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectAmWellVisitManager(AmWellVisitFinishedPresenter instance,
      AmWellVisitManager amWellVisitManager) {
    instance.amWellVisitManager = amWellVisitManager;
  }

  public static void injectDispatcher(AmWellVisitFinishedPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
