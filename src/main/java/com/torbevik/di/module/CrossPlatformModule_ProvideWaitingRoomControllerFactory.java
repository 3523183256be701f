/*
 * Supplies WaitingRoomController objects to Dagger from
 * CrossPlatformModule.provideWaitingRoomController, passing it an Api obtained from apiProvider
 * each time get() runs and refusing a null result.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.WaitingRoomController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and the Api provider; no controller is stored, so every get() reaches the
 * module again.
 */
public final class CrossPlatformModule_ProvideWaitingRoomControllerFactory implements Factory<WaitingRoomController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideWaitingRoomControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WaitingRoomController get() {
    return provideInstance(module, apiProvider);
  }

  public static WaitingRoomController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    // apiProvider.get() runs first, so the module method only sees an already resolved Api.
    return proxyProvideWaitingRoomController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideWaitingRoomControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideWaitingRoomControllerFactory(module, apiProvider);
  }

  public static WaitingRoomController proxyProvideWaitingRoomController(CrossPlatformModule instance,
      Api api) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWaitingRoomController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
