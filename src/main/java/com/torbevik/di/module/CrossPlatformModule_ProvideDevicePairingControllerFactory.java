/*
 * Resolves DevicePairingController for injection. The constructor stores a CrossPlatformModule and
 * an Api provider. get() then asks the provider for an Api, hands it to
 * provideDevicePairingController and null-checks the answer. No state changes after construction,
 * and every get() repeats the lookup.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.DevicePairingController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideDevicePairingControllerFactory implements Factory<DevicePairingController> {
  private final CrossPlatformModule module;

  /**
   * Kept as a Provider so the Api is obtained per request rather than at factory creation.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideDevicePairingControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DevicePairingController get() {
    return provideInstance(module, apiProvider);
  }

  public static DevicePairingController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideDevicePairingController(module, apiProvider.get());
  }

  /**
   * Static factory method that returns a new factory each time it is called.
   */
  public static CrossPlatformModule_ProvideDevicePairingControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideDevicePairingControllerFactory(module, apiProvider);
  }

  public static DevicePairingController proxyProvideDevicePairingController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideDevicePairingController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
