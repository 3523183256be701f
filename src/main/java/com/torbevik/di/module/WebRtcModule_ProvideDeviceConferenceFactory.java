/*
 * Builds a TytoConference through WebRtcModule.provideDeviceConference. It takes the same five
 * dependency types as the clinician factory but calls a different module method, so the two
 * bindings stay separate. The providers passed at construction are resolved only when get()
 * reaches provideInstance. The resolved values then go to proxyProvideDeviceConference, which
 * calls the module and rejects null. Every get() produces a fresh module call, with no caching in
 * this class.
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

public final class WebRtcModule_ProvideDeviceConferenceFactory implements Factory<TytoConference> {
  private final WebRtcModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsController> controllerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<IServiceController> serviceControllerProvider;

  /**
   * Only stores the providers; none of them is queried until get() is called, so building the
   * factory does not build any dependency.
   */
  public WebRtcModule_ProvideDeviceConferenceFactory(WebRtcModule module,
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
    // Arguments are evaluated left to right, so Context is resolved first and IServiceController
    // last; an exception from any provider aborts the call before the module is reached.
    return proxyProvideDeviceConference(module, contextProvider.get(), controllerProvider.get(), gsonProvider.get(), activityMonitorProvider.get(), serviceControllerProvider.get());
  }

  public static WebRtcModule_ProvideDeviceConferenceFactory create(WebRtcModule module,
      Provider<Context> contextProvider, Provider<SettingsController> controllerProvider,
      Provider<Gson> gsonProvider, Provider<ActivityMonitor> activityMonitorProvider,
      Provider<IServiceController> serviceControllerProvider) {
    return new WebRtcModule_ProvideDeviceConferenceFactory(module, contextProvider, controllerProvider, gsonProvider, activityMonitorProvider, serviceControllerProvider);
  }

  public static TytoConference proxyProvideDeviceConference(WebRtcModule instance, Context context,
      SettingsController controller, Gson gson, ActivityMonitor activityMonitor,
      IServiceController serviceController) {
    // Static, so callers with already-resolved dependencies can reach the module directly; a null
    // result still throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDeviceConference(context, controller, gson, activityMonitor, serviceController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
