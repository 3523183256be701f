/*
 * Supplies an AmWellInsurerManager built by AmWellModule.provideAmWellInsurerManager from an AWSDK
 * taken from a provider. A null manager is turned into an exception on every path.
 */
package com.torbevik.di.module;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.managers.AmWellInsurerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellInsurerManagerFactory implements Factory<AmWellInsurerManager> {
  private final AmWellModule module;

  private final Provider<AWSDK> awsdkProvider;

  public AmWellModule_ProvideAmWellInsurerManagerFactory(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    this.module = module;
    this.awsdkProvider = awsdkProvider;
  }

  @Override
  public AmWellInsurerManager get() {
    // Nothing is cached here; each call asks the provider for an AWSDK and the module for a new
    // manager.
    return provideInstance(module, awsdkProvider);
  }

  public static AmWellInsurerManager provideInstance(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    // checkNotNull guards only the returned manager; the AWSDK argument is passed on without its
    // own check.
    return Preconditions.checkNotNull(module.provideAmWellInsurerManager(awsdkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAmWellInsurerManagerFactory create(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    return new AmWellModule_ProvideAmWellInsurerManagerFactory(module, awsdkProvider);
  }

  /**
   * Same construction with an AWSDK supplied by the caller.
   */
  public static AmWellInsurerManager proxyProvideAmWellInsurerManager(AmWellModule instance,
      AWSDK awsdk) {
    return Preconditions.checkNotNull(instance.provideAmWellInsurerManager(awsdk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
