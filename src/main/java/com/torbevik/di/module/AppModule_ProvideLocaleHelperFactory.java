/*
 * Supplies a LocaleHelper made by AppModule.provideLocaleHelper from an Android Context. get()
 * hands the stored module and Context Provider to provideInstance, which resolves the Context and
 * calls the proxy method. There, a null result from the module raises a NullPointerException.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.torbevik.generated.LocaleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocaleHelperFactory implements Factory<LocaleHelper> {
  private final AppModule module;

  /**
   * Read on every get(), so the LocaleHelper is built with whichever Context the Provider returns
   * at that time.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocaleHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static LocaleHelper provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    return proxyProvideLocaleHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideLocaleHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocaleHelperFactory(module, contextProvider);
  }

  public static LocaleHelper proxyProvideLocaleHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLocaleHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
