/*
 * Provides CreateOfflineVisitController to the injector. get() resolves an Api through apiProvider
 * and passes it to CrossPlatformModule.provideCreateOfflineVisitController. The factory stores
 * only those two references and never the result. A module returning null triggers
 * NullPointerException instead of an injected null.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.CreateOfflineVisitController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideCreateOfflineVisitControllerFactory implements Factory<CreateOfflineVisitController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  /**
   * Only records its arguments; no Api is requested and no controller is built until get() runs.
   */
  public CrossPlatformModule_ProvideCreateOfflineVisitControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CreateOfflineVisitController get() {
    return provideInstance(module, apiProvider);
  }

  public static CreateOfflineVisitController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideCreateOfflineVisitController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideCreateOfflineVisitControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideCreateOfflineVisitControllerFactory(module, apiProvider);
  }

  /**
   * Called with the Api already resolved; this is where the non-null guarantee is checked.
   */
  public static CreateOfflineVisitController proxyProvideCreateOfflineVisitController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideCreateOfflineVisitController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
