/*
 * Supplies the Map<String, Integer> returned by ResourceModule.provideBodyBottomResourceMap. The
 * map comes straight from the module on each get(). This class neither copies nor caches it, so
 * callers receive whatever object the module hands back.
 */
package com.torbevik.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class ResourceModule_ProvideBodyBottomResourceMapFactory implements Factory<Map<String, Integer>> {
  private final ResourceModule module;

  public ResourceModule_ProvideBodyBottomResourceMapFactory(ResourceModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Integer> get() {
    return provideInstance(module);
  }

  public static Map<String, Integer> provideInstance(ResourceModule module) {
    return proxyProvideBodyBottomResourceMap(module);
  }

  public static ResourceModule_ProvideBodyBottomResourceMapFactory create(ResourceModule module) {
    return new ResourceModule_ProvideBodyBottomResourceMapFactory(module);
  }

  public static Map<String, Integer> proxyProvideBodyBottomResourceMap(ResourceModule instance) {
    // Only a null map is rejected, with a NullPointerException; an empty map passes through.
    return Preconditions.checkNotNull(instance.provideBodyBottomResourceMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
