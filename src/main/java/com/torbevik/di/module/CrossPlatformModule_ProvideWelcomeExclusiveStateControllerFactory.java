/*
 * Supplies WelcomeExclusiveStateController objects to Dagger by passing an Api from apiProvider to
 * CrossPlatformModule.provideWelcomeExclusiveStateController. The instance method get() and the
 * static provideInstance and proxy methods form one chain, so the null check in the proxy covers
 * every route.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.WelcomeExclusiveStateController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideWelcomeExclusiveStateControllerFactory implements Factory<WelcomeExclusiveStateController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideWelcomeExclusiveStateControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Nothing is cached, so each call makes a fresh Api lookup and a fresh module call.
   */
  @Override
  public WelcomeExclusiveStateController get() {
    return provideInstance(module, apiProvider);
  }

  public static WelcomeExclusiveStateController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideWelcomeExclusiveStateController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideWelcomeExclusiveStateControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideWelcomeExclusiveStateControllerFactory(module, apiProvider);
  }

  public static WelcomeExclusiveStateController proxyProvideWelcomeExclusiveStateController(
      CrossPlatformModule instance, Api api) {
    // A null controller causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWelcomeExclusiveStateController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
