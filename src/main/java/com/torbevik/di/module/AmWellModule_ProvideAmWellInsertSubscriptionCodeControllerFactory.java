/*
 * Builds an AmWellInsertSubscriptionCodeController by passing an Api from its provider into
 * AmWellModule.provideAmWellInsertSubscriptionCodeController. The provider path and the static
 * proxy share the same null rule, so the module must always return an instance.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AmWellInsertSubscriptionCodeController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellInsertSubscriptionCodeControllerFactory implements Factory<AmWellInsertSubscriptionCodeController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideAmWellInsertSubscriptionCodeControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmWellInsertSubscriptionCodeController get() {
    // Forwards to provideInstance, so get and direct static calls behave identically.
    return provideInstance(module, apiProvider);
  }

  public static AmWellInsertSubscriptionCodeController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    // The Api is resolved at call time; a provider that fails makes this call fail before the
    // module is reached.
    return Preconditions.checkNotNull(module.provideAmWellInsertSubscriptionCodeController(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAmWellInsertSubscriptionCodeControllerFactory create(
      AmWellModule module, Provider<Api> apiProvider) {
    return new AmWellModule_ProvideAmWellInsertSubscriptionCodeControllerFactory(module, apiProvider);
  }

  /**
   * For callers holding an Api already; no provider lookup happens here.
   */
  public static AmWellInsertSubscriptionCodeController proxyProvideAmWellInsertSubscriptionCodeController(
      AmWellModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideAmWellInsertSubscriptionCodeController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
