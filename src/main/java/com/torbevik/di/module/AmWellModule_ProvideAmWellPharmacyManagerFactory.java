/*
 * Builds a pharmacy manager from the SDK object through the module's provide method and checks
 * that the result is not null. The factory holds only the module and the provider, so each get()
 * resolves the SDK provider and calls the module again.
 */
package com.torbevik.di.module;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.managers.AmWellPharmacyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellPharmacyManagerFactory implements Factory<AmWellPharmacyManager> {
  private final AmWellModule module;

  /**
   * Held unresolved, so the SDK instance is fetched on every get() and never at construction.
   */
  private final Provider<AWSDK> awsdkProvider;

  public AmWellModule_ProvideAmWellPharmacyManagerFactory(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    this.module = module;
    this.awsdkProvider = awsdkProvider;
  }

  @Override
  public AmWellPharmacyManager get() {
    return provideInstance(module, awsdkProvider);
  }

  public static AmWellPharmacyManager provideInstance(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    return proxyProvideAmWellPharmacyManager(module, awsdkProvider.get());
  }

  public static AmWellModule_ProvideAmWellPharmacyManagerFactory create(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    return new AmWellModule_ProvideAmWellPharmacyManagerFactory(module, awsdkProvider);
  }

  /**
   * Lets code that already holds an SDK instance call the module directly, skipping the provider;
   * the null check still applies.
   */
  public static AmWellPharmacyManager proxyProvideAmWellPharmacyManager(AmWellModule instance,
      AWSDK awsdk) {
    return Preconditions.checkNotNull(instance.provideAmWellPharmacyManager(awsdk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
