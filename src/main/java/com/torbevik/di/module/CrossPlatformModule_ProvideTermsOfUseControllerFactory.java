/*
 * Supplies TermsOfUseController objects to Dagger from
 * CrossPlatformModule.provideTermsOfUseController, feeding it an Api taken from apiProvider at
 * request time; get(), provideInstance and the proxy form a chain where only the last step touches
 * the module.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.TermsOfUseController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideTermsOfUseControllerFactory implements Factory<TermsOfUseController> {
  private final CrossPlatformModule module;

  /**
   * Kept as a Provider rather than an Api, so the Api is looked up on each get() call, not when
   * the factory is built.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideTermsOfUseControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TermsOfUseController get() {
    return provideInstance(module, apiProvider);
  }

  public static TermsOfUseController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideTermsOfUseController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideTermsOfUseControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideTermsOfUseControllerFactory(module, apiProvider);
  }

  public static TermsOfUseController proxyProvideTermsOfUseController(CrossPlatformModule instance,
      Api api) {
    // Throws NullPointerException with this message on a null controller.
    return Preconditions.checkNotNull(instance.provideTermsOfUseController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
