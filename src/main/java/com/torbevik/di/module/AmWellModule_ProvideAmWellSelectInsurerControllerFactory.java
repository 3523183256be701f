/*
 * Provides a select-insurer controller by handing the resolved API object to the module and
 * refusing a null result. get() has no cache, so every call resolves the API provider and invokes
 * the module once more.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AmWellSelectInsurerController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellSelectInsurerControllerFactory implements Factory<AmWellSelectInsurerController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideAmWellSelectInsurerControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmWellSelectInsurerController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Static, so callers holding only a module and a provider can get an instance without building a
   * factory.
   */
  public static AmWellSelectInsurerController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    return proxyProvideAmWellSelectInsurerController(module, apiProvider.get());
  }

  public static AmWellModule_ProvideAmWellSelectInsurerControllerFactory create(
      AmWellModule module, Provider<Api> apiProvider) {
    return new AmWellModule_ProvideAmWellSelectInsurerControllerFactory(module, apiProvider);
  }

  public static AmWellSelectInsurerController proxyProvideAmWellSelectInsurerController(
      AmWellModule instance, Api api) {
    // A null from the module throws a NullPointerException with this message, so injection sites
    // never receive null.
    return Preconditions.checkNotNull(instance.provideAmWellSelectInsurerController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
