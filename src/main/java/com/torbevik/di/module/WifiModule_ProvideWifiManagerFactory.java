/*
 * Supplies Android's WifiManager by calling WifiModule.provideWifiManager with the Context pulled
 * from its Provider. get() passes through provideInstance, which resolves the Context, and then
 * through proxyProvideWifiManager, which calls the module and refuses a null result. Each get()
 * consults the module again.
 */
package com.torbevik.di.module;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WifiModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final WifiModule module;

  private final Provider<Context> contextProvider;

  public WifiModule_ProvideWifiManagerFactory(WifiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    return provideInstance(module, contextProvider);
  }

  public static WifiManager provideInstance(WifiModule module, Provider<Context> contextProvider) {
    return proxyProvideWifiManager(module, contextProvider.get());
  }

  public static WifiModule_ProvideWifiManagerFactory create(WifiModule module,
      Provider<Context> contextProvider) {
    return new WifiModule_ProvideWifiManagerFactory(module, contextProvider);
  }

  public static WifiManager proxyProvideWifiManager(WifiModule instance, Context context) {
    // A null result from the module raises a NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideWifiManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
