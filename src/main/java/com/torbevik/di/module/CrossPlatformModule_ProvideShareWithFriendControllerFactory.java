/*
 * Dagger factory that makes a ShareWithFriendController. Each get() goes through provideInstance,
 * which takes a new Api from the provider and hands it, through the static proxy, to the
 * CrossPlatformModule's provide method. No instance is cached, so each call asks the module again.
 * create() is a static shortcut for the constructor.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ShareWithFriendController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideShareWithFriendControllerFactory implements Factory<ShareWithFriendController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideShareWithFriendControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShareWithFriendController get() {
    return provideInstance(module, apiProvider);
  }

  public static ShareWithFriendController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideShareWithFriendController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideShareWithFriendControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideShareWithFriendControllerFactory(module, apiProvider);
  }

  public static ShareWithFriendController proxyProvideShareWithFriendController(CrossPlatformModule instance, Api api) {
    // A null from provideShareWithFriendController becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideShareWithFriendController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
