/*
 * Provides GenderController objects via CrossPlatformModule.provideGenderController. The
 * constructor captures the module and an Api provider. get() fetches an Api and asks the module
 * for a controller, so this factory shares no controller between calls.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.GenderController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideGenderControllerFactory implements Factory<GenderController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideGenderControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GenderController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Reads the provider before calling the module, so a failing provider stops resolution before
   * the module is touched.
   */
  public static GenderController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideGenderController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideGenderControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideGenderControllerFactory(module, apiProvider);
  }

  public static GenderController proxyProvideGenderController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideGenderController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
