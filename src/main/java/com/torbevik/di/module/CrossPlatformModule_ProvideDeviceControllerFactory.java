/*
 * Delivers DeviceController through dependency injection by calling
 * CrossPlatformModule.provideDeviceController with an Api obtained from its provider. The factory
 * cannot change after construction and holds no controller, so each get() consults the module
 * again.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.DeviceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideDeviceControllerFactory implements Factory<DeviceController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideDeviceControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DeviceController get() {
    return provideInstance(module, apiProvider);
  }

  public static DeviceController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideDeviceController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideDeviceControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideDeviceControllerFactory(module, apiProvider);
  }

  public static DeviceController proxyProvideDeviceController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideDeviceController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
