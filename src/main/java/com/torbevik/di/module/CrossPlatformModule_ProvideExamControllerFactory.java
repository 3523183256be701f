/*
 * Makes ExamController available for injection by delegating to
 * CrossPlatformModule.provideExamController. The Api argument comes from apiProvider at each
 * get(), not at construction. The returned controller is passed through without caching.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ExamController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideExamControllerFactory implements Factory<ExamController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideExamControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExamController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Resolution order is the provider first, then the module, then the null check inside
   * proxyProvideExamController.
   */
  public static ExamController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideExamController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideExamControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideExamControllerFactory(module, apiProvider);
  }

  public static ExamController proxyProvideExamController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideExamController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
