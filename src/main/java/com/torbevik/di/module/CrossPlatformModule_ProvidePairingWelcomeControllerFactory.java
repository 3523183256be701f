/*
 * Provides PairingWelcomeController objects through Dagger. get goes through provideInstance,
 * which pulls an Api from the provider and lets the module construct the controller via the
 * null-checking proxy.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.PairingWelcomeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvidePairingWelcomeControllerFactory implements Factory<PairingWelcomeController> {
  private final CrossPlatformModule module;

  /**
   * This provider is read once per get call. If it throws, no controller is built and the
   * exception reaches the caller of get.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvidePairingWelcomeControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PairingWelcomeController get() {
    return provideInstance(module, apiProvider);
  }

  public static PairingWelcomeController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvidePairingWelcomeController(module, apiProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these two arguments.
   */
  public static CrossPlatformModule_ProvidePairingWelcomeControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvidePairingWelcomeControllerFactory(module, apiProvider);
  }

  /**
   * Rejects a null from providePairingWelcomeController with a NullPointerException carrying the
   * message below.
   */
  public static PairingWelcomeController proxyProvidePairingWelcomeController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.providePairingWelcomeController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
