/*
 * Supplies an IActionProcessor from RouterModule.provideAppActionProcessor. Its input is a map
 * whose String keys lead to functions that take a Map<String, String> and return Unit. Each get()
 * reads that map from its provider and hands it to the module method; a null processor is refused.
 */
package com.torbevik.di.module;

import com.torbevik.ui.router.IActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouterModule_ProvideAppActionProcessorFactory implements Factory<IActionProcessor> {
  private final RouterModule module;

  /**
   * The values are Kotlin Function1 callbacks over a String-to-String map; this factory never
   * invokes them.
   */
  private final Provider<Map<String, Function1<Map<String, String>, Unit>>> appMapProvider;

  public RouterModule_ProvideAppActionProcessorFactory(RouterModule module,
      Provider<Map<String, Function1<Map<String, String>, Unit>>> appMapProvider) {
    this.module = module;
    this.appMapProvider = appMapProvider;
  }

  @Override
  public IActionProcessor get() {
    return provideInstance(module, appMapProvider);
  }

  public static IActionProcessor provideInstance(RouterModule module,
      Provider<Map<String, Function1<Map<String, String>, Unit>>> appMapProvider) {
    // The map is read when a processor is requested, not when the factory is built.
    return proxyProvideAppActionProcessor(module, appMapProvider.get());
  }

  public static RouterModule_ProvideAppActionProcessorFactory create(RouterModule module,
      Provider<Map<String, Function1<Map<String, String>, Unit>>> appMapProvider) {
    return new RouterModule_ProvideAppActionProcessorFactory(module, appMapProvider);
  }

  public static IActionProcessor proxyProvideAppActionProcessor(RouterModule instance,
      Map<String, Function1<Map<String, String>, Unit>> appMap) {
    // A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppActionProcessor(appMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
