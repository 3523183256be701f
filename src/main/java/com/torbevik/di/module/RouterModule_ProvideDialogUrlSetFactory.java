/*
 * Supplies the map from String keys to DialogType returned by RouterModule.provideDialogUrlSet;
 * although the method name says Set, the value is a Map. Each get() calls the module method again
 * and passes its map back unchanged.
 */
package com.torbevik.di.module;

import com.torbevik.ui.base.dialog.DialogType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class RouterModule_ProvideDialogUrlSetFactory implements Factory<Map<String, DialogType>> {
  private final RouterModule module;

  public RouterModule_ProvideDialogUrlSetFactory(RouterModule module) {
    this.module = module;
  }

  @Override
  public Map<String, DialogType> get() {
    return provideInstance(module);
  }

  public static Map<String, DialogType> provideInstance(RouterModule module) {
    return proxyProvideDialogUrlSet(module);
  }

  public static RouterModule_ProvideDialogUrlSetFactory create(RouterModule module) {
    return new RouterModule_ProvideDialogUrlSetFactory(module);
  }

  public static Map<String, DialogType> proxyProvideDialogUrlSet(RouterModule instance) {
    // A null map throws a NullPointerException; an empty map is returned as is.
    return Preconditions.checkNotNull(instance.provideDialogUrlSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
