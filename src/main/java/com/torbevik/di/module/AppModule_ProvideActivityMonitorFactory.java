/*
 * Produces an ActivityMonitor by calling AppModule.provideActivityMonitor, which takes no
 * dependencies, through get(), provideInstance and the proxy method in turn; a null result raises
 * a NullPointerException.
 */
package com.torbevik.di.module;

import com.torbevik.ui.router.ActivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideActivityMonitorFactory implements Factory<ActivityMonitor> {
  private final AppModule module;

  public AppModule_ProvideActivityMonitorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ActivityMonitor get() {
    return provideInstance(module);
  }

  public static ActivityMonitor provideInstance(AppModule module) {
    return proxyProvideActivityMonitor(module);
  }

  public static AppModule_ProvideActivityMonitorFactory create(AppModule module) {
    return new AppModule_ProvideActivityMonitorFactory(module);
  }

  public static ActivityMonitor proxyProvideActivityMonitor(AppModule instance) {
    // Called on every get(), so any reuse of one ActivityMonitor depends on the module method, not
    // on this class.
    return Preconditions.checkNotNull(instance.provideActivityMonitor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
