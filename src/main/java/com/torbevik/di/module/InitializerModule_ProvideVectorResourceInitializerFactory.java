/*
 * Supplies the Initializer from InitializerModule.provideVectorResourceInitializer, which takes no
 * arguments, so the factory needs only the module instance. Each get() runs the module method anew
 * and refuses a null result.
 */
package com.torbevik.di.module;

import com.torbevik.initializer.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitializerModule_ProvideVectorResourceInitializerFactory implements Factory<Initializer> {
  private final InitializerModule module;

  public InitializerModule_ProvideVectorResourceInitializerFactory(InitializerModule module) {
    this.module = module;
  }

  @Override
  public Initializer get() {
    return provideInstance(module);
  }

  public static Initializer provideInstance(InitializerModule module) {
    return proxyProvideVectorResourceInitializer(module);
  }

  public static InitializerModule_ProvideVectorResourceInitializerFactory create(
      InitializerModule module) {
    return new InitializerModule_ProvideVectorResourceInitializerFactory(module);
  }

  public static Initializer proxyProvideVectorResourceInitializer(InitializerModule instance) {
    // A null from the module method raises a NullPointerException with this message instead of
    // being handed to the caller.
    return Preconditions.checkNotNull(instance.provideVectorResourceInitializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
