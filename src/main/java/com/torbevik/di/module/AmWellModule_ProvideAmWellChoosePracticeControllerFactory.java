/*
 * Produces an AmWellChoosePracticeController for injection by passing the Api from its provider
 * into AmWellModule.provideAmWellChoosePracticeController. Both the provider path and the static
 * proxy go through checkNotNull, so a null from the module surfaces as an exception at injection
 * time.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AmWellChoosePracticeController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellChoosePracticeControllerFactory implements Factory<AmWellChoosePracticeController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideAmWellChoosePracticeControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmWellChoosePracticeController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Resolves the Api before calling the module, so a failure inside the Api provider happens
   * before the module method runs.
   */
  public static AmWellChoosePracticeController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    return Preconditions.checkNotNull(module.provideAmWellChoosePracticeController(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAmWellChoosePracticeControllerFactory create(
      AmWellModule module, Provider<Api> apiProvider) {
    return new AmWellModule_ProvideAmWellChoosePracticeControllerFactory(module, apiProvider);
  }

  /**
   * Takes an Api that is already built and skips the provider, for callers that hold the
   * dependency themselves.
   */
  public static AmWellChoosePracticeController proxyProvideAmWellChoosePracticeController(
      AmWellModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideAmWellChoosePracticeController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
