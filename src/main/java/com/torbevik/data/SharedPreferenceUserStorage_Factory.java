/*
 * Builds SharedPreferenceUserStorage objects for Dagger by pulling a SharedPreferences from a
 * Provider on each request. The static helpers build the same object either from a Provider or
 * from a SharedPreferences the caller already holds.
 */
package com.torbevik.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceUserStorage_Factory implements Factory<SharedPreferenceUserStorage> {
  private final Provider<SharedPreferences> sharedPreferenceProvider;

  public SharedPreferenceUserStorage_Factory(Provider<SharedPreferences> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public SharedPreferenceUserStorage get() {
    // Each call asks the provider again and constructs a new storage object; nothing is cached
    // here.
    return provideInstance(sharedPreferenceProvider);
  }

  public static SharedPreferenceUserStorage provideInstance(
      Provider<SharedPreferences> sharedPreferenceProvider) {
    return new SharedPreferenceUserStorage(sharedPreferenceProvider.get());
  }

  public static SharedPreferenceUserStorage_Factory create(
      Provider<SharedPreferences> sharedPreferenceProvider) {
    return new SharedPreferenceUserStorage_Factory(sharedPreferenceProvider);
  }

  public static SharedPreferenceUserStorage newSharedPreferenceUserStorage(
      SharedPreferences sharedPreference) {
    return new SharedPreferenceUserStorage(sharedPreference);
  }
}
