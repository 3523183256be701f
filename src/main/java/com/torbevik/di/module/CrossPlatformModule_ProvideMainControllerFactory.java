/*
 * Produces MainController instances for injection. Each request fetches an Api and runs it through
 * the module's provideMainController, failing at once if nothing comes back.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.MainController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideMainControllerFactory implements Factory<MainController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideMainControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MainController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Takes the provider rather than an Api, so the Api lookup happens on each call. After that
   * lookup, the work is handed to the proxy method.
   */
  public static MainController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideMainController(module, apiProvider.get());
  }

  /**
   * Does the same as the constructor, but as a static entry point for wiring this factory into a
   * component.
   */
  public static CrossPlatformModule_ProvideMainControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideMainControllerFactory(module, apiProvider);
  }

  public static MainController proxyProvideMainController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideMainController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
