/*
 * Resolves ChooseProviderController for injection. Construction only stores the module and Api
 * provider. Nothing runs until get(), which pulls an Api and calls the module's
 * provideChooseProviderController with it. The factory keeps no instance between calls.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ChooseProviderController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideChooseProviderControllerFactory implements Factory<ChooseProviderController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideChooseProviderControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChooseProviderController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Takes the Provider rather than an Api, so the Api is resolved at lookup time and not when the
   * factory is created.
   */
  public static ChooseProviderController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideChooseProviderController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideChooseProviderControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideChooseProviderControllerFactory(module, apiProvider);
  }

  public static ChooseProviderController proxyProvideChooseProviderController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideChooseProviderController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
