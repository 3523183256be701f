/*
 * Yields a CancelledVisitSurveyController for injection by resolving an Api and passing it to
 * CrossPlatformModule.provideCancelledVisitSurveyController. Control passes from get() to the
 * static provideInstance, which calls apiProvider.get(), and then to the proxy, which makes the
 * module call and checks the result for null.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.CancelledVisitSurveyController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideCancelledVisitSurveyControllerFactory implements Factory<CancelledVisitSurveyController> {
  private final CrossPlatformModule module;

  /**
   * Held unresolved, so creating the factory does not resolve an Api.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideCancelledVisitSurveyControllerFactory(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CancelledVisitSurveyController get() {
    return provideInstance(module, apiProvider);
  }

  public static CancelledVisitSurveyController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideCancelledVisitSurveyController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideCancelledVisitSurveyControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideCancelledVisitSurveyControllerFactory(module, apiProvider);
  }

  /**
   * Rejects a null controller with NullPointerException before it can reach an injection site.
   */
  public static CancelledVisitSurveyController proxyProvideCancelledVisitSurveyController(
      CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideCancelledVisitSurveyController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
