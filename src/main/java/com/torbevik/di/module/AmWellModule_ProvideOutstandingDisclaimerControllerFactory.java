/*
 * Supplies an outstanding disclaimer controller that the module creates from one API object,
 * checked for null before it is returned. No result is held, so each get() resolves the API
 * provider and calls the module afresh.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.OutstandingDisclaimerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideOutstandingDisclaimerControllerFactory implements Factory<OutstandingDisclaimerController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideOutstandingDisclaimerControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public OutstandingDisclaimerController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * The API provider is resolved first and its value passed on; a provider that throws stops the
   * call before the module runs.
   */
  public static OutstandingDisclaimerController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    return proxyProvideOutstandingDisclaimerController(module, apiProvider.get());
  }

  public static AmWellModule_ProvideOutstandingDisclaimerControllerFactory create(
      AmWellModule module, Provider<Api> apiProvider) {
    return new AmWellModule_ProvideOutstandingDisclaimerControllerFactory(module, apiProvider);
  }

  public static OutstandingDisclaimerController proxyProvideOutstandingDisclaimerController(
      AmWellModule instance, Api api) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOutstandingDisclaimerController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
