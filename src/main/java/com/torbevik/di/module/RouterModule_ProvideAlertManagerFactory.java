/*
 * Supplies an IAlertManager from RouterModule.provideAlertManager. The module method receives a
 * map from String keys to DialogType, a ContextProvider and a RingtoneHelper. The three values are
 * read from their providers on every get(), in that order, and passed straight to the module
 * method. The factory keeps no built manager, and a null result is turned into a
 * NullPointerException.
 */
package com.torbevik.di.module;

import com.torbevik.ui.base.dialog.DialogType;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IAlertManager;
import com.torbevik.utils.RingtoneHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class RouterModule_ProvideAlertManagerFactory implements Factory<IAlertManager> {
  private final RouterModule module;

  /**
   * The bound value is a Map from String to DialogType; the dialog action processor factory takes
   * the same type.
   */
  private final Provider<Map<String, DialogType>> dialogSetProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<RingtoneHelper> ringtoneHelperProvider;

  public RouterModule_ProvideAlertManagerFactory(RouterModule module,
      Provider<Map<String, DialogType>> dialogSetProvider,
      Provider<ContextProvider> contextProvider,
      Provider<RingtoneHelper> ringtoneHelperProvider) {
    this.module = module;
    this.dialogSetProvider = dialogSetProvider;
    this.contextProvider = contextProvider;
    this.ringtoneHelperProvider = ringtoneHelperProvider;
  }

  @Override
  public IAlertManager get() {
    return provideInstance(module, dialogSetProvider, contextProvider, ringtoneHelperProvider);
  }

  public static IAlertManager provideInstance(RouterModule module,
      Provider<Map<String, DialogType>> dialogSetProvider,
      Provider<ContextProvider> contextProvider,
      Provider<RingtoneHelper> ringtoneHelperProvider) {
    // A throw from any provider stops the chain at that point: later providers are not read and
    // provideAlertManager is not called.
    return proxyProvideAlertManager(module, dialogSetProvider.get(), contextProvider.get(), ringtoneHelperProvider.get());
  }

  public static RouterModule_ProvideAlertManagerFactory create(RouterModule module,
      Provider<Map<String, DialogType>> dialogSetProvider,
      Provider<ContextProvider> contextProvider,
      Provider<RingtoneHelper> ringtoneHelperProvider) {
    return new RouterModule_ProvideAlertManagerFactory(module, dialogSetProvider, contextProvider, ringtoneHelperProvider);
  }

  public static IAlertManager proxyProvideAlertManager(RouterModule instance,
      Map<String, DialogType> dialogSet, ContextProvider contextProvider,
      RingtoneHelper ringtoneHelper) {
    // The non-null check covers only the returned manager, not the three arguments passed in.
    return Preconditions.checkNotNull(instance.provideAlertManager(dialogSet, contextProvider, ringtoneHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
