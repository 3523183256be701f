/*
 * Supplies an IActionProcessor from RouterModule.provideSystemActionProcessor, passing it the
 * ContextProvider resolved from the injected Provider. get() delegates to provideInstance, which
 * resolves the dependency and calls proxyProvideSystemActionProcessor. That static method can also
 * be called directly with an already-resolved ContextProvider. No instance is kept, so every get()
 * makes a new call to the module.
 */
package com.torbevik.di.module;

import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterModule_ProvideSystemActionProcessorFactory implements Factory<IActionProcessor> {
  private final RouterModule module;

  private final Provider<ContextProvider> contextProvider;

  public RouterModule_ProvideSystemActionProcessorFactory(RouterModule module,
      Provider<ContextProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IActionProcessor get() {
    return provideInstance(module, contextProvider);
  }

  public static IActionProcessor provideInstance(RouterModule module,
      Provider<ContextProvider> contextProvider) {
    return proxyProvideSystemActionProcessor(module, contextProvider.get());
  }

  public static RouterModule_ProvideSystemActionProcessorFactory create(RouterModule module,
      Provider<ContextProvider> contextProvider) {
    return new RouterModule_ProvideSystemActionProcessorFactory(module, contextProvider);
  }

  public static IActionProcessor proxyProvideSystemActionProcessor(RouterModule instance,
      ContextProvider contextProvider) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSystemActionProcessor(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
