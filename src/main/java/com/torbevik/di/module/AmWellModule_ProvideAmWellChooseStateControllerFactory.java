/*
 * Supplies an AmWellChooseStateController by resolving an Api and handing it to
 * AmWellModule.provideAmWellChooseStateController. get delegates to the static provideInstance,
 * and a null from the module is rejected with an exception.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AmWellChooseStateController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellChooseStateControllerFactory implements Factory<AmWellChooseStateController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideAmWellChooseStateControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmWellChooseStateController get() {
    // No instance is kept between calls; each get runs the module method again with a freshly
    // resolved Api.
    return provideInstance(module, apiProvider);
  }

  public static AmWellChooseStateController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    return Preconditions.checkNotNull(module.provideAmWellChooseStateController(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAmWellChooseStateControllerFactory create(AmWellModule module,
      Provider<Api> apiProvider) {
    return new AmWellModule_ProvideAmWellChooseStateControllerFactory(module, apiProvider);
  }

  /**
   * Same null check as provideInstance, but the Api comes straight from the caller instead of a
   * provider.
   */
  public static AmWellChooseStateController proxyProvideAmWellChooseStateController(
      AmWellModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideAmWellChooseStateController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
