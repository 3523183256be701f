/*
 * Supplies a PatientHistoryController whenever one is injected. It draws an Api from the provider,
 * asks CrossPlatformModule.providePatientHistoryController for the controller, and insists the
 * answer is non-null.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.PatientHistoryController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvidePatientHistoryControllerFactory implements Factory<PatientHistoryController> {
  /**
   * The module is shared by every get call on this factory. Any state it keeps is therefore seen
   * across requests.
   */
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvidePatientHistoryControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PatientHistoryController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Works from the provider rather than from stored values, so it can be called statically with
   * any module and Api provider pair.
   */
  public static PatientHistoryController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvidePatientHistoryController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvidePatientHistoryControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvidePatientHistoryControllerFactory(module, apiProvider);
  }

  public static PatientHistoryController proxyProvidePatientHistoryController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.providePatientHistoryController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
