/*
 * Produces a UserStorage from StorageModule.provideUserStorage, using the Context fetched from the
 * injected Provider at call time. get() and provideInstance resolve the Context, then
 * proxyProvideUserStorage calls the module and turns a null result into a NullPointerException.
 * Nothing is stored, so every get() reaches the module again.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.torbevik.data.UserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideUserStorageFactory implements Factory<UserStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideUserStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserStorage get() {
    return provideInstance(module, contextProvider);
  }

  public static UserStorage provideInstance(StorageModule module,
      Provider<Context> contextProvider) {
    // The Context is read from its provider here, on every call, rather than at construction.
    return proxyProvideUserStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideUserStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideUserStorageFactory(module, contextProvider);
  }

  public static UserStorage proxyProvideUserStorage(StorageModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideUserStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
