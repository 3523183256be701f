/*
 * Builds ChooseInsurerController objects for injection from a stored CrossPlatformModule and Api
 * provider. Each get() fetches an Api from the provider, hands it to
 * provideChooseInsurerController and returns the result, so how many controllers exist depends on
 * the module, not on this factory. A null result is rejected by checkNotNull with a
 * NullPointerException.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ChooseInsurerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideChooseInsurerControllerFactory implements Factory<ChooseInsurerController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideChooseInsurerControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChooseInsurerController get() {
    return provideInstance(module, apiProvider);
  }

  public static ChooseInsurerController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideChooseInsurerController(module, apiProvider.get());
  }

  /**
   * Static creator equivalent to the constructor; it fixes the module and provider but calls
   * neither until get().
   */
  public static CrossPlatformModule_ProvideChooseInsurerControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideChooseInsurerControllerFactory(module, apiProvider);
  }

  public static ChooseInsurerController proxyProvideChooseInsurerController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideChooseInsurerController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
