/*
 * Supplies OnlineSessionController instances to Dagger. Each get asks the provider for an Api and
 * passes it to the module's provideOnlineSessionController, with a null check on the returned
 * value.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.OnlineSessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideOnlineSessionControllerFactory implements Factory<OnlineSessionController> {
  /**
   * Holds the module whose provide method builds the controller. The proxy receives it as its
   * instance argument.
   */
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideOnlineSessionControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * No result is stored, so every call reaches the module again, and also the Api provider.
   */
  @Override
  public OnlineSessionController get() {
    return provideInstance(module, apiProvider);
  }

  public static OnlineSessionController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideOnlineSessionController(module, apiProvider.get());
  }

  /**
   * A static counterpart to the constructor that takes the same two arguments and returns a new
   * factory.
   */
  public static CrossPlatformModule_ProvideOnlineSessionControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideOnlineSessionControllerFactory(module, apiProvider);
  }

  public static OnlineSessionController proxyProvideOnlineSessionController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideOnlineSessionController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
