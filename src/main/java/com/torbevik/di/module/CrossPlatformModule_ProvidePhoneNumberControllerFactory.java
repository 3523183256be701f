/*
 * Supplies PhoneNumberController objects on request. The module builds each one from an Api
 * resolved through the provider at call time, and a null build result is turned into a
 * NullPointerException.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.PhoneNumberController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvidePhoneNumberControllerFactory implements Factory<PhoneNumberController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  /**
   * Both arguments are kept as references only. A null module fails in the proxy, and a null
   * provider fails in provideInstance.
   */
  public CrossPlatformModule_ProvidePhoneNumberControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PhoneNumberController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Resolves the Api first and then lets the proxy call the module, so each call obtains one Api.
   */
  public static PhoneNumberController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvidePhoneNumberController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvidePhoneNumberControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvidePhoneNumberControllerFactory(module, apiProvider);
  }

  public static PhoneNumberController proxyProvidePhoneNumberController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.providePhoneNumberController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
