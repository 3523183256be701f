/*
 * Supplies RegistrationWebViewTosController objects through Dagger's Factory interface. get
 * obtains an Api from the provider and has CrossPlatformModule build the controller, and a null
 * result triggers a NullPointerException.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.RegistrationWebViewTosController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideRegistrationWebViewTosControllerFactory implements Factory<RegistrationWebViewTosController> {
  private final CrossPlatformModule module;

  /**
   * Resolved on each get call, so the Api passed to the module is produced at request time, not
   * when this factory is created.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideRegistrationWebViewTosControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Shares its logic with the static provideInstance, so an instance call and a static call behave
   * the same.
   */
  @Override
  public RegistrationWebViewTosController get() {
    return provideInstance(module, apiProvider);
  }

  public static RegistrationWebViewTosController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideRegistrationWebViewTosController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideRegistrationWebViewTosControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideRegistrationWebViewTosControllerFactory(module, apiProvider);
  }

  /**
   * Calls the module's provide method with the given Api and rejects a null return using the
   * message shown.
   */
  public static RegistrationWebViewTosController proxyProvideRegistrationWebViewTosController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideRegistrationWebViewTosController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
