/*
 * Provides a PushNotificationHandler to Dagger. Each get resolves an Api, passes it to
 * CrossPlatformModule.providePushNotificationHandler, and checks that a handler came back.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.PushNotificationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvidePushNotificationHandlerFactory implements Factory<PushNotificationHandler> {
  /**
   * The module whose providePushNotificationHandler is invoked for each request. This factory adds
   * no behaviour beyond the null check.
   */
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvidePushNotificationHandlerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Keeps no result, so each call runs the module method again with a freshly obtained Api.
   */
  @Override
  public PushNotificationHandler get() {
    return provideInstance(module, apiProvider);
  }

  public static PushNotificationHandler provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvidePushNotificationHandler(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvidePushNotificationHandlerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvidePushNotificationHandlerFactory(module, apiProvider);
  }

  /**
   * A null handler from the module causes a NullPointerException with the message below, so no
   * null handler is returned.
   */
  public static PushNotificationHandler proxyProvidePushNotificationHandler(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.providePushNotificationHandler(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
