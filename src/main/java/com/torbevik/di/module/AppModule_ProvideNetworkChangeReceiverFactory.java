/*
 * Supplies a BroadcastReceiver by handing an IActionDispatcher to
 * AppModule.provideNetworkChangeReceiver. The module and a dispatcher Provider are stored at
 * construction. get() passes them to provideInstance, which resolves the dispatcher when called
 * and forwards it to the proxy method. There the module builds the receiver, and a null result is
 * refused with a NullPointerException. No receiver is kept between calls.
 */
package com.torbevik.di.module;

import android.content.BroadcastReceiver;

import com.torbevik.ui.router.IActionDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkChangeReceiverFactory implements Factory<BroadcastReceiver> {
  private final AppModule module;

  private final Provider<IActionDispatcher> actionDispatcherProvider;

  public AppModule_ProvideNetworkChangeReceiverFactory(AppModule module,
      Provider<IActionDispatcher> actionDispatcherProvider) {
    this.module = module;
    this.actionDispatcherProvider = actionDispatcherProvider;
  }

  @Override
  public BroadcastReceiver get() {
    return provideInstance(module, actionDispatcherProvider);
  }

  public static BroadcastReceiver provideInstance(AppModule module,
      Provider<IActionDispatcher> actionDispatcherProvider) {
    // The dispatcher comes from the Provider at this point, so the receiver is bound to whatever
    // instance the Provider gives on this get().
    return proxyProvideNetworkChangeReceiver(module, actionDispatcherProvider.get());
  }

  public static AppModule_ProvideNetworkChangeReceiverFactory create(AppModule module,
      Provider<IActionDispatcher> actionDispatcherProvider) {
    return new AppModule_ProvideNetworkChangeReceiverFactory(module, actionDispatcherProvider);
  }

  public static BroadcastReceiver proxyProvideNetworkChangeReceiver(AppModule instance,
      IActionDispatcher actionDispatcher) {
    return Preconditions.checkNotNull(instance.provideNetworkChangeReceiver(actionDispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
