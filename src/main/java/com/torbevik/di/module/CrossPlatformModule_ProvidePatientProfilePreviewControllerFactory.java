/*
 * Lets injection obtain a PatientProfilePreviewController. Each request fetches an Api from the
 * provider, passes it to the module's providePatientProfilePreviewController, and fails with a
 * NullPointerException if that returns null.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.PatientProfilePreviewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvidePatientProfilePreviewControllerFactory implements Factory<PatientProfilePreviewController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvidePatientProfilePreviewControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * The instance entry point that Dagger calls. It forwards the two stored fields to the static
   * provideInstance, so the logic lives in one place.
   */
  @Override
  public PatientProfilePreviewController get() {
    return provideInstance(module, apiProvider);
  }

  public static PatientProfilePreviewController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvidePatientProfilePreviewController(module, apiProvider.get());
  }

  /**
   * A static alternative to the constructor, taking the same module and provider.
   */
  public static CrossPlatformModule_ProvidePatientProfilePreviewControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvidePatientProfilePreviewControllerFactory(module, apiProvider);
  }

  /**
   * Returns the module's controller unchanged once checkNotNull confirms it is present.
   */
  public static PatientProfilePreviewController proxyProvidePatientProfilePreviewController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.providePatientProfilePreviewController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
