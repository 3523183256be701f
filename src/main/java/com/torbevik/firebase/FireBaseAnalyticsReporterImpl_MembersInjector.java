/*
 * Dagger members injector that sets the context provider, analytics and storage helper fields of a
 * FireBaseAnalyticsReporterImpl. The constructor or create captures one provider per field.
 * injectMembers then takes a value from each provider and passes it to the matching static inject
 * method, which assigns the field. The static methods also work on their own to set a single
 * field.
 */
package com.torbevik.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torbevik.generated.StorageHelper;
import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireBaseAnalyticsReporterImpl_MembersInjector
    implements MembersInjector<FireBaseAnalyticsReporterImpl> {
  private final Provider<ContextProvider> contextProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  public FireBaseAnalyticsReporterImpl_MembersInjector(
      Provider<ContextProvider> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StorageHelper> storageHelperProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  public static MembersInjector<FireBaseAnalyticsReporterImpl> create(
      Provider<ContextProvider> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StorageHelper> storageHelperProvider) {
    return new FireBaseAnalyticsReporterImpl_MembersInjector(
        contextProvider, firebaseAnalyticsProvider, storageHelperProvider);
  }

  /**
   * Each call asks every provider again, in field order; if one provider throws, the fields after
   * it stay unset.
   */
  @Override
  public void injectMembers(FireBaseAnalyticsReporterImpl instance) {
    injectContextProvider(instance, contextProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
  }

  /**
   * Assigns the field directly, so the target's fields must stay non-private; both classes share
   * this package.
   */
  public static void injectContextProvider(FireBaseAnalyticsReporterImpl instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectFirebaseAnalytics(FireBaseAnalyticsReporterImpl instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectStorageHelper(FireBaseAnalyticsReporterImpl instance,
      StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }
}
