/*
 * Supplies an Initializer for the injection graph by calling
 * InitializerModule.provideNetworkConnectivityStateInitializer with an Application, an Api and a
 * FirebaseAnalytics. Each get() reads the three providers in that order and passes the values to
 * the module method. A null result is rejected with a NullPointerException. The static create and
 * provideInstance methods give the same result without needing a factory object. The factory
 * stores only the module and the providers, never a built Initializer, so every request runs the
 * module method again.
 */
package com.torbevik.di.module;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torbevik.generated.Api;
import com.torbevik.initializer.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializerModule_ProvideNetworkConnectivityStateInitializerFactory implements Factory<Initializer> {
  private final InitializerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Api> apiProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public InitializerModule_ProvideNetworkConnectivityStateInitializerFactory(InitializerModule module,
      Provider<Application> applicationProvider, Provider<Api> apiProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public Initializer get() {
    return provideInstance(module, applicationProvider, apiProvider, firebaseAnalyticsProvider);
  }

  public static Initializer provideInstance(InitializerModule module,
      Provider<Application> applicationProvider, Provider<Api> apiProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Arguments are evaluated left to right. If the Api provider throws, the FirebaseAnalytics
    // provider is never read and the module method is not called.
    return proxyProvideNetworkConnectivityStateInitializer(module, applicationProvider.get(), apiProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static InitializerModule_ProvideNetworkConnectivityStateInitializerFactory create(
      InitializerModule module, Provider<Application> applicationProvider,
      Provider<Api> apiProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new InitializerModule_ProvideNetworkConnectivityStateInitializerFactory(module, applicationProvider, apiProvider, firebaseAnalyticsProvider);
  }

  public static Initializer proxyProvideNetworkConnectivityStateInitializer(InitializerModule instance,
      Application application, Api api, FirebaseAnalytics firebaseAnalytics) {
    // checkNotNull returns a non-null value unchanged. A null from the module method becomes a
    // NullPointerException carrying this message, so null never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideNetworkConnectivityStateInitializer(application, api, firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
