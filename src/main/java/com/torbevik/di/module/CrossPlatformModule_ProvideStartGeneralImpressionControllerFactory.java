/*
 * Supplies StartGeneralImpressionController objects to Dagger. get() goes to the static
 * provideInstance, which pulls an Api from apiProvider and hands it to the static proxy, which
 * calls CrossPlatformModule.provideStartGeneralImpressionController and rejects a null result.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.StartGeneralImpressionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No result is cached here, so each get() resolves the Api and calls the module method again.
 */
public final class CrossPlatformModule_ProvideStartGeneralImpressionControllerFactory implements Factory<StartGeneralImpressionController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideStartGeneralImpressionControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public StartGeneralImpressionController get() {
    return provideInstance(module, apiProvider);
  }

  public static StartGeneralImpressionController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideStartGeneralImpressionController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideStartGeneralImpressionControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideStartGeneralImpressionControllerFactory(module, apiProvider);
  }

  public static StartGeneralImpressionController proxyProvideStartGeneralImpressionController(
      CrossPlatformModule instance, Api api) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers never receive null from this path.
    return Preconditions.checkNotNull(instance.provideStartGeneralImpressionController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
