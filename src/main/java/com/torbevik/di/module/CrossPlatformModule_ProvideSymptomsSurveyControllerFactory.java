/*
 * Supplies SymptomsSurveyController objects to Dagger by resolving an Api through apiProvider and
 * passing it to CrossPlatformModule.provideSymptomsSurveyController; create() and the constructor
 * only store the module and provider, and the Api is fetched on each get().
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.SymptomsSurveyController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideSymptomsSurveyControllerFactory implements Factory<SymptomsSurveyController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideSymptomsSurveyControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SymptomsSurveyController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * The static form lets a caller holding a module and a provider get a controller without
   * building a factory object.
   */
  public static SymptomsSurveyController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideSymptomsSurveyController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideSymptomsSurveyControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideSymptomsSurveyControllerFactory(module, apiProvider);
  }

  public static SymptomsSurveyController proxyProvideSymptomsSurveyController(
      CrossPlatformModule instance, Api api) {
    // A null return from the module method ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSymptomsSurveyController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
