/*
 * Fills seven dependencies of a WaitingRoomPresenter: the action dispatcher, the waiting-room,
 * device, pairing and settings controllers, an analytics reporter and an activity monitor. The
 * constructor, which create simply calls, stores a provider for each. injectMembers reads every
 * provider once per call and hands the value to the matching static inject method. Those methods
 * assign the presenter's fields directly, so they also serve a caller that already has the objects
 * and needs no providers.
 */
package com.torbevik.ui.online_exam;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.DeviceController;
import com.torbevik.generated.DevicePairingController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.WaitingRoomController;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitingRoomPresenter_MembersInjector implements MembersInjector<WaitingRoomPresenter> {
  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<WaitingRoomController> controllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePairingController> pairingControllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  /**
   * The seven providers have seven different types, so a wrong argument order fails to compile
   * rather than injecting the wrong object.
   */
  public WaitingRoomPresenter_MembersInjector(Provider<IActionDispatcher> dispatcherProvider,
      Provider<WaitingRoomController> controllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePairingController> pairingControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.controllerProvider = controllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.pairingControllerProvider = pairingControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.activityMonitorProvider = activityMonitorProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it does nothing beyond
   * creating the object.
   */
  public static MembersInjector<WaitingRoomPresenter> create(
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<WaitingRoomController> controllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePairingController> pairingControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    return new WaitingRoomPresenter_MembersInjector(dispatcherProvider, controllerProvider, deviceControllerProvider, pairingControllerProvider, settingsControllerProvider, analyticsReporterProvider, activityMonitorProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(WaitingRoomPresenter instance) {
    // The dispatcher is injected first and the activity monitor last; if a provider throws
    // partway, only the fields before it have been assigned.
    injectDispatcher(instance, dispatcherProvider.get());
    injectController(instance, controllerProvider.get());
    // get() is called on every injection, so two presenters share a DeviceController only if the
    // provider returns the same object each time.
    injectDeviceController(instance, deviceControllerProvider.get());
    injectPairingController(instance, pairingControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectActivityMonitor(instance, activityMonitorProvider.get());
  }

  /**
   * Assigns without a null check on either argument: a null presenter throws NullPointerException,
   * and a null dispatcher is stored as is.
   */
  public static void injectDispatcher(WaitingRoomPresenter instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectController(WaitingRoomPresenter instance,
      WaitingRoomController controller) {
    instance.controller = controller;
  }

  public static void injectDeviceController(WaitingRoomPresenter instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectPairingController(WaitingRoomPresenter instance,
      DevicePairingController pairingController) {
    instance.pairingController = pairingController;
  }

  public static void injectSettingsController(WaitingRoomPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  public static void injectAnalyticsReporter(WaitingRoomPresenter instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Replaces any activity monitor already on the presenter, so calling it after injectMembers
   * overrides the provider's value.
   */
  public static void injectActivityMonitor(WaitingRoomPresenter instance,
      ActivityMonitor activityMonitor) {
    instance.activityMonitor = activityMonitor;
  }
}
