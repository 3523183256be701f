/*
 * Creates an AnalyticsReporter from AppModule and an Android Context. get() passes the stored
 * module and Context Provider to provideInstance, which resolves the Context at call time and
 * gives it to the proxy method. That method calls provideAnalyticsReporter and throws a
 * NullPointerException if it returns null.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.torbevik.generated.AnalyticsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsReporterFactory implements Factory<AnalyticsReporter> {
  private final AppModule module;

  /**
   * Resolved lazily: the Context is read from this Provider only when get() runs, not at
   * construction.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAnalyticsReporterFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsReporter get() {
    return provideInstance(module, contextProvider);
  }

  public static AnalyticsReporter provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    return proxyProvideAnalyticsReporter(module, contextProvider.get());
  }

  public static AppModule_ProvideAnalyticsReporterFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAnalyticsReporterFactory(module, contextProvider);
  }

  public static AnalyticsReporter proxyProvideAnalyticsReporter(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideAnalyticsReporter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
