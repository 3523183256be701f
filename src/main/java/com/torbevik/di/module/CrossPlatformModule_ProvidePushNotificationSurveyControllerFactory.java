/*
 * Turns each request for a PushNotificationSurveyController into a module call. It obtains an Api
 * from the provider, passes it to providePushNotificationSurveyController, and throws
 * NullPointerException if the module returns null.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.PushNotificationSurveyController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvidePushNotificationSurveyControllerFactory implements Factory<PushNotificationSurveyController> {
  private final CrossPlatformModule module;

  /**
   * A provider rather than an Api value, so lookup is deferred to each get. Whether the Api
   * instance is shared is left to the provider.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvidePushNotificationSurveyControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PushNotificationSurveyController get() {
    return provideInstance(module, apiProvider);
  }

  public static PushNotificationSurveyController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvidePushNotificationSurveyController(module, apiProvider.get());
  }

  /**
   * Offers the same construction as the constructor through a static method.
   */
  public static CrossPlatformModule_ProvidePushNotificationSurveyControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvidePushNotificationSurveyControllerFactory(module, apiProvider);
  }

  public static PushNotificationSurveyController proxyProvidePushNotificationSurveyController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.providePushNotificationSurveyController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
