/*
 * Turns requests for an OfflineExamReflectionController into calls on CrossPlatformModule. For
 * each request it gets an Api from the injected provider, passes it to
 * provideOfflineExamReflectionController, and rejects a null result with a NullPointerException.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.OfflineExamReflectionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideOfflineExamReflectionControllerFactory implements Factory<OfflineExamReflectionController> {
  private final CrossPlatformModule module;

  /**
   * This is a Provider, not an Api instance, so the Api is looked up lazily at each get rather
   * than once when the factory is built.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideOfflineExamReflectionControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public OfflineExamReflectionController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * The steps run in a fixed order: apiProvider.get runs first, and only then does the module
   * method run. A failure in the provider therefore stops the call before the module is reached.
   */
  public static OfflineExamReflectionController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideOfflineExamReflectionController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideOfflineExamReflectionControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideOfflineExamReflectionControllerFactory(module, apiProvider);
  }

  public static OfflineExamReflectionController proxyProvideOfflineExamReflectionController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideOfflineExamReflectionController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
