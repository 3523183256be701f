/*
 * Supplies a ConferenceSessionPresenter with its session, device and patient controllers, action
 * dispatcher, activity monitor and two TytoConference objects. The constructor captures seven
 * providers, and injectMembers draws one value from each and assigns it to the matching presenter
 * field through the static inject methods. The injector keeps no state beyond the providers, so
 * one instance can serve any number of presenters. Each presenter receives whatever every provider
 * returns at the moment of its injection.
 */
package com.torbevik.ui.online_exam;

import com.torbevik.generated.DeviceController;
import com.torbevik.generated.OnlineSessionController;
import com.torbevik.generated.PatientsController;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.web_rtc.TytoConference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConferenceSessionPresenter_MembersInjector implements MembersInjector<ConferenceSessionPresenter> {
  private final Provider<OnlineSessionController> controllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  /**
   * Both conference providers have the same type, so only their position tells them apart.
   */
  private final Provider<TytoConference> csConferenceProvider;

  private final Provider<TytoConference> tdConferenceProvider;

  /**
   * Parameter order is the contract: csConferenceProvider is sixth and tdConferenceProvider is
   * seventh. Swapping them would still compile while placing each conference in the other's field.
   */
  public ConferenceSessionPresenter_MembersInjector(
      Provider<OnlineSessionController> controllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<TytoConference> csConferenceProvider,
      Provider<TytoConference> tdConferenceProvider) {
    this.controllerProvider = controllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.patientsControllerProvider = patientsControllerProvider;
    this.csConferenceProvider = csConferenceProvider;
    this.tdConferenceProvider = tdConferenceProvider;
  }

  /**
   * Passes the seven providers through unchanged to the constructor, in the same order.
   */
  public static MembersInjector<ConferenceSessionPresenter> create(
      Provider<OnlineSessionController> controllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<TytoConference> csConferenceProvider,
      Provider<TytoConference> tdConferenceProvider) {
    return new ConferenceSessionPresenter_MembersInjector(controllerProvider, deviceControllerProvider, dispatcherProvider, activityMonitorProvider, patientsControllerProvider, csConferenceProvider, tdConferenceProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(ConferenceSessionPresenter instance) {
    // Injection runs from controller down to tdConference; if any get() throws, the fields
    // assigned earlier stay set and the rest keep their prior values.
    injectController(instance, controllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectActivityMonitor(instance, activityMonitorProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
    // The two conferences come from separate providers, and whether they are the same object
    // depends only on how those providers were bound.
    injectCsConference(instance, csConferenceProvider.get());
    injectTdConference(instance, tdConferenceProvider.get());
  }

  public static void injectController(ConferenceSessionPresenter instance,
      OnlineSessionController controller) {
    instance.controller = controller;
  }

  public static void injectDeviceController(ConferenceSessionPresenter instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectDispatcher(ConferenceSessionPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectActivityMonitor(ConferenceSessionPresenter instance,
      ActivityMonitor activityMonitor) {
    instance.activityMonitor = activityMonitor;
  }

  public static void injectPatientsController(ConferenceSessionPresenter instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }

  /**
   * Plain field assignment with no check, usable on its own to set or replace one conference
   * without touching the other.
   */
  public static void injectCsConference(ConferenceSessionPresenter instance,
      TytoConference csConference) {
    instance.csConference = csConference;
  }

  public static void injectTdConference(ConferenceSessionPresenter instance,
      TytoConference tdConference) {
    instance.tdConference = tdConference;
  }
}
