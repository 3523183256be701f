/*
 * Dagger members injector for MessagingService, holding one provider each for the Api,
 * StorageHelper and PushNotificationHandler fields. injectMembers draws a value from each provider
 * and assigns it through the static inject methods, which can also set a single field on their
 * own.
 */
package com.torbevik.firebase;

import com.torbevik.generated.Api;
import com.torbevik.generated.PushNotificationHandler;
import com.torbevik.generated.StorageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<Api> apiProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<PushNotificationHandler> pushHandlerProvider;

  public MessagingService_MembersInjector(
      Provider<Api> apiProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<PushNotificationHandler> pushHandlerProvider) {
    this.apiProvider = apiProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.pushHandlerProvider = pushHandlerProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<Api> apiProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<PushNotificationHandler> pushHandlerProvider) {
    return new MessagingService_MembersInjector(
        apiProvider, storageHelperProvider, pushHandlerProvider);
  }

  /**
   * Providers are asked on every call, in the order api, storage helper, push handler; a provider
   * that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(MessagingService instance) {
    injectApi(instance, apiProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
    injectPushHandler(instance, pushHandlerProvider.get());
  }

  /**
   * Direct assignment requires the api, storageHelper and pushHandler fields of MessagingService
   * to stay non-private within this package.
   */
  public static void injectApi(MessagingService instance, Api api) {
    instance.api = api;
  }

  public static void injectStorageHelper(
      MessagingService instance, StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }

  public static void injectPushHandler(
      MessagingService instance, PushNotificationHandler pushHandler) {
    instance.pushHandler = pushHandler;
  }
}
