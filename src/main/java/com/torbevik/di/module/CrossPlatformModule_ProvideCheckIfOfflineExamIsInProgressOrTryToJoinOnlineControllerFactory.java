/*
 * Provides a CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController by resolving an Api and
 * passing it to the matching CrossPlatformModule provide method. The instance method get()
 * forwards its stored module and provider to provideInstance, which resolves the Api and calls the
 * proxy; the proxy invokes the module and refuses a null result. The static methods let the same
 * steps run from a module and a provider without holding a factory.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideCheckIfOfflineExamIsInProgressOrTryToJoinOnlineControllerFactory implements Factory<CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController> {
  private final CrossPlatformModule module;

  /**
   * Resolved once per get(); this class does not cache the Api.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideCheckIfOfflineExamIsInProgressOrTryToJoinOnlineControllerFactory(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController get() {
    return provideInstance(module, apiProvider);
  }

  public static CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController provideInstance(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideCheckIfOfflineExamIsInProgressOrTryToJoinOnlineController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideCheckIfOfflineExamIsInProgressOrTryToJoinOnlineControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideCheckIfOfflineExamIsInProgressOrTryToJoinOnlineControllerFactory(module, apiProvider);
  }

  /**
   * Throws NullPointerException with the shown message if the module returns null.
   */
  public static CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController proxyProvideCheckIfOfflineExamIsInProgressOrTryToJoinOnlineController(
      CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideCheckIfOfflineExamIsInProgressOrTryToJoinOnlineController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
