/*
 * Supplies a RestoreRecommendedCheckupsListController. The provider, proxy and module method that
 * build it carry the longer ...ListStepController names, while the returned type is
 * RestoreRecommendedCheckupsListController. Each get resolves an Api and passes it to the module.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.RestoreRecommendedCheckupsListController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideRestoreRecommendedCheckupsListStepControllerFactory implements Factory<RestoreRecommendedCheckupsListController> {
  private final CrossPlatformModule module;

  /**
   * Called afresh in every get, so each controller built by the module receives the Api current at
   * that request.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideRestoreRecommendedCheckupsListStepControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RestoreRecommendedCheckupsListController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * The declared return type is RestoreRecommendedCheckupsListController, even though the proxy it
   * calls is named for a step controller. Callers depend only on the returned type.
   */
  public static RestoreRecommendedCheckupsListController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideRestoreRecommendedCheckupsListStepController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideRestoreRecommendedCheckupsListStepControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideRestoreRecommendedCheckupsListStepControllerFactory(module, apiProvider);
  }

  /**
   * Passes the Api to provideRestoreRecommendedCheckupsListStepController. If that method returns
   * null, checkNotNull throws NullPointerException with the message below.
   */
  public static RestoreRecommendedCheckupsListController proxyProvideRestoreRecommendedCheckupsListStepController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideRestoreRecommendedCheckupsListStepController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
