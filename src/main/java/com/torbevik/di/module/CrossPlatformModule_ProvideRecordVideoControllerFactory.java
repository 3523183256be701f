/*
 * Creates RecordVideoController instances for injection. Each request fetches an Api and hands it
 * to the module's provideRecordVideoController, and a null result is turned into a
 * NullPointerException.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.RecordVideoController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideRecordVideoControllerFactory implements Factory<RecordVideoController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  /**
   * Keeps the arguments for later use. No Api is requested here, and nothing is validated.
   */
  public CrossPlatformModule_ProvideRecordVideoControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RecordVideoController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Performs a single Api lookup and forwards it. Failures from the provider or the module
   * propagate unchanged to the caller of get.
   */
  public static RecordVideoController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideRecordVideoController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideRecordVideoControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideRecordVideoControllerFactory(module, apiProvider);
  }

  /**
   * Returns the module's controller after checkNotNull confirms it is not null.
   */
  public static RecordVideoController proxyProvideRecordVideoController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideRecordVideoController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
