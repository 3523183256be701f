/*
 * Feeds ChooseStateController into dependency injection. get() chains to provideInstance, which
 * reads the Api provider and calls proxyProvideChooseStateController, which asks
 * CrossPlatformModule for the controller. Results are not remembered here, so repeated get() calls
 * repeat the module call.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ChooseStateController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideChooseStateControllerFactory implements Factory<ChooseStateController> {
  private final CrossPlatformModule module;

  /**
   * Read on every get(), never in the constructor.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideChooseStateControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChooseStateController get() {
    return provideInstance(module, apiProvider);
  }

  public static ChooseStateController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideChooseStateController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideChooseStateControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideChooseStateControllerFactory(module, apiProvider);
  }

  /**
   * The one step where a null controller is caught: checkNotNull throws NullPointerException
   * carrying the fixed message.
   */
  public static ChooseStateController proxyProvideChooseStateController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideChooseStateController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
