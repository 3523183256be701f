/*
 * Builds a visit manager from the SDK object through the module's provide method and a null check.
 * Nothing is cached, so every get() resolves the SDK provider and calls the module again.
 */
package com.torbevik.di.module;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.managers.AmWellVisitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellVisitManagerFactory implements Factory<AmWellVisitManager> {
  private final AmWellModule module;

  private final Provider<AWSDK> awsdkProvider;

  public AmWellModule_ProvideAmWellVisitManagerFactory(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    this.module = module;
    this.awsdkProvider = awsdkProvider;
  }

  @Override
  public AmWellVisitManager get() {
    return provideInstance(module, awsdkProvider);
  }

  public static AmWellVisitManager provideInstance(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    // The SDK provider is asked for a value here on each call, never earlier.
    return proxyProvideAmWellVisitManager(module, awsdkProvider.get());
  }

  public static AmWellModule_ProvideAmWellVisitManagerFactory create(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    return new AmWellModule_ProvideAmWellVisitManagerFactory(module, awsdkProvider);
  }

  public static AmWellVisitManager proxyProvideAmWellVisitManager(AmWellModule instance,
      AWSDK awsdk) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAmWellVisitManager(awsdk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
