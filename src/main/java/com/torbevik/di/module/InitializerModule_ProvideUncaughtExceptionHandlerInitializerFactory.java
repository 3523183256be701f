/*
 * Supplies the Initializer returned by
 * InitializerModule.provideUncaughtExceptionHandlerInitializer, using the Application taken from
 * the injected provider. Nothing is cached here: every get() reads the provider again and calls
 * the module method again. A null result is turned into a NullPointerException.
 */
package com.torbevik.di.module;

import android.app.Application;

import com.torbevik.initializer.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializerModule_ProvideUncaughtExceptionHandlerInitializerFactory implements Factory<Initializer> {
  private final InitializerModule module;

  private final Provider<Application> applicationProvider;

  public InitializerModule_ProvideUncaughtExceptionHandlerInitializerFactory(
      InitializerModule module, Provider<Application> applicationProvider) {
    // The module is stored without a null check, so a null module fails only at the first get().
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Initializer get() {
    return provideInstance(module, applicationProvider);
  }

  public static Initializer provideInstance(InitializerModule module,
      Provider<Application> applicationProvider) {
    // Neither the constructor nor create touches the provider; the Application is first read here,
    // when an instance is requested.
    return proxyProvideUncaughtExceptionHandlerInitializer(module, applicationProvider.get());
  }

  public static InitializerModule_ProvideUncaughtExceptionHandlerInitializerFactory create(
      InitializerModule module, Provider<Application> applicationProvider) {
    return new InitializerModule_ProvideUncaughtExceptionHandlerInitializerFactory(module, applicationProvider);
  }

  public static Initializer proxyProvideUncaughtExceptionHandlerInitializer(
      InitializerModule instance, Application application) {
    // A null Initializer from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUncaughtExceptionHandlerInitializer(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
