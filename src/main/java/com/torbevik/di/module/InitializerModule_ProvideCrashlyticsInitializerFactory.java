/*
 * Supplies an Initializer to Dagger from InitializerModule.provideCrashlyticsInitializer, fed with
 * a Context resolved from applicationContextProvider each time get() runs; a null result is turned
 * into an exception.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.torbevik.initializer.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializerModule_ProvideCrashlyticsInitializerFactory implements Factory<Initializer> {
  private final InitializerModule module;

  /**
   * Yields the Context passed to the module; it is looked up on each get() call, not stored.
   */
  private final Provider<Context> applicationContextProvider;

  public InitializerModule_ProvideCrashlyticsInitializerFactory(InitializerModule module,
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
    return proxyProvideCrashlyticsInitializer(module, applicationContextProvider.get());
  }

  /**
   * Same effect as the constructor: both just keep the module and the Context provider.
   */
  public static InitializerModule_ProvideCrashlyticsInitializerFactory create(
      InitializerModule module, Provider<Context> applicationContextProvider) {
    return new InitializerModule_ProvideCrashlyticsInitializerFactory(module, applicationContextProvider);
  }

  public static Initializer proxyProvideCrashlyticsInitializer(InitializerModule instance,
      Context applicationContext) {
    // checkNotNull throws NullPointerException with this message on a null Initializer.
    return Preconditions.checkNotNull(instance.provideCrashlyticsInitializer(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
