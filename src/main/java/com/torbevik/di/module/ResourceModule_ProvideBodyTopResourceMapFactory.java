/*
 * Supplies the Map<String, Integer> from ResourceModule.provideBodyTopResourceMap. Every get()
 * calls the module method again and hands back its map untouched, with no copy and no cache.
 */
package com.torbevik.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class ResourceModule_ProvideBodyTopResourceMapFactory implements Factory<Map<String, Integer>> {
  private final ResourceModule module;

  public ResourceModule_ProvideBodyTopResourceMapFactory(ResourceModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Integer> get() {
    return provideInstance(module);
  }

  public static Map<String, Integer> provideInstance(ResourceModule module) {
    return proxyProvideBodyTopResourceMap(module);
  }

  public static ResourceModule_ProvideBodyTopResourceMapFactory create(ResourceModule module) {
    return new ResourceModule_ProvideBodyTopResourceMapFactory(module);
  }

  public static Map<String, Integer> proxyProvideBodyTopResourceMap(ResourceModule instance) {
    // A null map throws a NullPointerException with this message; an empty one is returned as is.
    return Preconditions.checkNotNull(instance.provideBodyTopResourceMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
