/*
 * Produces PatientsController instances for Dagger by forwarding an Api from the injected provider
 * to CrossPlatformModule.providePatientsController. The result is checked for null before it is
 * returned.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.PatientsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvidePatientsControllerFactory implements Factory<PatientsController> {
  private final CrossPlatformModule module;

  /**
   * This provider is resolved during each get call, not stored as an Api. Changing it to an eager
   * value would alter when the Api is created.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvidePatientsControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PatientsController get() {
    return provideInstance(module, apiProvider);
  }

  public static PatientsController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvidePatientsController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvidePatientsControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvidePatientsControllerFactory(module, apiProvider);
  }

  /**
   * A null controller from the module stops here with a NullPointerException.
   */
  public static PatientsController proxyProvidePatientsController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.providePatientsController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
