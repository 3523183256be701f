/*
 * Supplies the map from String keys to pairs of an Activity class and an Integer array, as
 * returned by RouterModule.provideActivityUrlMap. It needs no dependency beyond the module. Each
 * get() calls the module method again without storing the map.
 */
package com.torbevik.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import kotlin.Pair;

public final class RouterModule_ProvideActivityUrlMapFactory implements Factory<Map<String, Pair<Class<? extends Activity>, Integer[]>>> {
  private final RouterModule module;

  public RouterModule_ProvideActivityUrlMapFactory(RouterModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Pair<Class<? extends Activity>, Integer[]>> get() {
    return provideInstance(module);
  }

  public static Map<String, Pair<Class<? extends Activity>, Integer[]>> provideInstance(
      RouterModule module) {
    return proxyProvideActivityUrlMap(module);
  }

  public static RouterModule_ProvideActivityUrlMapFactory create(RouterModule module) {
    return new RouterModule_ProvideActivityUrlMapFactory(module);
  }

  public static Map<String, Pair<Class<? extends Activity>, Integer[]>> proxyProvideActivityUrlMap(
      RouterModule instance) {
    // An empty map is allowed through; only a null one triggers a NullPointerException.
    return Preconditions.checkNotNull(instance.provideActivityUrlMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
