/*
 * Supplies an IActionProcessor from RouterModule.provideActivityActionProcessor. Its inputs are a
 * map from String keys to pairs of an Activity class and an Integer array, plus a ContextProvider.
 * On each get() the map provider is read first and the ContextProvider second, then the module
 * method builds the processor. A null processor is refused.
 */
package com.torbevik.di.module;

import android.app.Activity;

import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlin.Pair;

public final class RouterModule_ProvideActivityActionProcessorFactory implements Factory<IActionProcessor> {
  private final RouterModule module;

  /**
   * Each map entry pairs an Activity subclass with an Integer array. This class only forwards the
   * map and never reads its entries.
   */
  private final Provider<Map<String, Pair<Class<? extends Activity>, Integer[]>>> activityMapProvider;

  private final Provider<ContextProvider> contextProvider;

  public RouterModule_ProvideActivityActionProcessorFactory(RouterModule module,
      Provider<Map<String, Pair<Class<? extends Activity>, Integer[]>>> activityMapProvider,
      Provider<ContextProvider> contextProvider) {
    this.module = module;
    this.activityMapProvider = activityMapProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IActionProcessor get() {
    return provideInstance(module, activityMapProvider, contextProvider);
  }

  public static IActionProcessor provideInstance(RouterModule module,
      Provider<Map<String, Pair<Class<? extends Activity>, Integer[]>>> activityMapProvider,
      Provider<ContextProvider> contextProvider) {
    // If the map provider throws, the ContextProvider is never fetched and no processor is built.
    return proxyProvideActivityActionProcessor(module, activityMapProvider.get(), contextProvider.get());
  }

  public static RouterModule_ProvideActivityActionProcessorFactory create(RouterModule module,
      Provider<Map<String, Pair<Class<? extends Activity>, Integer[]>>> activityMapProvider,
      Provider<ContextProvider> contextProvider) {
    return new RouterModule_ProvideActivityActionProcessorFactory(module, activityMapProvider, contextProvider);
  }

  public static IActionProcessor proxyProvideActivityActionProcessor(RouterModule instance,
      Map<String, Pair<Class<? extends Activity>, Integer[]>> activityMap,
      ContextProvider contextProvider) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideActivityActionProcessor(activityMap, contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
