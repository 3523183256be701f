/*
 * Produces a waiting room controller by giving the resolved API object to the module and rejecting
 * a null result. No instance is kept, so each get() resolves the provider and calls the module
 * again.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AmWellWaitingRoomController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellWaitingRoomControllerFactory implements Factory<AmWellWaitingRoomController> {
  private final AmWellModule module;

  /**
   * Stored unresolved; the API object is requested only when get() runs.
   */
  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideAmWellWaitingRoomControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmWellWaitingRoomController get() {
    return provideInstance(module, apiProvider);
  }

  public static AmWellWaitingRoomController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    return proxyProvideAmWellWaitingRoomController(module, apiProvider.get());
  }

  public static AmWellModule_ProvideAmWellWaitingRoomControllerFactory create(
      AmWellModule module, Provider<Api> apiProvider) {
    return new AmWellModule_ProvideAmWellWaitingRoomControllerFactory(module, apiProvider);
  }

  public static AmWellWaitingRoomController proxyProvideAmWellWaitingRoomController(
      AmWellModule instance, Api api) {
    // A null result from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideAmWellWaitingRoomController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
