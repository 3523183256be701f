/*
 * Supplies an IActionProcessor from RouterModule.provideDialogActionProcessor, given a map from
 * String keys to DialogType and an IAlertManager. Both come from providers that are read on every
 * get(), the map first and then the alert manager. The module method builds the processor from
 * them, and a null processor is refused.
 */
package com.torbevik.di.module;

import com.torbevik.ui.base.dialog.DialogType;
import com.torbevik.ui.router.IActionProcessor;
import com.torbevik.ui.router.IAlertManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class RouterModule_ProvideDialogActionProcessorFactory implements Factory<IActionProcessor> {
  private final RouterModule module;

  private final Provider<Map<String, DialogType>> dialogSetProvider;

  /**
   * Requesting a processor also requests an IAlertManager, so whatever that provider does to
   * produce one happens inside this factory's get().
   */
  private final Provider<IAlertManager> alertManagerProvider;

  public RouterModule_ProvideDialogActionProcessorFactory(RouterModule module,
      Provider<Map<String, DialogType>> dialogSetProvider,
      Provider<IAlertManager> alertManagerProvider) {
    this.module = module;
    this.dialogSetProvider = dialogSetProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  @Override
  public IActionProcessor get() {
    return provideInstance(module, dialogSetProvider, alertManagerProvider);
  }

  public static IActionProcessor provideInstance(RouterModule module,
      Provider<Map<String, DialogType>> dialogSetProvider,
      Provider<IAlertManager> alertManagerProvider) {
    // Evaluation is left to right, so if the map provider throws, no IAlertManager is requested.
    return proxyProvideDialogActionProcessor(module, dialogSetProvider.get(), alertManagerProvider.get());
  }

  public static RouterModule_ProvideDialogActionProcessorFactory create(RouterModule module,
      Provider<Map<String, DialogType>> dialogSetProvider,
      Provider<IAlertManager> alertManagerProvider) {
    return new RouterModule_ProvideDialogActionProcessorFactory(module, dialogSetProvider, alertManagerProvider);
  }

  public static IActionProcessor proxyProvideDialogActionProcessor(RouterModule instance,
      Map<String, DialogType> dialogSet, IAlertManager alertManager) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDialogActionProcessor(dialogSet, alertManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
