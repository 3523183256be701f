/*
 * Supplies an IBrandingDataStore by passing an Android Context to
 * AppModule.provideBrandingDataStore. The module and a Context Provider are fixed at construction.
 * Each get() resolves the Context, invokes the module through the static proxy method and rejects
 * a null return with a NullPointerException. The static methods let the same steps run without a
 * factory instance.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.torbevik.ui.base.branding.IBrandingDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBrandingDataStoreFactory implements Factory<IBrandingDataStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideBrandingDataStoreFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IBrandingDataStore get() {
    return provideInstance(module, contextProvider);
  }

  public static IBrandingDataStore provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // contextProvider.get() runs before the module call, so an exception from the Provider stops
    // the module from being reached.
    return proxyProvideBrandingDataStore(module, contextProvider.get());
  }

  public static AppModule_ProvideBrandingDataStoreFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBrandingDataStoreFactory(module, contextProvider);
  }

  public static IBrandingDataStore proxyProvideBrandingDataStore(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideBrandingDataStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
