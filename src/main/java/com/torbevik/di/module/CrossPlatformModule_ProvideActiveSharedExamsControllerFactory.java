/*
 * Turns an Api into an ActiveSharedExamsController through
 * CrossPlatformModule.provideActiveSharedExamsController, so the module method receives a resolved
 * Api rather than the provider. The instance method get() only forwards its stored module and
 * provider to the static provideInstance, which resolves the Api and then calls the null-checking
 * proxy.
 */
package com.torbevik.di.module;

import com.torbevik.generated.ActiveSharedExamsController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideActiveSharedExamsControllerFactory implements Factory<ActiveSharedExamsController> {
  private final CrossPlatformModule module;

  /**
   * This provider is called once for each controller requested.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideActiveSharedExamsControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveSharedExamsController get() {
    return provideInstance(module, apiProvider);
  }

  public static ActiveSharedExamsController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideActiveSharedExamsController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideActiveSharedExamsControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideActiveSharedExamsControllerFactory(module, apiProvider);
  }

  /**
   * A null result raises NullPointerException with the shown message, so only non-null controllers
   * are returned.
   */
  public static ActiveSharedExamsController proxyProvideActiveSharedExamsController(
      CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideActiveSharedExamsController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
