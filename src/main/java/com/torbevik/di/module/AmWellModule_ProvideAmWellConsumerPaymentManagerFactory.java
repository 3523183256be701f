/*
 * Creates an AmWellConsumerPaymentManager from an AWSDK obtained through a provider, via
 * AmWellModule.provideAmWellConsumerPaymentManager. Every path ends in checkNotNull, so a null
 * manager never reaches the code that injects it.
 */
package com.torbevik.di.module;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.managers.AmWellConsumerPaymentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellConsumerPaymentManagerFactory implements Factory<AmWellConsumerPaymentManager> {
  private final AmWellModule module;

  private final Provider<AWSDK> awsdkProvider;

  public AmWellModule_ProvideAmWellConsumerPaymentManagerFactory(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    this.module = module;
    this.awsdkProvider = awsdkProvider;
  }

  @Override
  public AmWellConsumerPaymentManager get() {
    // Delegates to the static form so that the provider path and any direct static use share one
    // code path.
    return provideInstance(module, awsdkProvider);
  }

  public static AmWellConsumerPaymentManager provideInstance(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    // The AWSDK is fetched at the moment of this call, not when the factory was created.
    return Preconditions.checkNotNull(module.provideAmWellConsumerPaymentManager(awsdkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAmWellConsumerPaymentManagerFactory create(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    return new AmWellModule_ProvideAmWellConsumerPaymentManagerFactory(module, awsdkProvider);
  }

  /**
   * Variant that takes the AWSDK itself, for callers that already have one and do not want a
   * provider lookup.
   */
  public static AmWellConsumerPaymentManager proxyProvideAmWellConsumerPaymentManager(
      AmWellModule instance, AWSDK awsdk) {
    return Preconditions.checkNotNull(instance.provideAmWellConsumerPaymentManager(awsdk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
