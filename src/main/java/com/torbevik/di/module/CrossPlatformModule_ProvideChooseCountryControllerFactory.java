/*
 * Produces a ChooseCountryController from an Api through
 * CrossPlatformModule.provideChooseCountryController. Each get() resolves apiProvider afresh and
 * runs the module method again, so nothing in this class keeps a controller between calls.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ChooseCountryController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideChooseCountryControllerFactory implements Factory<ChooseCountryController> {
  private final CrossPlatformModule module;

  /**
   * Stored as given by the constructor or by create, and read only inside provideInstance.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideChooseCountryControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChooseCountryController get() {
    return provideInstance(module, apiProvider);
  }

  public static ChooseCountryController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideChooseCountryController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideChooseCountryControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideChooseCountryControllerFactory(module, apiProvider);
  }

  /**
   * Entry point for callers that already hold an Api; a null from the module method is turned into
   * a NullPointerException.
   */
  public static ChooseCountryController proxyProvideChooseCountryController(
      CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideChooseCountryController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
