/*
 * Supplies a JoinVisitAlertController to Dagger by asking the held CrossPlatformModule to build
 * one from an Api obtained through the injected provider. A request runs get, then
 * provideInstance, then the proxy method, which refuses a null result.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.JoinVisitAlertController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideJoinVisitAlertControllerFactory implements Factory<JoinVisitAlertController> {
  private final CrossPlatformModule module;

  /**
   * This provider is queried again on every get call, so the Api handed to the module is whatever
   * it returns at that moment.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideJoinVisitAlertControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public JoinVisitAlertController get() {
    return provideInstance(module, apiProvider);
  }

  public static JoinVisitAlertController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideJoinVisitAlertController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideJoinVisitAlertControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideJoinVisitAlertControllerFactory(module, apiProvider);
  }

  /**
   * If the module method returns null, this throws NullPointerException carrying the message
   * below.
   */
  public static JoinVisitAlertController proxyProvideJoinVisitAlertController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideJoinVisitAlertController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
