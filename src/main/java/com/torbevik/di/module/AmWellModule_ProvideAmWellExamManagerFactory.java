/*
 * Produces an AmWellExamManager by handing an AWSDK from its provider to
 * AmWellModule.provideAmWellExamManager. get and the static proxy both check the result for null.
 */
package com.torbevik.di.module;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.managers.AmWellExamManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellExamManagerFactory implements Factory<AmWellExamManager> {
  private final AmWellModule module;

  private final Provider<AWSDK> awsdkProvider;

  public AmWellModule_ProvideAmWellExamManagerFactory(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    this.module = module;
    this.awsdkProvider = awsdkProvider;
  }

  @Override
  public AmWellExamManager get() {
    // Delegates to provideInstance; there is no caching, so every call yields the module's fresh
    // answer.
    return provideInstance(module, awsdkProvider);
  }

  public static AmWellExamManager provideInstance(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    // The AWSDK lookup runs first; the null check then applies only to the manager the module
    // returns.
    return Preconditions.checkNotNull(module.provideAmWellExamManager(awsdkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAmWellExamManagerFactory create(AmWellModule module,
      Provider<AWSDK> awsdkProvider) {
    return new AmWellModule_ProvideAmWellExamManagerFactory(module, awsdkProvider);
  }

  /**
   * Uses a caller-supplied AWSDK instead of a provider.
   */
  public static AmWellExamManager proxyProvideAmWellExamManager(AmWellModule instance, AWSDK awsdk) {
    return Preconditions.checkNotNull(instance.provideAmWellExamManager(awsdk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
