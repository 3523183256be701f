/*
 * Builds a TermsDetailedController on demand from AmWellModule and an Api. The factory keeps the
 * module and an Api Provider. get() goes through provideInstance, which resolves the Api, and then
 * through the proxy method, which calls provideTermsDetailedController and rejects a null result.
 * Nothing is stored, so each get() makes a new call to the module.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.TermsDetailedController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideTermsDetailedControllerFactory implements Factory<TermsDetailedController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideTermsDetailedControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TermsDetailedController get() {
    return provideInstance(module, apiProvider);
  }

  public static TermsDetailedController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    // The Api is taken from the Provider on each call, so the controller receives whatever
    // instance that Provider hands out at that time.
    return proxyProvideTermsDetailedController(module, apiProvider.get());
  }

  public static AmWellModule_ProvideTermsDetailedControllerFactory create(AmWellModule module,
      Provider<Api> apiProvider) {
    return new AmWellModule_ProvideTermsDetailedControllerFactory(module, apiProvider);
  }

  public static TermsDetailedController proxyProvideTermsDetailedController(AmWellModule instance,
      Api api) {
    return Preconditions.checkNotNull(instance.provideTermsDetailedController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
