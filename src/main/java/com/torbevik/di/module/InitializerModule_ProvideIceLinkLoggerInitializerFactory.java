/*
 * Supplies an Initializer to Dagger from InitializerModule.provideIceLinkLoggerInitializer,
 * handing it a Context drawn from applicationContextProvider on every get(); the static proxy
 * makes the module call and refuses a null result.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.torbevik.initializer.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializerModule_ProvideIceLinkLoggerInitializerFactory implements Factory<Initializer> {
  private final InitializerModule module;

  private final Provider<Context> applicationContextProvider;

  /**
   * Only stores the module and provider; neither is checked for null here.
   */
  public InitializerModule_ProvideIceLinkLoggerInitializerFactory(InitializerModule module,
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
    // Resolves the Context first and then delegates, so both instance and static callers follow
    // one path.
    return proxyProvideIceLinkLoggerInitializer(module, applicationContextProvider.get());
  }

  public static InitializerModule_ProvideIceLinkLoggerInitializerFactory create(
      InitializerModule module, Provider<Context> applicationContextProvider) {
    return new InitializerModule_ProvideIceLinkLoggerInitializerFactory(module, applicationContextProvider);
  }

  public static Initializer proxyProvideIceLinkLoggerInitializer(InitializerModule instance,
      Context applicationContext) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideIceLinkLoggerInitializer(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
