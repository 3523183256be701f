/*
 * Produces a StorageHelper by calling StorageModule.provideStorageHelper with the Context taken
 * from its Provider. Control runs from get() to provideInstance, which resolves the Context, and
 * then to proxyProvideStorageHelper, which calls the module and fails on a null result. Each get()
 * repeats the whole chain.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.torbevik.generated.StorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideStorageHelperFactory implements Factory<StorageHelper> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideStorageHelperFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static StorageHelper provideInstance(StorageModule module,
      Provider<Context> contextProvider) {
    return proxyProvideStorageHelper(module, contextProvider.get());
  }

  public static StorageModule_ProvideStorageHelperFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideStorageHelperFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can bypass the Provider; a null from the
   * module raises a NullPointerException carrying the message below.
   */
  public static StorageHelper proxyProvideStorageHelper(StorageModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideStorageHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
