/*
 * Supplies ValidateAllPreviousStepsFinishedDataProcessingController objects to Dagger from
 * CrossPlatformModule, using an Api drawn from apiProvider. The path runs from get() to
 * provideInstance to the proxy method, which makes the single call into the module and the single
 * null check; neither the factory nor the static methods keep any state beyond the two final
 * fields.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ValidateAllPreviousStepsFinishedDataProcessingController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideValidateAllPreviousStepsFinishedDataProcessingControllerFactory implements Factory<ValidateAllPreviousStepsFinishedDataProcessingController> {
  private final CrossPlatformModule module;

  /**
   * Asked for an Api on every get().
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideValidateAllPreviousStepsFinishedDataProcessingControllerFactory(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ValidateAllPreviousStepsFinishedDataProcessingController get() {
    return provideInstance(module, apiProvider);
  }

  public static ValidateAllPreviousStepsFinishedDataProcessingController provideInstance(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideValidateAllPreviousStepsFinishedDataProcessingController(module, apiProvider.get());
  }

  /**
   * Same result as the constructor; both just store the two arguments.
   */
  public static CrossPlatformModule_ProvideValidateAllPreviousStepsFinishedDataProcessingControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideValidateAllPreviousStepsFinishedDataProcessingControllerFactory(module, apiProvider);
  }

  public static ValidateAllPreviousStepsFinishedDataProcessingController proxyProvideValidateAllPreviousStepsFinishedDataProcessingController(
      CrossPlatformModule instance, Api api) {
    // A null controller from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideValidateAllPreviousStepsFinishedDataProcessingController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
