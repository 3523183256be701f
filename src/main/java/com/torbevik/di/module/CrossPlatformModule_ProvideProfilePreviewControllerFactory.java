/*
 * Supplies a ProfilePreviewController for each injection request. The module constructs it from an
 * Api taken from the provider, and a null construction result is refused.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ProfilePreviewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideProfilePreviewControllerFactory implements Factory<ProfilePreviewController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  /**
   * Stores the collaborators without touching them. Neither the module nor the provider is called
   * until get runs.
   */
  public CrossPlatformModule_ProvideProfilePreviewControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfilePreviewController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Fetches the Api just before the module call. Because of this, the controller is paired with
   * the Api current at that moment.
   */
  public static ProfilePreviewController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideProfilePreviewController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideProfilePreviewControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideProfilePreviewControllerFactory(module, apiProvider);
  }

  /**
   * Raises NullPointerException when provideProfilePreviewController yields null.
   */
  public static ProfilePreviewController proxyProvideProfilePreviewController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideProfilePreviewController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
