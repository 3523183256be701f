/*
 * Builds an InstallReferrerWrapper by giving an Android Context to
 * AppModule.provideInstallReferrerWrapper. The factory keeps the module and a Context Provider.
 * get() resolves the Context through provideInstance and passes it to the proxy method, which
 * makes the module call and throws a NullPointerException if the result is null. Each get()
 * repeats the whole path.
 */
package com.torbevik.di.module;

import android.content.Context;

import com.torbevik.core.install_referrer.InstallReferrerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInstallReferrerWrapperFactory implements Factory<InstallReferrerWrapper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideInstallReferrerWrapperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrerWrapper get() {
    return provideInstance(module, contextProvider);
  }

  public static InstallReferrerWrapper provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched here, immediately before the module call, rather than when the
    // factory is created.
    return proxyProvideInstallReferrerWrapper(module, contextProvider.get());
  }

  public static AppModule_ProvideInstallReferrerWrapperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideInstallReferrerWrapperFactory(module, contextProvider);
  }

  public static InstallReferrerWrapper proxyProvideInstallReferrerWrapper(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideInstallReferrerWrapper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
