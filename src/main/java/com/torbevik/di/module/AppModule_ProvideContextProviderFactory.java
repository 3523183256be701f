/*
 * Returns the ContextProvider made by AppModule.provideContextProvider, going from get() through
 * provideInstance to the proxy method, which turns a null result into a NullPointerException.
 */
package com.torbevik.di.module;

import com.torbevik.ui.router.ContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextProviderFactory implements Factory<ContextProvider> {
  private final AppModule module;

  public AppModule_ProvideContextProviderFactory(AppModule module) {
    // The module is stored without a check; a null module fails only later, on the first get().
    this.module = module;
  }

  @Override
  public ContextProvider get() {
    return provideInstance(module);
  }

  public static ContextProvider provideInstance(AppModule module) {
    return proxyProvideContextProvider(module);
  }

  public static AppModule_ProvideContextProviderFactory create(AppModule module) {
    return new AppModule_ProvideContextProviderFactory(module);
  }

  public static ContextProvider proxyProvideContextProvider(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContextProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
