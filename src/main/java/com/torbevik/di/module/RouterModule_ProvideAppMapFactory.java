/*
 * Supplies the map from String keys to Function1 callbacks over a Map<String, String>, as returned
 * by RouterModule.provideAppMap. The module method runs on every get(), and its map is returned
 * without copying or caching.
 */
package com.torbevik.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouterModule_ProvideAppMapFactory implements Factory<Map<String, Function1<Map<String, String>, Unit>>> {
  private final RouterModule module;

  public RouterModule_ProvideAppMapFactory(RouterModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Function1<Map<String, String>, Unit>> get() {
    return provideInstance(module);
  }

  public static Map<String, Function1<Map<String, String>, Unit>> provideInstance(
      RouterModule module) {
    return proxyProvideAppMap(module);
  }

  public static RouterModule_ProvideAppMapFactory create(RouterModule module) {
    return new RouterModule_ProvideAppMapFactory(module);
  }

  public static Map<String, Function1<Map<String, String>, Unit>> proxyProvideAppMap(
      RouterModule instance) {
    // Only a null map is rejected, as a NullPointerException; the entries are not inspected.
    return Preconditions.checkNotNull(instance.provideAppMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
