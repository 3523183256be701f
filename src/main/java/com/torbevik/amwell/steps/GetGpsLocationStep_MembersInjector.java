/*
 * Fills a GetGpsLocationStep with the base-step dialog registry and context provider, through
 * BasePlatformStep_MembersInjector, and with an AndroidLocationManager set by the static method
 * here. Nothing is fetched until injectMembers runs, and each run fetches again.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.core.location.AndroidLocationManager;
import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetGpsLocationStep_MembersInjector implements MembersInjector<GetGpsLocationStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<AndroidLocationManager> locationManagerProvider;

  public GetGpsLocationStep_MembersInjector(Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AndroidLocationManager> locationManagerProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<GetGpsLocationStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider,
      Provider<AndroidLocationManager> locationManagerProvider) {
    return new GetGpsLocationStep_MembersInjector(dialogRegistryProvider, contextProvider, locationManagerProvider);
  }

  /**
   * Base-step fields are set before the location manager. If the location-manager provider throws,
   * the step is left with its base fields set but no location manager from this call.
   */
  @Override
  public void injectMembers(GetGpsLocationStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * Writes the field directly, without a copy or null check. Calling it alone replaces just the
   * location manager.
   */
  public static void injectLocationManager(GetGpsLocationStep instance,
      AndroidLocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
