/*
 * Builds a TytoConference through WebRtcModule.provideClinicianConference, supplying a Context,
 * SettingsController, Gson, ActivityMonitor and IServiceController. The five providers are held
 * from construction. get() passes them to provideInstance, which resolves each one and hands the
 * values to proxyProvideClinicianConference, where the module is called and a null result is
 * rejected. No conference is cached here, so each get() asks the module for a new one.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.torbevik.generated.IServiceController;
import com.torbevik.generated.SettingsController;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.web_rtc.TytoConference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebRtcModule_ProvideClinicianConferenceFactory implements Factory<TytoConference> {
  private final WebRtcModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsController> controllerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<IServiceController> serviceControllerProvider;

  /**
   * The five dependencies appear in the same sequence in create, this constructor,
   * provideInstance, the proxy method and the module call, so any reordering has to be made in all
   * of them.
   */
  public WebRtcModule_ProvideClinicianConferenceFactory(WebRtcModule module,
      Provider<Context> contextProvider, Provider<SettingsController> controllerProvider,
      Provider<Gson> gsonProvider, Provider<ActivityMonitor> activityMonitorProvider,
      Provider<IServiceController> serviceControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
    this.gsonProvider = gsonProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.serviceControllerProvider = serviceControllerProvider;
  }

  @Override
  public TytoConference get() {
    return provideInstance(module, contextProvider, controllerProvider, gsonProvider, activityMonitorProvider, serviceControllerProvider);
  }

  public static TytoConference provideInstance(WebRtcModule module,
      Provider<Context> contextProvider, Provider<SettingsController> controllerProvider,
      Provider<Gson> gsonProvider, Provider<ActivityMonitor> activityMonitorProvider,
      Provider<IServiceController> serviceControllerProvider) {
    // Java evaluates arguments left to right, so the providers are queried in the order Context,
    // SettingsController, Gson, ActivityMonitor, IServiceController. If one throws, the later ones
    // are never resolved.
    return proxyProvideClinicianConference(module, contextProvider.get(), controllerProvider.get(), gsonProvider.get(), activityMonitorProvider.get(), serviceControllerProvider.get());
  }

  public static WebRtcModule_ProvideClinicianConferenceFactory create(WebRtcModule module,
      Provider<Context> contextProvider, Provider<SettingsController> controllerProvider,
      Provider<Gson> gsonProvider, Provider<ActivityMonitor> activityMonitorProvider,
      Provider<IServiceController> serviceControllerProvider) {
    return new WebRtcModule_ProvideClinicianConferenceFactory(module, contextProvider, controllerProvider, gsonProvider, activityMonitorProvider, serviceControllerProvider);
  }

  public static TytoConference proxyProvideClinicianConference(WebRtcModule instance,
      Context context, SettingsController controller, Gson gson, ActivityMonitor activityMonitor,
      IServiceController serviceController) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideClinicianConference(context, controller, gson, activityMonitor, serviceController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
