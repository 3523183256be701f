/*
 * Assembles a PlatformDelegate from AppModule.providePlatformDelegate, which needs five inputs: an
 * Android Context, a FirebaseInstanceId, an IActionDispatcher, an AmWellManager and an
 * AmWellDataStore. The factory holds the module and one Provider for each input. get() hands all
 * of them to provideInstance, which resolves every Provider and then calls the proxy method. The
 * proxy makes the module call and throws a NullPointerException if the result is null. Nothing is
 * cached, so each get() resolves all five Providers again.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torbevik.amwell.core.managers.AmWellManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.generated.PlatformDelegate;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePlatformDelegateFactory implements Factory<PlatformDelegate> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  private final Provider<AmWellManager> amWellManagerProvider;

  private final Provider<AmWellDataStore> amWellDataStoreProvider;

  /**
   * Stores the six references without checks; a null Provider surfaces only when get() tries to
   * resolve it.
   */
  public AppModule_ProvidePlatformDelegateFactory(AppModule module,
      Provider<Context> contextProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.amWellManagerProvider = amWellManagerProvider;
    this.amWellDataStoreProvider = amWellDataStoreProvider;
  }

  @Override
  public PlatformDelegate get() {
    return provideInstance(module, contextProvider, firebaseInstanceIdProvider, dispatcherProvider, amWellManagerProvider, amWellDataStoreProvider);
  }

  public static PlatformDelegate provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    // Java evaluates arguments left to right, so the Providers are resolved in the order Context,
    // FirebaseInstanceId, dispatcher, AmWellManager, AmWellDataStore. If one throws, the later
    // ones are not resolved and the module is never called.
    return proxyProvidePlatformDelegate(module, contextProvider.get(), firebaseInstanceIdProvider.get(), dispatcherProvider.get(), amWellManagerProvider.get(), amWellDataStoreProvider.get());
  }

  public static AppModule_ProvidePlatformDelegateFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<AmWellManager> amWellManagerProvider,
      Provider<AmWellDataStore> amWellDataStoreProvider) {
    // Equivalent to calling the constructor; none of the Providers is resolved here.
    return new AppModule_ProvidePlatformDelegateFactory(module, contextProvider, firebaseInstanceIdProvider, dispatcherProvider, amWellManagerProvider, amWellDataStoreProvider);
  }

  public static PlatformDelegate proxyProvidePlatformDelegate(AppModule instance, Context context,
      FirebaseInstanceId firebaseInstanceId, IActionDispatcher dispatcher,
      AmWellManager amWellManager, AmWellDataStore amWellDataStore) {
    return Preconditions.checkNotNull(instance.providePlatformDelegate(context, firebaseInstanceId, dispatcher, amWellManager, amWellDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
