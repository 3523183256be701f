/*
 * Provides a dialog step registry that the module builds from an action dispatcher, and throws if
 * the module returns null. The factory keeps only the module and the provider, so every get()
 * resolves the dispatcher provider and calls the module again.
 */
package com.torbevik.di.module;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideDialogStepRegistryFactory implements Factory<DialogStepRegistry> {
  private final AmWellModule module;

  /**
   * Held as a provider, so the dispatcher is fetched at each get() instead of at construction.
   */
  private final Provider<IActionDispatcher> dispatcherProvider;

  public AmWellModule_ProvideDialogStepRegistryFactory(AmWellModule module,
      Provider<IActionDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DialogStepRegistry get() {
    return provideInstance(module, dispatcherProvider);
  }

  public static DialogStepRegistry provideInstance(AmWellModule module,
      Provider<IActionDispatcher> dispatcherProvider) {
    return proxyProvideDialogStepRegistry(module, dispatcherProvider.get());
  }

  public static AmWellModule_ProvideDialogStepRegistryFactory create(AmWellModule module,
      Provider<IActionDispatcher> dispatcherProvider) {
    return new AmWellModule_ProvideDialogStepRegistryFactory(module, dispatcherProvider);
  }

  public static DialogStepRegistry proxyProvideDialogStepRegistry(AmWellModule instance,
      IActionDispatcher dispatcher) {
    // A null registry from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDialogStepRegistry(dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
