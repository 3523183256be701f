/*
 * Supplies WelcomeController objects to Dagger: each get() fetches an Api from apiProvider, calls
 * CrossPlatformModule.provideWelcomeController with it, and returns the result after a null check.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.WelcomeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideWelcomeControllerFactory implements Factory<WelcomeController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  /**
   * Only stores its arguments; neither is checked for null here.
   */
  public CrossPlatformModule_ProvideWelcomeControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WelcomeController get() {
    return provideInstance(module, apiProvider);
  }

  public static WelcomeController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideWelcomeController(module, apiProvider.get());
  }

  /**
   * Builds the factory with the given module and provider; no Api is resolved until get() is
   * called.
   */
  public static CrossPlatformModule_ProvideWelcomeControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideWelcomeControllerFactory(module, apiProvider);
  }

  public static WelcomeController proxyProvideWelcomeController(CrossPlatformModule instance,
      Api api) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideWelcomeController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
