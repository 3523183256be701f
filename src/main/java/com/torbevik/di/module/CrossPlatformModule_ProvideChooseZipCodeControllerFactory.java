/*
 * Produces ChooseZipCodeController for injection using
 * CrossPlatformModule.provideChooseZipCodeController. The call order is get(), then
 * provideInstance, then apiProvider.get(), then the module method, then the null check. This
 * factory caches neither the Api nor the controller.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ChooseZipCodeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideChooseZipCodeControllerFactory implements Factory<ChooseZipCodeController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideChooseZipCodeControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChooseZipCodeController get() {
    return provideInstance(module, apiProvider);
  }

  public static ChooseZipCodeController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideChooseZipCodeController(module, apiProvider.get());
  }

  /**
   * Static alternative to calling the constructor directly; both leave the provider untouched
   * until get().
   */
  public static CrossPlatformModule_ProvideChooseZipCodeControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideChooseZipCodeControllerFactory(module, apiProvider);
  }

  /**
   * Usable on its own with a ready Api; a null from the module becomes a NullPointerException
   * here.
   */
  public static ChooseZipCodeController proxyProvideChooseZipCodeController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideChooseZipCodeController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
