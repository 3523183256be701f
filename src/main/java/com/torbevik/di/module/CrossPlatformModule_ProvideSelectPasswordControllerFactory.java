/*
 * Dagger factory for a SelectPasswordController, built from a CrossPlatformModule and a Provider
 * of Api. Each get() runs provideInstance, which pulls an Api from the provider and passes it to
 * the static proxy, which in turn calls the module's provideSelectPasswordController. No instance
 * is held here, so each get() produces a fresh module call.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.SelectPasswordController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideSelectPasswordControllerFactory implements Factory<SelectPasswordController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideSelectPasswordControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SelectPasswordController get() {
    return provideInstance(module, apiProvider);
  }

  public static SelectPasswordController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideSelectPasswordController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideSelectPasswordControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideSelectPasswordControllerFactory(module, apiProvider);
  }

  public static SelectPasswordController proxyProvideSelectPasswordController(CrossPlatformModule instance, Api api) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSelectPasswordController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
