/*
 * Dagger factory that yields an IServiceController by calling the CrossPlatformModule's
 * provideServiceController with an Api taken from the provider. The chain get() to provideInstance
 * to the proxy runs on every call, with no caching, and create() builds the factory from the same
 * two inputs.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.IServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideServiceControllerFactory implements Factory<IServiceController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideServiceControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public IServiceController get() {
    return provideInstance(module, apiProvider);
  }

  public static IServiceController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideServiceController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideServiceControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideServiceControllerFactory(module, apiProvider);
  }

  public static IServiceController proxyProvideServiceController(CrossPlatformModule instance, Api api) {
    // A null result becomes a NullPointerException with this message, so callers never receive
    // null.
    return Preconditions.checkNotNull(instance.provideServiceController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
