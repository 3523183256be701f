/*
 * Returns the IntentFilter built by AppModule.provideNetworkChangeIntentFilter, which needs no
 * dependencies; get() goes through provideInstance to the proxy method, which throws a
 * NullPointerException on a null result.
 */
package com.torbevik.di.module;

import android.content.IntentFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkChangeIntentFilterFactory implements Factory<IntentFilter> {
  private final AppModule module;

  public AppModule_ProvideNetworkChangeIntentFilterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IntentFilter get() {
    return provideInstance(module);
  }

  public static IntentFilter provideInstance(AppModule module) {
    return proxyProvideNetworkChangeIntentFilter(module);
  }

  public static AppModule_ProvideNetworkChangeIntentFilterFactory create(AppModule module) {
    return new AppModule_ProvideNetworkChangeIntentFilterFactory(module);
  }

  public static IntentFilter proxyProvideNetworkChangeIntentFilter(AppModule instance) {
    // Invoked afresh on each get(), so callers get whatever IntentFilter the module method returns
    // each time, shared or new.
    return Preconditions.checkNotNull(instance.provideNetworkChangeIntentFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
