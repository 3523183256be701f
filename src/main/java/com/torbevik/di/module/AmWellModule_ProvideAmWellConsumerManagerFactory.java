/*
 * Builds an AmWellConsumerManager from two inputs, an AWSDK and an AmWellDataStore, each resolved
 * through its own provider. The module method receives both and must not return null, or
 * checkNotNull throws. create wires the providers once, and get repeats the lookup and
 * construction on every call.
 */
package com.torbevik.di.module;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.model.AmWellDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellConsumerManagerFactory implements Factory<AmWellConsumerManager> {
  private final AmWellModule module;

  private final Provider<AWSDK> awsdkProvider;

  /**
   * Second dependency of the manager, resolved after the AWSDK on each request.
   */
  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  public AmWellModule_ProvideAmWellConsumerManagerFactory(AmWellModule module,
      Provider<AWSDK> awsdkProvider, Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.module = module;
    this.awsdkProvider = awsdkProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  @Override
  public AmWellConsumerManager get() {
    return provideInstance(module, awsdkProvider, amWellDataStoreProvider);
  }

  public static AmWellConsumerManager provideInstance(AmWellModule module,
      Provider<AWSDK> awsdkProvider, Provider<AmWellDataStore> amWellDataStoreProvider) {
    // Java evaluates arguments left to right, so the AWSDK provider is always queried before the
    // data store provider. If the first lookup throws, the second is never attempted.
    return Preconditions.checkNotNull(module.provideAmWellConsumerManager(awsdkProvider.get(), amWellDataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAmWellConsumerManagerFactory create(AmWellModule module,
      Provider<AWSDK> awsdkProvider, Provider<AmWellDataStore> amWellDataStoreProvider) {
    return new AmWellModule_ProvideAmWellConsumerManagerFactory(module, awsdkProvider, amWellDataStoreProvider);
  }

  /**
   * Accepts both dependencies directly; passing them in lets the caller decide which AWSDK and
   * data store the manager shares.
   */
  public static AmWellConsumerManager proxyProvideAmWellConsumerManager(AmWellModule instance,
      AWSDK awsdk, AmWellDataStore amWellDataStore) {
    return Preconditions.checkNotNull(instance.provideAmWellConsumerManager(awsdk, amWellDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
