/*
 * Supplies VisitSummaryController objects to Dagger. get() delegates to the static
 * provideInstance, which resolves an Api and passes it with the module to the static proxy, where
 * CrossPlatformModule.provideVisitSummaryController is called and its result checked for null.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.VisitSummaryController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideVisitSummaryControllerFactory implements Factory<VisitSummaryController> {
  private final CrossPlatformModule module;

  /**
   * Queried once per get() call.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideVisitSummaryControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Delegates to the static path, so instance and static callers share the same steps.
   */
  @Override
  public VisitSummaryController get() {
    return provideInstance(module, apiProvider);
  }

  public static VisitSummaryController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideVisitSummaryController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideVisitSummaryControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideVisitSummaryControllerFactory(module, apiProvider);
  }

  public static VisitSummaryController proxyProvideVisitSummaryController(CrossPlatformModule instance,
      Api api) {
    // A null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVisitSummaryController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
