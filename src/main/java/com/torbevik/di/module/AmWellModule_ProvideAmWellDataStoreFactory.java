/*
 * Supplies an AmWellDataStore straight from AmWellModule.provideAmWellDataStore. It takes no other
 * dependencies, and a null result is rejected with an exception.
 */
package com.torbevik.di.module;

import com.torbevik.amwell.core.model.AmWellDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmWellModule_ProvideAmWellDataStoreFactory implements Factory<AmWellDataStore> {
  private final AmWellModule module;

  public AmWellModule_ProvideAmWellDataStoreFactory(AmWellModule module) {
    this.module = module;
  }

  @Override
  public AmWellDataStore get() {
    // Calls the module on every request, so whether callers share one data store depends on the
    // module method.
    return provideInstance(module);
  }

  public static AmWellDataStore provideInstance(AmWellModule module) {
    return Preconditions.checkNotNull(module.provideAmWellDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAmWellDataStoreFactory create(AmWellModule module) {
    return new AmWellModule_ProvideAmWellDataStoreFactory(module);
  }

  /**
   * Static form taking the module instance directly, with the same null check.
   */
  public static AmWellDataStore proxyProvideAmWellDataStore(AmWellModule instance) {
    return Preconditions.checkNotNull(instance.provideAmWellDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
