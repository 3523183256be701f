/*
 * Hands out TermsListController objects built by AmWellModule.provideTermsListController from an
 * Api. Control runs from get() to provideInstance to the proxy method. The Api Provider is
 * resolved first, then the module is called, and a null return is refused with a
 * NullPointerException. The class keeps no result between calls.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.TermsListController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideTermsListControllerFactory implements Factory<TermsListController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideTermsListControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TermsListController get() {
    return provideInstance(module, apiProvider);
  }

  public static TermsListController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    return proxyProvideTermsListController(module, apiProvider.get());
  }

  public static AmWellModule_ProvideTermsListControllerFactory create(AmWellModule module,
      Provider<Api> apiProvider) {
    // Static counterpart of the constructor; it stores the arguments as given and does not resolve
    // the Api yet.
    return new AmWellModule_ProvideTermsListControllerFactory(module, apiProvider);
  }

  public static TermsListController proxyProvideTermsListController(AmWellModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideTermsListController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
