/*
 * Populates a BrandingHelper's data store and Context fields after the object exists, via Dagger's
 * MembersInjector. injectMembers reads one value from each stored provider and passes it to the
 * matching static setter, which writes the field directly.
 */
package com.torbevik.ui.base.branding;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandingHelper_MembersInjector implements MembersInjector<BrandingHelper> {
  private final Provider<IBrandingDataStore> brandingDataStoreProvider;

  private final Provider<Context> contextProvider;

  public BrandingHelper_MembersInjector(Provider<IBrandingDataStore> brandingDataStoreProvider,
      Provider<Context> contextProvider) {
    this.brandingDataStoreProvider = brandingDataStoreProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BrandingHelper> create(
      Provider<IBrandingDataStore> brandingDataStoreProvider, Provider<Context> contextProvider) {
    return new BrandingHelper_MembersInjector(brandingDataStoreProvider, contextProvider);
  }

  @Override
  public void injectMembers(BrandingHelper instance) {
    // The data store is fetched and assigned before the Context. The static setters can also be
    // called alone with values obtained elsewhere.
    injectBrandingDataStore(instance, brandingDataStoreProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectBrandingDataStore(BrandingHelper instance,
      IBrandingDataStore brandingDataStore) {
    instance.brandingDataStore = brandingDataStore;
  }

  public static void injectContext(BrandingHelper instance, Context context) {
    instance.context = context;
  }
}
