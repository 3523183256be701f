/*
 * Supplies an AWSDKLogger from AmWellModule.provideAmWellLogger with no other inputs, and throws
 * if the module returns null.
 */
package com.torbevik.di.module;

import com.taldavo.sdk.logging.AWSDKLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmWellModule_ProvideAmWellLoggerFactory implements Factory<AWSDKLogger> {
  private final AmWellModule module;

  public AmWellModule_ProvideAmWellLoggerFactory(AmWellModule module) {
    this.module = module;
  }

  @Override
  public AWSDKLogger get() {
    // Asks the module again on every request; any sharing of one logger comes from the module
    // method.
    return provideInstance(module);
  }

  public static AWSDKLogger provideInstance(AmWellModule module) {
    return Preconditions.checkNotNull(module.provideAmWellLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAmWellLoggerFactory create(AmWellModule module) {
    return new AmWellModule_ProvideAmWellLoggerFactory(module);
  }

  /**
   * Static variant taking the module instance, with the same null check.
   */
  public static AWSDKLogger proxyProvideAmWellLogger(AmWellModule instance) {
    return Preconditions.checkNotNull(instance.provideAmWellLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
