/*
 * Supplies ValidateApprovedEulaController objects to Dagger by combining the stored
 * CrossPlatformModule with an Api fetched from apiProvider on each request, then checking that
 * provideValidateApprovedEulaController did not return null.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ValidateApprovedEulaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is memoized here, so two get() calls mean two module calls and two Api lookups.
 */
public final class CrossPlatformModule_ProvideValidateApprovedEulaControllerFactory implements Factory<ValidateApprovedEulaController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  /**
   * Stores both arguments without checking them.
   */
  public CrossPlatformModule_ProvideValidateApprovedEulaControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ValidateApprovedEulaController get() {
    return provideInstance(module, apiProvider);
  }

  public static ValidateApprovedEulaController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideValidateApprovedEulaController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideValidateApprovedEulaControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideValidateApprovedEulaControllerFactory(module, apiProvider);
  }

  public static ValidateApprovedEulaController proxyProvideValidateApprovedEulaController(
      CrossPlatformModule instance, Api api) {
    // Throws NullPointerException with this message if the module hands back null; otherwise
    // returns its result as is.
    return Preconditions.checkNotNull(instance.provideValidateApprovedEulaController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
