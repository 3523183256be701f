/*
 * Supplies GeneralConsentController, obtained from the module method named
 * provideGeneralConsentStepController. get() reads an Api from apiProvider and passes it to that
 * method, returning the controller after a null check. Nothing is cached, so every get() repeats
 * the call.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.GeneralConsentController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideGeneralConsentStepControllerFactory implements Factory<GeneralConsentController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  /**
   * Only stores the module and provider; no Api lookup happens here.
   */
  public CrossPlatformModule_ProvideGeneralConsentStepControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GeneralConsentController get() {
    return provideInstance(module, apiProvider);
  }

  public static GeneralConsentController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideGeneralConsentStepController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideGeneralConsentStepControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideGeneralConsentStepControllerFactory(module, apiProvider);
  }

  /**
   * Static entry that takes a ready Api; a null return from the module throws NullPointerException
   * here rather than being injected.
   */
  public static GeneralConsentController proxyProvideGeneralConsentStepController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideGeneralConsentStepController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
