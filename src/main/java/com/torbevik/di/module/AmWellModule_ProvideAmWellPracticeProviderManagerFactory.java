/*
 * Supplies a practice provider manager that the module builds from the SDK object. get(),
 * provideInstance and the proxy form one chain: resolve the provider, call the module, reject
 * null. The factory caches nothing, so each get() call runs the whole chain again.
 */
package com.torbevik.di.module;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellPracticeProviderManagerFactory implements Factory<AmWellPracticeProviderManager> {
  private final AmWellModule module;

  /**
   * Resolved only inside provideInstance, so a failure in the SDK provider shows up when get() is
   * called, not when the factory is created.
   */
  private final Provider<AWSDK> awsdkProvider;

  public AmWellModule_ProvideAmWellPracticeProviderManagerFactory(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    this.module = module;
    this.awsdkProvider = awsdkProvider;
  }

  @Override
  public AmWellPracticeProviderManager get() {
    return provideInstance(module, awsdkProvider);
  }

  public static AmWellPracticeProviderManager provideInstance(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    return proxyProvideAmWellPracticeProviderManager(module, awsdkProvider.get());
  }

  public static AmWellModule_ProvideAmWellPracticeProviderManagerFactory create(
      AmWellModule module, Provider<AWSDK> awsdkProvider) {
    return new AmWellModule_ProvideAmWellPracticeProviderManagerFactory(module, awsdkProvider);
  }

  public static AmWellPracticeProviderManager proxyProvideAmWellPracticeProviderManager(
      AmWellModule instance, AWSDK awsdk) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAmWellPracticeProviderManager(awsdk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
