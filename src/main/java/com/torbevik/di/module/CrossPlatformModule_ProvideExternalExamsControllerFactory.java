/*
 * Provides ExternalExamsController by combining a CrossPlatformModule with a Provider of Api.
 * Every get() takes an Api from the provider and calls provideExternalExamsController. Whether
 * instances repeat is up to the module and the provider, since this class keeps nothing.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ExternalExamsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideExternalExamsControllerFactory implements Factory<ExternalExamsController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideExternalExamsControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExternalExamsController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Body shared by get(); it is static, so it needs no factory instance.
   */
  public static ExternalExamsController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideExternalExamsController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideExternalExamsControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideExternalExamsControllerFactory(module, apiProvider);
  }

  public static ExternalExamsController proxyProvideExternalExamsController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideExternalExamsController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
