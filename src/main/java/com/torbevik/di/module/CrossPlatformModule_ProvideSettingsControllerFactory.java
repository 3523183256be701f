/*
 * Dagger factory for a SettingsController. get() runs provideInstance, which fetches an Api from
 * the provider on each call and passes it through the static proxy to the module's
 * provideSettingsController. Nothing is stored between calls, so each get() repeats the provider
 * and module calls.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.SettingsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideSettingsControllerFactory implements Factory<SettingsController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideSettingsControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingsController get() {
    return provideInstance(module, apiProvider);
  }

  public static SettingsController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideSettingsController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideSettingsControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideSettingsControllerFactory(module, apiProvider);
  }

  public static SettingsController proxyProvideSettingsController(CrossPlatformModule instance, Api api) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideSettingsController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
