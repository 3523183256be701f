/*
 * Supplies an AWSDK by passing a Context from its provider into AmWellModule.provideAWSDK. A null
 * result is turned into an exception instead of being handed on.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.taldavo.sdk.AWSDK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAWSDKFactory implements Factory<AWSDK> {
  private final AmWellModule module;

  private final Provider<Context> contextProvider;

  public AmWellModule_ProvideAWSDKFactory(AmWellModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AWSDK get() {
    // Each call resolves the Context again and invokes the module method again; this class keeps
    // no result of its own.
    return provideInstance(module, contextProvider);
  }

  public static AWSDK provideInstance(AmWellModule module, Provider<Context> contextProvider) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so the failure shows up at the point of injection.
    return Preconditions.checkNotNull(module.provideAWSDK(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmWellModule_ProvideAWSDKFactory create(AmWellModule module,
      Provider<Context> contextProvider) {
    return new AmWellModule_ProvideAWSDKFactory(module, contextProvider);
  }

  public static AWSDK proxyProvideAWSDK(AmWellModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAWSDK(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
