/*
 * Makes PostVisitSurveyController injectable by asking CrossPlatformModule to build one from an
 * Api drawn from the provider on each request. The module's output must not be null.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.PostVisitSurveyController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvidePostVisitSurveyControllerFactory implements Factory<PostVisitSurveyController> {
  /**
   * The module instance that performs the actual construction. The factory only supplies it with
   * the Api.
   */
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvidePostVisitSurveyControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Runs the full chain on every call, so repeated get calls reach the Api provider and the module
   * again each time.
   */
  @Override
  public PostVisitSurveyController get() {
    return provideInstance(module, apiProvider);
  }

  public static PostVisitSurveyController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvidePostVisitSurveyController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvidePostVisitSurveyControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvidePostVisitSurveyControllerFactory(module, apiProvider);
  }

  /**
   * Throws NullPointerException with the message below when providePostVisitSurveyController
   * returns null.
   */
  public static PostVisitSurveyController proxyProvidePostVisitSurveyController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.providePostVisitSurveyController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
