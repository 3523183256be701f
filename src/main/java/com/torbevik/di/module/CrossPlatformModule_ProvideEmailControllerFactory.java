/*
 * Produces EmailController on demand. get() takes an Api from apiProvider and forwards it to
 * CrossPlatformModule.provideEmailController, returning the result after a null check. The factory
 * holds no controller, so every get() calls the module again.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.EmailController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideEmailControllerFactory implements Factory<EmailController> {
  /**
   * The module whose provideEmailController does the actual construction; fixed when the factory
   * is built.
   */
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideEmailControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public EmailController get() {
    return provideInstance(module, apiProvider);
  }

  public static EmailController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideEmailController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideEmailControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideEmailControllerFactory(module, apiProvider);
  }

  /**
   * Entry point for code that already has an Api; a null from provideEmailController throws
   * NullPointerException here.
   */
  public static EmailController proxyProvideEmailController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideEmailController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
