/*
 * Makes ExternalIdController injectable through CrossPlatformModule.provideExternalIdController.
 * get() pulls the Api from the stored provider at call time and hands it to the module. The
 * controller is returned after a null check and is not retained here.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ExternalIdController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideExternalIdControllerFactory implements Factory<ExternalIdController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  /**
   * Only stores both references; the provider is first read in get().
   */
  public CrossPlatformModule_ProvideExternalIdControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExternalIdController get() {
    return provideInstance(module, apiProvider);
  }

  public static ExternalIdController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideExternalIdController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideExternalIdControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideExternalIdControllerFactory(module, apiProvider);
  }

  /**
   * checkNotNull turns a null controller into a NullPointerException with a fixed message instead
   * of returning it.
   */
  public static ExternalIdController proxyProvideExternalIdController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideExternalIdController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
