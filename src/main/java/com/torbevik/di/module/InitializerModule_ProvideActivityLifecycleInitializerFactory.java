/*
 * Supplies an Initializer to Dagger from InitializerModule.provideActivityLifecycleInitializer,
 * which takes both an Application and an ActivityMonitor. Each get() resolves both providers,
 * application first and monitor second because Java evaluates arguments left to right, then calls
 * the module and rejects a null result. The factory keeps only the module and the two providers,
 * so no Initializer is cached.
 */
package com.torbevik.di.module;

import android.app.Application;

import com.torbevik.initializer.Initializer;
import com.torbevik.ui.router.ActivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializerModule_ProvideActivityLifecycleInitializerFactory implements Factory<Initializer> {
  private final InitializerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved after applicationProvider on each request.
   */
  private final Provider<ActivityMonitor> activityMonitorProvider;

  /**
   * Stores the three arguments as given; nothing is resolved until get().
   */
  public InitializerModule_ProvideActivityLifecycleInitializerFactory(InitializerModule module,
      Provider<Application> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityMonitorProvider = activityMonitorProvider;
  }

  @Override
  public Initializer get() {
    return provideInstance(module, applicationProvider, activityMonitorProvider);
  }

  public static Initializer provideInstance(InitializerModule module,
      Provider<Application> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    return proxyProvideActivityLifecycleInitializer(module, applicationProvider.get(), activityMonitorProvider.get());
  }

  public static InitializerModule_ProvideActivityLifecycleInitializerFactory create(
      InitializerModule module, Provider<Application> applicationProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    return new InitializerModule_ProvideActivityLifecycleInitializerFactory(module, applicationProvider, activityMonitorProvider);
  }

  public static Initializer proxyProvideActivityLifecycleInitializer(InitializerModule instance,
      Application application, ActivityMonitor activityMonitor) {
    // Throws NullPointerException with this message if the module returns null, so the Initializer
    // handed on is non-null.
    return Preconditions.checkNotNull(instance.provideActivityLifecycleInitializer(application, activityMonitor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
