/*
 * Supplies WhatToDoController objects to Dagger from
 * CrossPlatformModule.provideWhatToDoController, with the Api argument taken from apiProvider at
 * request time and the returned controller checked for null.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.WhatToDoController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideWhatToDoControllerFactory implements Factory<WhatToDoController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideWhatToDoControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WhatToDoController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Usable without a factory instance: given a module and an Api provider, it resolves the Api and
   * hands both to the proxy.
   */
  public static WhatToDoController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideWhatToDoController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideWhatToDoControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideWhatToDoControllerFactory(module, apiProvider);
  }

  public static WhatToDoController proxyProvideWhatToDoController(CrossPlatformModule instance,
      Api api) {
    // checkNotNull throws NullPointerException with this message on null and otherwise returns the
    // controller as is.
    return Preconditions.checkNotNull(instance.provideWhatToDoController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
