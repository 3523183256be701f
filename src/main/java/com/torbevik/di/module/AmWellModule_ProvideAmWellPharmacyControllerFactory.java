/*
 * Produces a pharmacy controller for injection. get() goes through provideInstance, which resolves
 * the API provider and calls the proxy, and the proxy calls the module and checks for null.
 * Nothing is stored between calls, so every get() yields whatever the module returns for a freshly
 * resolved API object.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AmWellPharmacyController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellPharmacyControllerFactory implements Factory<AmWellPharmacyController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideAmWellPharmacyControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmWellPharmacyController get() {
    return provideInstance(module, apiProvider);
  }

  public static AmWellPharmacyController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    return proxyProvideAmWellPharmacyController(module, apiProvider.get());
  }

  /**
   * Static creation path that matches the constructor, taking the same module and provider.
   */
  public static AmWellModule_ProvideAmWellPharmacyControllerFactory create(AmWellModule module,
      Provider<Api> apiProvider) {
    return new AmWellModule_ProvideAmWellPharmacyControllerFactory(module, apiProvider);
  }

  public static AmWellPharmacyController proxyProvideAmWellPharmacyController(AmWellModule instance,
      Api api) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAmWellPharmacyController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
