/*
 * Supplies a ThreadLauncher from NetworkModule.provideThread. The factory stores nothing besides
 * the module, so that method is called again on every get().
 */
package com.torbevik.di.module;

import com.torbevik.generated.ThreadLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideThreadFactory implements Factory<ThreadLauncher> {
  private final NetworkModule module;

  public NetworkModule_ProvideThreadFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ThreadLauncher get() {
    return provideInstance(module);
  }

  public static ThreadLauncher provideInstance(NetworkModule module) {
    return proxyProvideThread(module);
  }

  /**
   * Works the same as the public constructor; either way, only the module reference is kept.
   */
  public static NetworkModule_ProvideThreadFactory create(NetworkModule module) {
    return new NetworkModule_ProvideThreadFactory(module);
  }

  public static ThreadLauncher proxyProvideThread(NetworkModule instance) {
    // A null ThreadLauncher is never returned; checkNotNull throws a NullPointerException with
    // this message instead.
    return Preconditions.checkNotNull(instance.provideThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
