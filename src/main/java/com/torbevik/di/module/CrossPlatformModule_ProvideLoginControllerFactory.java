/*
 * Lets Dagger obtain a LoginController by forwarding an Api, pulled from the injected provider, to
 * CrossPlatformModule.provideLoginController and null-checking the outcome.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.LoginController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideLoginControllerFactory implements Factory<LoginController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  /**
   * Both references are stored as given, without a null check. A null module or provider only
   * fails later, when get is first called.
   */
  public CrossPlatformModule_ProvideLoginControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginController get() {
    return provideInstance(module, apiProvider);
  }

  public static LoginController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideLoginController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideLoginControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideLoginControllerFactory(module, apiProvider);
  }

  /**
   * Because this method is static, a caller that already holds a module and an Api can skip the
   * provider. A null return still raises NullPointerException.
   */
  public static LoginController proxyProvideLoginController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideLoginController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
