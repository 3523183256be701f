/*
 * Injects a DeviceNotFoundDialog's pairing controller and analytics reporter through Dagger's
 * MembersInjector. injectMembers obtains one value from each held provider and passes it to a
 * static setter that assigns the dialog's field.
 */
package com.torbevik.ui.base.dialog.tytodialog;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.DevicePairingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceNotFoundDialog_MembersInjector implements MembersInjector<DeviceNotFoundDialog> {
  private final Provider<DevicePairingController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public DeviceNotFoundDialog_MembersInjector(
      Provider<DevicePairingController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<DeviceNotFoundDialog> create(
      Provider<DevicePairingController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new DeviceNotFoundDialog_MembersInjector(controllerProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(DeviceNotFoundDialog instance) {
    // The controller field receives a DevicePairingController and is assigned before the reporter.
    // Each get() is made anew on every call, so repeated injection may assign new objects,
    // depending on the binding.
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectController(DeviceNotFoundDialog instance,
      DevicePairingController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(DeviceNotFoundDialog instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
