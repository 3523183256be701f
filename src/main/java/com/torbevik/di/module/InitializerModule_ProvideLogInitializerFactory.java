/*
 * Supplies an Initializer to Dagger from InitializerModule.provideLogInitializer, which receives
 * the Application taken from applicationProvider; each get() repeats the lookup and module call,
 * and a null result is rejected.
 */
package com.torbevik.di.module;

import android.app.Application;

import com.torbevik.initializer.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializerModule_ProvideLogInitializerFactory implements Factory<Initializer> {
  private final InitializerModule module;

  /**
   * Asked for the Application on each get(), not at construction.
   */
  private final Provider<Application> applicationProvider;

  public InitializerModule_ProvideLogInitializerFactory(InitializerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Initializer get() {
    return provideInstance(module, applicationProvider);
  }

  public static Initializer provideInstance(InitializerModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideLogInitializer(module, applicationProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is resolved until get().
   */
  public static InitializerModule_ProvideLogInitializerFactory create(InitializerModule module,
      Provider<Application> applicationProvider) {
    return new InitializerModule_ProvideLogInitializerFactory(module, applicationProvider);
  }

  public static Initializer proxyProvideLogInitializer(InitializerModule instance,
      Application application) {
    // checkNotNull throws NullPointerException with this message on null and otherwise returns the
    // Initializer unchanged.
    return Preconditions.checkNotNull(instance.provideLogInitializer(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
