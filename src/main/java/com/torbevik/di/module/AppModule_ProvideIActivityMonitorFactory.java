/*
 * Supplies an IActivityMonitor from AppModule.provideIActivityMonitor, a call with no
 * dependencies, routed from get() through provideInstance to the proxy method, which refuses null.
 */
package com.torbevik.di.module;

import com.torbevik.generated.IActivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIActivityMonitorFactory implements Factory<IActivityMonitor> {
  private final AppModule module;

  public AppModule_ProvideIActivityMonitorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IActivityMonitor get() {
    return provideInstance(module);
  }

  public static IActivityMonitor provideInstance(AppModule module) {
    return proxyProvideIActivityMonitor(module);
  }

  public static AppModule_ProvideIActivityMonitorFactory create(AppModule module) {
    return new AppModule_ProvideIActivityMonitorFactory(module);
  }

  public static IActivityMonitor proxyProvideIActivityMonitor(AppModule instance) {
    // Runs on every get(); whether the same IActivityMonitor comes back each time depends on the
    // module method alone.
    return Preconditions.checkNotNull(instance.provideIActivityMonitor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
