/*
 * Supplies a TermsCategoriesController under Dagger's Factory contract by asking
 * AmWellModule.provideTermsCategoriesController for one, passing it an Api. get() forwards to the
 * static provideInstance, which pulls the Api from its Provider only at that moment and passes it
 * to the static proxy method, where a null result is turned into an exception. This class holds no
 * instance, so every get() calls the module again.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.TermsCategoriesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideTermsCategoriesControllerFactory implements Factory<TermsCategoriesController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideTermsCategoriesControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TermsCategoriesController get() {
    return provideInstance(module, apiProvider);
  }

  public static TermsCategoriesController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    return proxyProvideTermsCategoriesController(module, apiProvider.get());
  }

  public static AmWellModule_ProvideTermsCategoriesControllerFactory create(AmWellModule module,
      Provider<Api> apiProvider) {
    return new AmWellModule_ProvideTermsCategoriesControllerFactory(module, apiProvider);
  }

  public static TermsCategoriesController proxyProvideTermsCategoriesController(AmWellModule instance,
      Api api) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideTermsCategoriesController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
