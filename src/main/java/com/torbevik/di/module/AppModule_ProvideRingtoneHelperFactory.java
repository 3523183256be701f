/*
 * Supplies a RingtoneHelper by passing an Android Context to AppModule.provideRingtoneHelper.
 * get() sends the stored module and Context Provider to provideInstance, which resolves the
 * Context and calls the proxy method. There, a null result from the module is turned into a
 * NullPointerException. Each get() repeats the module call.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.torbevik.utils.RingtoneHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRingtoneHelperFactory implements Factory<RingtoneHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRingtoneHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RingtoneHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static RingtoneHelper provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    return proxyProvideRingtoneHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideRingtoneHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideRingtoneHelperFactory(module, contextProvider);
  }

  public static RingtoneHelper proxyProvideRingtoneHelper(AppModule instance, Context context) {
    // Being public and static, it can be called with a Context already in hand, without a Provider
    // or factory instance.
    return Preconditions.checkNotNull(instance.provideRingtoneHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
