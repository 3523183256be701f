/*
 * Injects a LoginActivity with its UserStorage and action dispatcher. Each is fetched from a
 * stored provider when injectMembers runs and written straight into the activity's fields.
 */
package com.torbevik.ui.login;

import com.torbevik.data.UserStorage;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public LoginActivity_MembersInjector(Provider<UserStorage> userStorageProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    this.userStorageProvider = userStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<UserStorage> userStorageProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    return new LoginActivity_MembersInjector(userStorageProvider, dispatcherProvider);
  }

  /**
   * User storage is assigned before the dispatcher, so a throwing storage provider leaves the
   * dispatcher field untouched.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectUserStorage(instance, userStorageProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectUserStorage(LoginActivity instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  /**
   * Static, so a caller already holding a dispatcher can set it without a provider; repeated calls
   * overwrite the earlier value.
   */
  public static void injectDispatcher(LoginActivity instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
