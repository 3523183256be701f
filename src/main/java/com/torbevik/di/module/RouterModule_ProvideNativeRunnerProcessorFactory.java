/*
 * Supplies an IActionProcessor by handing RouterModule.provideNativeRunnerProcessor a map from
 * String keys to two-argument functions, each taking an Api and a String-to-String map. Each get()
 * goes through provideInstance, which pulls the map from its Provider, and then through
 * proxyProvideNativeRunnerProcessor, which calls the module and rejects a null result. Nothing is
 * cached here, so every get() runs the module method again.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.ui.router.IActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouterModule_ProvideNativeRunnerProcessorFactory implements Factory<IActionProcessor> {
  private final RouterModule module;

  /**
   * The map is fetched from this provider on every get(), not once at construction.
   */
  private final Provider<Map<String, Function2<Api, Map<String, String>, Unit>>> nativeMapProvider;

  public RouterModule_ProvideNativeRunnerProcessorFactory(RouterModule module,
      Provider<Map<String, Function2<Api, Map<String, String>, Unit>>> nativeMapProvider) {
    this.module = module;
    this.nativeMapProvider = nativeMapProvider;
  }

  @Override
  public IActionProcessor get() {
    return provideInstance(module, nativeMapProvider);
  }

  public static IActionProcessor provideInstance(RouterModule module,
      Provider<Map<String, Function2<Api, Map<String, String>, Unit>>> nativeMapProvider) {
    return proxyProvideNativeRunnerProcessor(module, nativeMapProvider.get());
  }

  public static RouterModule_ProvideNativeRunnerProcessorFactory create(RouterModule module,
      Provider<Map<String, Function2<Api, Map<String, String>, Unit>>> nativeMapProvider) {
    return new RouterModule_ProvideNativeRunnerProcessorFactory(module, nativeMapProvider);
  }

  public static IActionProcessor proxyProvideNativeRunnerProcessor(RouterModule instance,
      Map<String, Function2<Api, Map<String, String>, Unit>> nativeMap) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideNativeRunnerProcessor(nativeMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
