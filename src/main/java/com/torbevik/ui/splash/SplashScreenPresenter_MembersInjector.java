/*
 * Fills nine dependencies of an existing SplashScreenPresenter: an API client, an action
 * dispatcher, a storage helper, a push notification handler, a Firebase instance ID, a branding
 * store, a service controller, a context provider and an install referrer wrapper. The constructor
 * and create take the nine providers in the same order and keep them without calling them.
 * injectMembers then reads each provider once and passes the value to a matching static setter,
 * each of which writes one presenter field.
 */
package com.torbevik.ui.splash;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torbevik.core.install_referrer.InstallReferrerWrapper;
import com.torbevik.generated.Api;
import com.torbevik.generated.IServiceController;
import com.torbevik.generated.PushNotificationHandler;
import com.torbevik.generated.StorageHelper;
import com.torbevik.ui.base.branding.IBrandingDataStore;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenPresenter_MembersInjector implements MembersInjector<SplashScreenPresenter> {
  private final Provider<Api> apiProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<PushNotificationHandler> pushHandlerProvider;

  private final Provider<FirebaseInstanceId> firebaseProvider;

  private final Provider<IBrandingDataStore> brandingDataStoreProvider;

  private final Provider<IServiceController> serviceControllerProvider;

  /**
   * Although named contextProvider, this is a Provider of ContextProvider; calling get on it
   * yields the ContextProvider object that ends up in the presenter.
   */
  private final Provider<ContextProvider> contextProvider;

  private final Provider<InstallReferrerWrapper> installReferrerWrapperProvider;

  /**
   * No provider is checked for null here; a null one only fails, with a NullPointerException, when
   * injectMembers reaches its get call.
   */
  public SplashScreenPresenter_MembersInjector(Provider<Api> apiProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<PushNotificationHandler> pushHandlerProvider,
      Provider<FirebaseInstanceId> firebaseProvider,
      Provider<IBrandingDataStore> brandingDataStoreProvider,
      Provider<IServiceController> serviceControllerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<InstallReferrerWrapper> installReferrerWrapperProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.pushHandlerProvider = pushHandlerProvider;
    this.firebaseProvider = firebaseProvider;
    this.brandingDataStoreProvider = brandingDataStoreProvider;
    this.serviceControllerProvider = serviceControllerProvider;
    this.contextProvider = contextProvider;
    this.installReferrerWrapperProvider = installReferrerWrapperProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and passes them through
   * unchanged.
   */
  public static MembersInjector<SplashScreenPresenter> create(Provider<Api> apiProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<PushNotificationHandler> pushHandlerProvider,
      Provider<FirebaseInstanceId> firebaseProvider,
      Provider<IBrandingDataStore> brandingDataStoreProvider,
      Provider<IServiceController> serviceControllerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<InstallReferrerWrapper> installReferrerWrapperProvider) {
    return new SplashScreenPresenter_MembersInjector(apiProvider, dispatcherProvider, storageHelperProvider, pushHandlerProvider, firebaseProvider, brandingDataStoreProvider, serviceControllerProvider, contextProvider, installReferrerWrapperProvider);
  }

  @Override
  public void injectMembers(SplashScreenPresenter instance) {
    // Fields are filled in this fixed order with one provider read each; if any get throws, the
    // fields before it are already set and the later ones are left unassigned by this call. For
    // example, a failure fetching the Firebase instance leaves api, dispatcher, storage helper and
    // push handler set, but not the branding store, service controller, context provider or
    // install referrer wrapper.
    injectApi(instance, apiProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
    injectPushHandler(instance, pushHandlerProvider.get());
    injectFirebase(instance, firebaseProvider.get());
    injectBrandingDataStore(instance, brandingDataStoreProvider.get());
    injectServiceController(instance, serviceControllerProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectInstallReferrerWrapper(instance, installReferrerWrapperProvider.get());
  }

  /**
   * Each static setter writes one field with no check, so a caller can set a single dependency,
   * such as a substitute api, without building the full injector.
   */
  public static void injectApi(SplashScreenPresenter instance, Api api) {
    instance.api = api;
  }

  public static void injectDispatcher(SplashScreenPresenter instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectStorageHelper(SplashScreenPresenter instance,
      StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }

  public static void injectPushHandler(SplashScreenPresenter instance,
      PushNotificationHandler pushHandler) {
    instance.pushHandler = pushHandler;
  }

  public static void injectFirebase(SplashScreenPresenter instance,
      FirebaseInstanceId firebase) {
    instance.firebase = firebase;
  }

  public static void injectBrandingDataStore(SplashScreenPresenter instance,
      IBrandingDataStore brandingDataStore) {
    instance.brandingDataStore = brandingDataStore;
  }

  public static void injectServiceController(SplashScreenPresenter instance,
      IServiceController serviceController) {
    instance.serviceController = serviceController;
  }

  public static void injectContextProvider(SplashScreenPresenter instance,
      ContextProvider contextProvider) {
    // The value stored here is the ContextProvider obtained from the provider, not the Provider
    // wrapper that shares its name.
    instance.contextProvider = contextProvider;
  }

  public static void injectInstallReferrerWrapper(SplashScreenPresenter instance,
      InstallReferrerWrapper installReferrerWrapper) {
    instance.installReferrerWrapper = installReferrerWrapper;
  }
}
