/*
 * Populates an AmWellWaitingRoomPresenter's fields from seven Providers kept since construction.
 * Each injectMembers call resolves every provider once, in a fixed order. The dialog registry is
 * set first through BasePlatformPresenter_MembersInjector. The controller, visit manager,
 * practice-provider manager, context provider, dispatcher and activity monitor are then written by
 * the static setters below. The controller comes from the same AmWellWaitingRoomController binding
 * that AmWellVisitFinishedPresenter_MembersInjector uses.
 */
package com.torbevik.amwell.ui.exam.waiting_room;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager;
import com.torbevik.amwell.core.managers.AmWellVisitManager;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AmWellWaitingRoomController;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellWaitingRoomPresenter_MembersInjector implements MembersInjector<AmWellWaitingRoomPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<AmWellWaitingRoomController> controllerProvider;

  private final Provider<AmWellVisitManager> amWellVisitManagerProvider;

  private final Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider;

  /**
   * The field holds a Provider<ContextProvider>, so get() yields the ContextProvider itself. The
   * field name lacks the usual Provider suffix only because the resolved type already carries it.
   */
  private final Provider<ContextProvider> contextProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  /**
   * Only stores the handles; no dependency is resolved here, so building the injector has no
   * effect on the bindings.
   */
  public AmWellWaitingRoomPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellWaitingRoomController> controllerProvider,
      Provider<AmWellVisitManager> amWellVisitManagerProvider,
      Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
    this.amWellVisitManagerProvider = amWellVisitManagerProvider;
    this.amWellPracticeProviderManagerProvider = amWellPracticeProviderManagerProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityMonitorProvider = activityMonitorProvider;
  }

  /**
   * Equivalent to the constructor. The seven parameters keep the same order as the constructor.
   * Their types are all different, so a misplaced argument is a compile error.
   */
  public static MembersInjector<AmWellWaitingRoomPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellWaitingRoomController> controllerProvider,
      Provider<AmWellVisitManager> amWellVisitManagerProvider,
      Provider<AmWellPracticeProviderManager> amWellPracticeProviderManagerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    return new AmWellWaitingRoomPresenter_MembersInjector(dialogRegistryProvider, controllerProvider, amWellVisitManagerProvider, amWellPracticeProviderManagerProvider, contextProvider, dispatcherProvider, activityMonitorProvider);
  }

  /**
   * Each injection resolves all seven providers again, so injecting the same presenter twice can
   * swap in new objects for unscoped bindings. A provider that throws stops the sequence, and the
   * later fields are left untouched. A null result is stored as is.
   */
  @Override
  public void injectMembers(AmWellWaitingRoomPresenter instance) {
    // The inherited field is set first, through the base injector's public static setter, before
    // any of this presenter's own fields.
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
    injectAmWellVisitManager(instance, amWellVisitManagerProvider.get());
    injectAmWellPracticeProviderManager(instance, amWellPracticeProviderManagerProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectActivityMonitor(instance, activityMonitorProvider.get());
  }

  /**
   * These setters assign fields directly, which requires the presenter's fields to be reachable
   * from this package. Making any of them private breaks the matching setter.
   */
  public static void injectController(AmWellWaitingRoomPresenter instance,
      AmWellWaitingRoomController controller) {
    instance.controller = controller;
  }

  public static void injectAmWellVisitManager(AmWellWaitingRoomPresenter instance,
      AmWellVisitManager amWellVisitManager) {
    instance.amWellVisitManager = amWellVisitManager;
  }

  public static void injectAmWellPracticeProviderManager(AmWellWaitingRoomPresenter instance,
      AmWellPracticeProviderManager amWellPracticeProviderManager) {
    instance.amWellPracticeProviderManager = amWellPracticeProviderManager;
  }

  public static void injectContextProvider(AmWellWaitingRoomPresenter instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectDispatcher(AmWellWaitingRoomPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectActivityMonitor(AmWellWaitingRoomPresenter instance,
      ActivityMonitor activityMonitor) {
    instance.activityMonitor = activityMonitor;
  }
}
