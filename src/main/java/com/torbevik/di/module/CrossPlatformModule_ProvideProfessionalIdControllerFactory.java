/*
 * Builds ProfessionalIdController instances for Dagger. get pulls an Api from the provider and
 * passes it to the module's provideProfessionalIdController through a proxy that rejects null.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ProfessionalIdController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideProfessionalIdControllerFactory implements Factory<ProfessionalIdController> {
  private final CrossPlatformModule module;

  /**
   * Called once in every get. The Api it returns goes directly to the module method.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideProfessionalIdControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfessionalIdController get() {
    return provideInstance(module, apiProvider);
  }

  public static ProfessionalIdController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideProfessionalIdController(module, apiProvider.get());
  }

  /**
   * Static creation helper with the same arguments as the constructor. It returns a new factory on
   * each call.
   */
  public static CrossPlatformModule_ProvideProfessionalIdControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideProfessionalIdControllerFactory(module, apiProvider);
  }

  /**
   * When the module's result is non-null, checkNotNull returns it unchanged; otherwise the
   * exception message below is raised.
   */
  public static ProfessionalIdController proxyProvideProfessionalIdController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideProfessionalIdController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
