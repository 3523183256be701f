/*
 * Injects two collaborators, a branding data store and a locale helper, into an existing
 * LanguageSettingsPresenter. create stores one provider for each, and injectMembers reads both and
 * writes them through the two static setters.
 */
package com.torbevik.ui.settings;

import com.torbevik.generated.LocaleHelper;
import com.torbevik.ui.base.branding.IBrandingDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSettingsPresenter_MembersInjector implements MembersInjector<LanguageSettingsPresenter> {
  private final Provider<IBrandingDataStore> brandingDataStoreProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public LanguageSettingsPresenter_MembersInjector(
      Provider<IBrandingDataStore> brandingDataStoreProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.brandingDataStoreProvider = brandingDataStoreProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  public static MembersInjector<LanguageSettingsPresenter> create(
      Provider<IBrandingDataStore> brandingDataStoreProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new LanguageSettingsPresenter_MembersInjector(brandingDataStoreProvider, localeHelperProvider);
  }

  @Override
  public void injectMembers(LanguageSettingsPresenter instance) {
    // The branding data store is set before the locale helper; if the second provider's get
    // throws, the presenter keeps the first field set by this call and the second stays
    // unassigned.
    injectBrandingDataStore(instance, brandingDataStoreProvider.get());
    injectLocaleHelper(instance, localeHelperProvider.get());
  }

  public static void injectBrandingDataStore(LanguageSettingsPresenter instance,
      IBrandingDataStore brandingDataStore) {
    instance.brandingDataStore = brandingDataStore;
  }

  /**
   * Writes the field directly with no check, so passing null leaves the presenter without a locale
   * helper.
   */
  public static void injectLocaleHelper(LanguageSettingsPresenter instance,
      LocaleHelper localeHelper) {
    instance.localeHelper = localeHelper;
  }
}
