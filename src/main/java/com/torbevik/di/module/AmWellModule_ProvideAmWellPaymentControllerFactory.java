/*
 * Supplies a payment controller by passing one resolved API object to the module's provide method
 * and checking the result for null. No result is cached here, so each get() resolves the API
 * provider and calls the module anew.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AmWellPaymentController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellPaymentControllerFactory implements Factory<AmWellPaymentController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideAmWellPaymentControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmWellPaymentController get() {
    return provideInstance(module, apiProvider);
  }

  public static AmWellPaymentController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    // The API provider is resolved here on each call, not when the factory is built.
    return proxyProvideAmWellPaymentController(module, apiProvider.get());
  }

  public static AmWellModule_ProvideAmWellPaymentControllerFactory create(AmWellModule module,
      Provider<Api> apiProvider) {
    return new AmWellModule_ProvideAmWellPaymentControllerFactory(module, apiProvider);
  }

  public static AmWellPaymentController proxyProvideAmWellPaymentController(AmWellModule instance,
      Api api) {
    // A null result throws a NullPointerException with the given message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideAmWellPaymentController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
