/*
 * Produces an AndroidLocationManager by passing a ContextProvider, not a Context, to
 * AppModule.provideLocationManager. get() sends the stored module and Provider to provideInstance,
 * which resolves the ContextProvider and calls the proxy method. That method makes the module call
 * and throws a NullPointerException if it returns null.
 */
package com.torbevik.di.module;

import com.torbevik.core.location.AndroidLocationManager;
import com.torbevik.ui.router.ContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocationManagerFactory implements Factory<AndroidLocationManager> {
  private final AppModule module;

  /**
   * Yields a ContextProvider object, the type the module method takes, rather than an Android
   * Context; it is resolved only when get() runs.
   */
  private final Provider<ContextProvider> contextProvider;

  public AppModule_ProvideLocationManagerFactory(AppModule module,
      Provider<ContextProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidLocationManager get() {
    return provideInstance(module, contextProvider);
  }

  public static AndroidLocationManager provideInstance(AppModule module,
      Provider<ContextProvider> contextProvider) {
    return proxyProvideLocationManager(module, contextProvider.get());
  }

  public static AppModule_ProvideLocationManagerFactory create(AppModule module,
      Provider<ContextProvider> contextProvider) {
    return new AppModule_ProvideLocationManagerFactory(module, contextProvider);
  }

  public static AndroidLocationManager proxyProvideLocationManager(AppModule instance,
      ContextProvider contextProvider) {
    return Preconditions.checkNotNull(instance.provideLocationManager(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
