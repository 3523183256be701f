/*
 * Hands an Api, taken from apiProvider at request time, to
 * CrossPlatformModule.provideBirthdayController and returns the resulting BirthdayController.
 * create and the constructor only store their arguments; all the work happens in get(), through
 * the static provideInstance and proxy methods.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.BirthdayController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideBirthdayControllerFactory implements Factory<BirthdayController> {
  private final CrossPlatformModule module;

  /**
   * Resolved once per get() call.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideBirthdayControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BirthdayController get() {
    return provideInstance(module, apiProvider);
  }

  public static BirthdayController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideBirthdayController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideBirthdayControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideBirthdayControllerFactory(module, apiProvider);
  }

  /**
   * Runs the module method directly with a ready Api and throws NullPointerException if it returns
   * null.
   */
  public static BirthdayController proxyProvideBirthdayController(CrossPlatformModule instance,
      Api api) {
    return Preconditions.checkNotNull(instance.provideBirthdayController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
