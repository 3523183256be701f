/*
 * Makes ConfirmUserDetailsController injectable by forwarding to
 * CrossPlatformModule.provideConfirmUserDetailsController with an Api taken from the stored
 * provider. The module and provider are set once in the constructor and kept final. Every get()
 * looks the Api up again and asks the module anew. A null controller is refused with
 * NullPointerException.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ConfirmUserDetailsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideConfirmUserDetailsControllerFactory implements Factory<ConfirmUserDetailsController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideConfirmUserDetailsControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ConfirmUserDetailsController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Static, so callers holding only a module and a provider can resolve the controller without
   * building a factory.
   */
  public static ConfirmUserDetailsController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideConfirmUserDetailsController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideConfirmUserDetailsControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideConfirmUserDetailsControllerFactory(module, apiProvider);
  }

  public static ConfirmUserDetailsController proxyProvideConfirmUserDetailsController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideConfirmUserDetailsController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
