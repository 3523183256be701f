/*
 * Provides a BiometricSaveCredentialsDialogController by resolving an Api from its provider and
 * passing it to CrossPlatformModule.provideBiometricSaveCredentialsDialogController. The factory
 * keeps no instance of its own, so the number of controllers made follows the number of get()
 * calls unless the binding around it is scoped.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.BiometricSaveCredentialsDialogController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideBiometricSaveCredentialsDialogControllerFactory implements Factory<BiometricSaveCredentialsDialogController> {
  private final CrossPlatformModule module;

  /**
   * Not touched until get(), so the Api is resolved only when a dialog controller is requested.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideBiometricSaveCredentialsDialogControllerFactory(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BiometricSaveCredentialsDialogController get() {
    return provideInstance(module, apiProvider);
  }

  public static BiometricSaveCredentialsDialogController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideBiometricSaveCredentialsDialogController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideBiometricSaveCredentialsDialogControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideBiometricSaveCredentialsDialogControllerFactory(module, apiProvider);
  }

  /**
   * Rejects a null module result with NullPointerException; any non-null result is returned as is.
   */
  public static BiometricSaveCredentialsDialogController proxyProvideBiometricSaveCredentialsDialogController(
      CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideBiometricSaveCredentialsDialogController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
