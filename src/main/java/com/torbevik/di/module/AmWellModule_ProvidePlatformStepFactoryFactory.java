/*
 * Supplies a platform step factory from the module's no-argument provide method and refuses a null
 * result. With no dependencies and no cache, each get() is one call to the module.
 */
package com.torbevik.di.module;

import com.torbevik.generated.PlatformStepFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmWellModule_ProvidePlatformStepFactoryFactory implements Factory<PlatformStepFactory> {
  private final AmWellModule module;

  public AmWellModule_ProvidePlatformStepFactoryFactory(AmWellModule module) {
    this.module = module;
  }

  @Override
  public PlatformStepFactory get() {
    return provideInstance(module);
  }

  public static PlatformStepFactory provideInstance(AmWellModule module) {
    return proxyProvidePlatformStepFactory(module);
  }

  public static AmWellModule_ProvidePlatformStepFactoryFactory create(AmWellModule module) {
    return new AmWellModule_ProvidePlatformStepFactoryFactory(module);
  }

  public static PlatformStepFactory proxyProvidePlatformStepFactory(AmWellModule instance) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlatformStepFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
