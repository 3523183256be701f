/*
 * Supplies a NetworkAnalyzer built by NetworkModule.provideNetworkAnalyzer from a Context and a
 * WifiManager. Both values come from providers held by the factory and are read on every get(),
 * Context first and then WifiManager, before the module method runs. The module's result must be
 * non-null.
 */
package com.torbevik.di.module;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.torbevik.generated.NetworkAnalyzer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkAnalyzerFactory implements Factory<NetworkAnalyzer> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  public NetworkModule_ProvideNetworkAnalyzerFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<WifiManager> wifiManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  @Override
  public NetworkAnalyzer get() {
    return provideInstance(module, contextProvider, wifiManagerProvider);
  }

  public static NetworkAnalyzer provideInstance(NetworkModule module,
      Provider<Context> contextProvider, Provider<WifiManager> wifiManagerProvider) {
    // Because arguments are evaluated left to right, a failure in the Context provider stops the
    // call before the WifiManager provider is consulted.
    return proxyProvideNetworkAnalyzer(module, contextProvider.get(), wifiManagerProvider.get());
  }

  public static NetworkModule_ProvideNetworkAnalyzerFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<WifiManager> wifiManagerProvider) {
    return new NetworkModule_ProvideNetworkAnalyzerFactory(module, contextProvider, wifiManagerProvider);
  }

  public static NetworkAnalyzer proxyProvideNetworkAnalyzer(NetworkModule instance, Context context,
      WifiManager wifiManager) {
    // Whatever the module returns is passed through unchanged; only a null result is stopped, as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetworkAnalyzer(context, wifiManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
