/*
 * Supplies ExamForwardSentController for dependency injection. get() delegates to provideInstance,
 * which obtains an Api from apiProvider and passes it to
 * CrossPlatformModule.provideExamForwardSentController. The factory caches neither the Api nor the
 * controller, and it rejects a null controller with NullPointerException.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ExamForwardSentController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideExamForwardSentControllerFactory implements Factory<ExamForwardSentController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideExamForwardSentControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExamForwardSentController get() {
    return provideInstance(module, apiProvider);
  }

  public static ExamForwardSentController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideExamForwardSentController(module, apiProvider.get());
  }

  /**
   * Static creation path; the returned factory has not done any lookup yet.
   */
  public static CrossPlatformModule_ProvideExamForwardSentControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideExamForwardSentControllerFactory(module, apiProvider);
  }

  /**
   * Direct call with an Api in hand that bypasses the Provider; it is still subject to the
   * non-null check.
   */
  public static ExamForwardSentController proxyProvideExamForwardSentController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideExamForwardSentController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
