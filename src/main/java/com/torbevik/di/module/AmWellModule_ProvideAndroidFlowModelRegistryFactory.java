/*
 * Supplies a flow model registry straight from the module's no-argument provide method, with a
 * null check. The factory depends on nothing but the module and stores no result, so each get()
 * calls the module again.
 */
package com.torbevik.di.module;

import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmWellModule_ProvideAndroidFlowModelRegistryFactory implements Factory<AndroidFlowModelRegistry> {
  private final AmWellModule module;

  public AmWellModule_ProvideAndroidFlowModelRegistryFactory(AmWellModule module) {
    this.module = module;
  }

  @Override
  public AndroidFlowModelRegistry get() {
    return provideInstance(module);
  }

  public static AndroidFlowModelRegistry provideInstance(AmWellModule module) {
    return proxyProvideAndroidFlowModelRegistry(module);
  }

  public static AmWellModule_ProvideAndroidFlowModelRegistryFactory create(AmWellModule module) {
    return new AmWellModule_ProvideAndroidFlowModelRegistryFactory(module);
  }

  public static AndroidFlowModelRegistry proxyProvideAndroidFlowModelRegistry(AmWellModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAndroidFlowModelRegistry(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
