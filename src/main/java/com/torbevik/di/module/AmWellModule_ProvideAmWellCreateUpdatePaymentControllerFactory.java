/*
 * Provides an AmWellCreateUpdatePaymentController by feeding the Api from its provider into
 * AmWellModule.provideAmWellCreateUpdatePaymentController. The factory holds only the module and
 * the provider, and builds a new controller through the module on each get.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AmWellCreateUpdatePaymentController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellCreateUpdatePaymentControllerFactory implements Factory<AmWellCreateUpdatePaymentController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  /**
   * The module reference is kept as given; it must not be null, or the first get fails when
   * calling the module method.
   */
  public AmWellModule_ProvideAmWellCreateUpdatePaymentControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmWellCreateUpdatePaymentController get() {
    return provideInstance(module, apiProvider);
  }

  public static AmWellCreateUpdatePaymentController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    // A null from the module becomes a NullPointerException here, with a message naming the rule
    // that was broken.
    return Preconditions.checkNotNull(module.provideAmWellCreateUpdatePaymentController(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAmWellCreateUpdatePaymentControllerFactory create(
      AmWellModule module, Provider<Api> apiProvider) {
    return new AmWellModule_ProvideAmWellCreateUpdatePaymentControllerFactory(module, apiProvider);
  }

  /**
   * Direct form with a ready Api; the same null rule applies as on the provider path.
   */
  public static AmWellCreateUpdatePaymentController proxyProvideAmWellCreateUpdatePaymentController(
      AmWellModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideAmWellCreateUpdatePaymentController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
