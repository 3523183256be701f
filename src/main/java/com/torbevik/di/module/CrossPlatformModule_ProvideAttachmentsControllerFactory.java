/*
 * Provides an AttachmentsController built from an Api: get() resolves the Api through apiProvider,
 * and the static proxy passes it to CrossPlatformModule.provideAttachmentsController. Nothing is
 * stored besides the module and the provider, so every get() runs the module method again.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.AttachmentsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideAttachmentsControllerFactory implements Factory<AttachmentsController> {
  private final CrossPlatformModule module;

  /**
   * Resolved lazily inside provideInstance, once per requested controller.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideAttachmentsControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AttachmentsController get() {
    return provideInstance(module, apiProvider);
  }

  public static AttachmentsController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideAttachmentsController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideAttachmentsControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideAttachmentsControllerFactory(module, apiProvider);
  }

  /**
   * Usable without a provider when an Api is already at hand; returns the module's result, or
   * throws NullPointerException if that result is null.
   */
  public static AttachmentsController proxyProvideAttachmentsController(CrossPlatformModule instance,
      Api api) {
    return Preconditions.checkNotNull(instance.provideAttachmentsController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
