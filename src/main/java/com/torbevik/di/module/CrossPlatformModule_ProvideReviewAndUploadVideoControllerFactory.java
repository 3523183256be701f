/*
 * Dagger factory that builds a ReviewAndUploadVideoController from a CrossPlatformModule and a
 * Provider of Api. get() delegates to provideInstance, which asks the provider for an Api and
 * passes it to proxyProvideReviewAndUploadVideoController, which in turn calls the module's
 * provide method. Nothing is cached, so every get() repeats both calls. create() is a static
 * shortcut for the constructor.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ReviewAndUploadVideoController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideReviewAndUploadVideoControllerFactory implements Factory<ReviewAndUploadVideoController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideReviewAndUploadVideoControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReviewAndUploadVideoController get() {
    return provideInstance(module, apiProvider);
  }

  public static ReviewAndUploadVideoController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideReviewAndUploadVideoController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideReviewAndUploadVideoControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideReviewAndUploadVideoControllerFactory(module, apiProvider);
  }

  public static ReviewAndUploadVideoController proxyProvideReviewAndUploadVideoController(CrossPlatformModule instance, Api api) {
    // A null from the module is not returned; checkNotNull throws a NullPointerException carrying
    // this message instead.
    return Preconditions.checkNotNull(instance.provideReviewAndUploadVideoController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
