/*
 * Supplies a map from String keys to Function2 callbacks that take an Api and a Map<String,
 * String> and return Unit. The map is built by RouterModule.provideNativeMap from an
 * IBrandingDataStore. On every get() the data store is read from its provider and handed to the
 * module method, whose map is returned without caching. A null map is refused.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.ui.base.branding.IBrandingDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouterModule_ProvideNativeMapFactory implements Factory<Map<String, Function2<Api, Map<String, String>, Unit>>> {
  private final RouterModule module;

  private final Provider<IBrandingDataStore> brandingDataStoreProvider;

  public RouterModule_ProvideNativeMapFactory(RouterModule module,
      Provider<IBrandingDataStore> brandingDataStoreProvider) {
    this.module = module;
    this.brandingDataStoreProvider = brandingDataStoreProvider;
  }

  @Override
  public Map<String, Function2<Api, Map<String, String>, Unit>> get() {
    return provideInstance(module, brandingDataStoreProvider);
  }

  public static Map<String, Function2<Api, Map<String, String>, Unit>> provideInstance(
      RouterModule module, Provider<IBrandingDataStore> brandingDataStoreProvider) {
    // The IBrandingDataStore is fetched only when the map is requested, not when the factory is
    // created.
    return proxyProvideNativeMap(module, brandingDataStoreProvider.get());
  }

  public static RouterModule_ProvideNativeMapFactory create(RouterModule module,
      Provider<IBrandingDataStore> brandingDataStoreProvider) {
    return new RouterModule_ProvideNativeMapFactory(module, brandingDataStoreProvider);
  }

  public static Map<String, Function2<Api, Map<String, String>, Unit>> proxyProvideNativeMap(
      RouterModule instance, IBrandingDataStore brandingDataStore) {
    // A null from provideNativeMap raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNativeMap(brandingDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
