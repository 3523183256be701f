/*
 * Assembles the Api object from eleven collaborators, among them the Android Context, an HTTP
 * client, an IActionDispatcher and storage, locale and analytics helpers, by handing them to
 * CrossPlatformModule.provideApi. Each of the eleven providers is held, not resolved, at
 * construction; every get() resolves all of them and passes the results straight through. The call
 * path runs from get() to provideInstance to proxyProvideApi, which rejects a null result.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.Api;
import com.torbevik.generated.HttpPlatformClient;
import com.torbevik.generated.IActivityMonitor;
import com.torbevik.generated.LocaleHelper;
import com.torbevik.generated.NetworkAnalyzer;
import com.torbevik.generated.PlatformDelegate;
import com.torbevik.generated.PlatformStepFactory;
import com.torbevik.generated.StorageHelper;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One factory can serve many get() calls and caches nothing itself, so the resulting Api is shared
 * only as far as the scoping around this factory makes it.
 */
public final class CrossPlatformModule_ProvideApiFactory implements Factory<Api> {
  private final CrossPlatformModule module;

  /**
   * The Context is passed first to provideApi, and the other providers follow in the same order as
   * the module method's parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<HttpPlatformClient> httpProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<IActivityMonitor> activityMonitorProvider;

  private final Provider<NetworkAnalyzer> networkAnalyzerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<PlatformDelegate> platformDelegateProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<AndroidFlowModelRegistry> flowModelRegistryProvider;

  private final Provider<PlatformStepFactory> platformStepFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so constructing this factory triggers no
   * dependency construction and cannot fail on one.
   */
  public CrossPlatformModule_ProvideApiFactory(CrossPlatformModule module,
      Provider<Context> contextProvider, Provider<HttpPlatformClient> httpProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<IActivityMonitor> activityMonitorProvider,
      Provider<NetworkAnalyzer> networkAnalyzerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PlatformDelegate> platformDelegateProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider,
      Provider<PlatformStepFactory> platformStepFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpProvider = httpProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.networkAnalyzerProvider = networkAnalyzerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.platformDelegateProvider = platformDelegateProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.flowModelRegistryProvider = flowModelRegistryProvider;
    this.platformStepFactoryProvider = platformStepFactoryProvider;
  }

  @Override
  public Api get() {
    // Forwards the stored providers to the static path, so resolution and the null check live in
    // one place.
    return provideInstance(module, contextProvider, httpProvider, dispatcherProvider, storageHelperProvider, activityMonitorProvider, networkAnalyzerProvider, analyticsReporterProvider, platformDelegateProvider, localeHelperProvider, flowModelRegistryProvider, platformStepFactoryProvider);
  }

  /**
   * Calls get() on each provider left to right, so dependencies resolve in the order context,
   * http, dispatcher, storage, activity monitor, network analyzer, analytics, platform delegate,
   * locale, flow model registry, step factory; if one throws, the later ones are not resolved and
   * no Api is made.
   */
  public static Api provideInstance(CrossPlatformModule module, Provider<Context> contextProvider,
      Provider<HttpPlatformClient> httpProvider, Provider<IActionDispatcher> dispatcherProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<IActivityMonitor> activityMonitorProvider,
      Provider<NetworkAnalyzer> networkAnalyzerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PlatformDelegate> platformDelegateProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider,
      Provider<PlatformStepFactory> platformStepFactoryProvider) {
    return proxyProvideApi(module, contextProvider.get(), httpProvider.get(), dispatcherProvider.get(), storageHelperProvider.get(), activityMonitorProvider.get(), networkAnalyzerProvider.get(), analyticsReporterProvider.get(), platformDelegateProvider.get(), localeHelperProvider.get(), flowModelRegistryProvider.get(), platformStepFactoryProvider.get());
  }

  /**
   * Takes the same argument order as the constructor and returns a new factory on every call.
   */
  public static CrossPlatformModule_ProvideApiFactory create(CrossPlatformModule module,
      Provider<Context> contextProvider, Provider<HttpPlatformClient> httpProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<IActivityMonitor> activityMonitorProvider,
      Provider<NetworkAnalyzer> networkAnalyzerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PlatformDelegate> platformDelegateProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<AndroidFlowModelRegistry> flowModelRegistryProvider,
      Provider<PlatformStepFactory> platformStepFactoryProvider) {
    return new CrossPlatformModule_ProvideApiFactory(module, contextProvider, httpProvider, dispatcherProvider, storageHelperProvider, activityMonitorProvider, networkAnalyzerProvider, analyticsReporterProvider, platformDelegateProvider, localeHelperProvider, flowModelRegistryProvider, platformStepFactoryProvider);
  }

  /**
   * Lets code that already holds the resolved collaborators build an Api without providers; a null
   * result from provideApi raises NullPointerException carrying the shown message instead of being
   * injected.
   */
  public static Api proxyProvideApi(CrossPlatformModule instance, Context context,
      HttpPlatformClient http, IActionDispatcher dispatcher, StorageHelper storageHelper,
      IActivityMonitor activityMonitor, NetworkAnalyzer networkAnalyzer,
      AnalyticsReporter analyticsReporter, PlatformDelegate platformDelegate,
      LocaleHelper localeHelper, AndroidFlowModelRegistry flowModelRegistry,
      PlatformStepFactory platformStepFactory) {
    return Preconditions.checkNotNull(instance.provideApi(context, http, dispatcher, storageHelper, activityMonitor, networkAnalyzer, analyticsReporter, platformDelegate, localeHelper, flowModelRegistry, platformStepFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
