/*
 * Builds an AcademyContinueController by taking an Api from its provider and handing it to
 * CrossPlatformModule.provideAcademyContinueController. get(), provideInstance and
 * proxyProvideAcademyContinueController form a chain, so a caller that holds only the module and
 * an Api can skip the provider and call the proxy directly.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AcademyContinueController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideAcademyContinueControllerFactory implements Factory<AcademyContinueController> {
  private final CrossPlatformModule module;

  /**
   * Read on every get(), so whether the controllers share one Api depends on how this provider is
   * scoped.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideAcademyContinueControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AcademyContinueController get() {
    return provideInstance(module, apiProvider);
  }

  public static AcademyContinueController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideAcademyContinueController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideAcademyContinueControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideAcademyContinueControllerFactory(module, apiProvider);
  }

  /**
   * A null from the module method is rejected here with a NullPointerException rather than
   * returned.
   */
  public static AcademyContinueController proxyProvideAcademyContinueController(
      CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideAcademyContinueController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
