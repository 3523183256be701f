/*
 * Provides an AmWellManager by giving an AWSDK from its provider to
 * AmWellModule.provideAmWellManager. The factory stores only the module and the provider, and both
 * get and the static proxy reject a null result.
 */
package com.torbevik.di.module;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.managers.AmWellManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellManagerFactory implements Factory<AmWellManager> {
  private final AmWellModule module;

  private final Provider<AWSDK> awsdkProvider;

  public AmWellModule_ProvideAmWellManagerFactory(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    this.module = module;
    this.awsdkProvider = awsdkProvider;
  }

  @Override
  public AmWellManager get() {
    // Each call repeats the provider lookup and the module call; no instance is held between
    // calls.
    return provideInstance(module, awsdkProvider);
  }

  public static AmWellManager provideInstance(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // the injection target.
    return Preconditions.checkNotNull(module.provideAmWellManager(awsdkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAmWellManagerFactory create(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    return new AmWellModule_ProvideAmWellManagerFactory(module, awsdkProvider);
  }

  /**
   * Takes the AWSDK directly, for callers that already have one.
   */
  public static AmWellManager proxyProvideAmWellManager(AmWellModule instance, AWSDK awsdk) {
    return Preconditions.checkNotNull(instance.provideAmWellManager(awsdk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
