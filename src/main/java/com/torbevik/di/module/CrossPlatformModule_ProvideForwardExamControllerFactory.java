/*
 * Supplies ForwardExamController to dependency injection. Its get() resolves an Api from
 * apiProvider, calls CrossPlatformModule.provideForwardExamController with it and returns the
 * non-null result. Nothing is memoized, so repeated get() calls hit the provider and the module
 * each time.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ForwardExamController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideForwardExamControllerFactory implements Factory<ForwardExamController> {
  private final CrossPlatformModule module;

  /**
   * Consulted on each get(), never by the constructor.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideForwardExamControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ForwardExamController get() {
    return provideInstance(module, apiProvider);
  }

  public static ForwardExamController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideForwardExamController(module, apiProvider.get());
  }

  /**
   * Static construction helper, equivalent to calling new with the same two arguments.
   */
  public static CrossPlatformModule_ProvideForwardExamControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideForwardExamControllerFactory(module, apiProvider);
  }

  /**
   * Where a null from provideForwardExamController becomes a NullPointerException.
   */
  public static ForwardExamController proxyProvideForwardExamController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideForwardExamController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
