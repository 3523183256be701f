/*
 * Supplies an AmWellInsertSubscribersDetailsController by resolving an Api through its provider
 * and passing it to AmWellModule.provideAmWellInsertSubscribersDetailsController. get goes through
 * the static provideInstance, and a null result throws instead of being injected.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AmWellInsertSubscribersDetailsController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellInsertSubscribersDetailsControllerFactory implements Factory<AmWellInsertSubscribersDetailsController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideAmWellInsertSubscribersDetailsControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmWellInsertSubscribersDetailsController get() {
    // Each request resolves the Api again and invokes the module anew.
    return provideInstance(module, apiProvider);
  }

  public static AmWellInsertSubscribersDetailsController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message,
    // stopping injection of the dependent object.
    return Preconditions.checkNotNull(module.provideAmWellInsertSubscribersDetailsController(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAmWellInsertSubscribersDetailsControllerFactory create(
      AmWellModule module, Provider<Api> apiProvider) {
    return new AmWellModule_ProvideAmWellInsertSubscribersDetailsControllerFactory(module, apiProvider);
  }

  /**
   * Takes the Api as a plain argument, skipping the provider but keeping the null check.
   */
  public static AmWellInsertSubscribersDetailsController proxyProvideAmWellInsertSubscribersDetailsController(
      AmWellModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideAmWellInsertSubscribersDetailsController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
