/*
 * Supplies an Initializer to Dagger from InitializerModule.provideFrescoInitializer, passing it a
 * Context obtained from applicationContextProvider; get() goes through provideInstance to the
 * proxy, where the module call and null check happen.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.torbevik.initializer.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no Initializer, so each get() asks the module for one again.
 */
public final class InitializerModule_ProvideFrescoInitializerFactory implements Factory<Initializer> {
  private final InitializerModule module;

  private final Provider<Context> applicationContextProvider;

  public InitializerModule_ProvideFrescoInitializerFactory(InitializerModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public Initializer get() {
    return provideInstance(module, applicationContextProvider);
  }

  public static Initializer provideInstance(InitializerModule module,
      Provider<Context> applicationContextProvider) {
    // The Context is resolved here, before the module method runs.
    return proxyProvideFrescoInitializer(module, applicationContextProvider.get());
  }

  public static InitializerModule_ProvideFrescoInitializerFactory create(InitializerModule module,
      Provider<Context> applicationContextProvider) {
    return new InitializerModule_ProvideFrescoInitializerFactory(module, applicationContextProvider);
  }

  public static Initializer proxyProvideFrescoInitializer(InitializerModule instance,
      Context applicationContext) {
    // A null Initializer from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFrescoInitializer(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
