/*
 * Supplies a shipping address controller. The API provider is resolved, its value goes to the
 * module's provide method, and a null result is turned into an exception. The factory keeps the
 * module and the provider but no built controller, so each get() runs the module method again.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AmWellShippingAddressController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellShippingAddressControllerFactory implements Factory<AmWellShippingAddressController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideAmWellShippingAddressControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmWellShippingAddressController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Resolves the API provider on every call; the provider is always resolved first, then the
   * module is called.
   */
  public static AmWellShippingAddressController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    return proxyProvideAmWellShippingAddressController(module, apiProvider.get());
  }

  public static AmWellModule_ProvideAmWellShippingAddressControllerFactory create(
      AmWellModule module, Provider<Api> apiProvider) {
    return new AmWellModule_ProvideAmWellShippingAddressControllerFactory(module, apiProvider);
  }

  public static AmWellShippingAddressController proxyProvideAmWellShippingAddressController(
      AmWellModule instance, Api api) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideAmWellShippingAddressController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
