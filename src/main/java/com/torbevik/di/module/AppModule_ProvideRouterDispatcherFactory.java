/*
 * Supplies an IActionDispatcher by resolving the set of IActionProcessor instances from its
 * provider and passing that set to AppModule.provideRouterDispatcher. get() delegates to the
 * static provideInstance, which delegates to proxyProvideRouterDispatcher, so the null check
 * applies on every path.
 */
package com.torbevik.di.module;

import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.ui.router.IActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class AppModule_ProvideRouterDispatcherFactory implements Factory<IActionDispatcher> {
  private final AppModule module;

  /**
   * The set is fetched on each get(), not at construction, so the processors are resolved only
   * when a dispatcher is requested.
   */
  private final Provider<Set<IActionProcessor>> processorSetProvider;

  public AppModule_ProvideRouterDispatcherFactory(AppModule module,
      Provider<Set<IActionProcessor>> processorSetProvider) {
    this.module = module;
    this.processorSetProvider = processorSetProvider;
  }

  @Override
  public IActionDispatcher get() {
    return provideInstance(module, processorSetProvider);
  }

  public static IActionDispatcher provideInstance(AppModule module,
      Provider<Set<IActionProcessor>> processorSetProvider) {
    return proxyProvideRouterDispatcher(module, processorSetProvider.get());
  }

  public static AppModule_ProvideRouterDispatcherFactory create(AppModule module,
      Provider<Set<IActionProcessor>> processorSetProvider) {
    return new AppModule_ProvideRouterDispatcherFactory(module, processorSetProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if the module method returns null.
   */
  public static IActionDispatcher proxyProvideRouterDispatcher(AppModule instance,
      Set<IActionProcessor> processorSet) {
    return Preconditions.checkNotNull(instance.provideRouterDispatcher(processorSet), "Cannot return null from a non-@Nullable @Provides method");
  }
}
