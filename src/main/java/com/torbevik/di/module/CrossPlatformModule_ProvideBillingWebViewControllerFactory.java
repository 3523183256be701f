/*
 * Creates a BillingWebViewController from an Api through
 * CrossPlatformModule.provideBillingWebViewController. The chain runs get(), then provideInstance,
 * which resolves apiProvider, then proxyProvideBillingWebViewController, which calls the module
 * and checks the result.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.BillingWebViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideBillingWebViewControllerFactory implements Factory<BillingWebViewController> {
  private final CrossPlatformModule module;

  /**
   * Each controller request triggers one get() on this provider.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideBillingWebViewControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BillingWebViewController get() {
    return provideInstance(module, apiProvider);
  }

  public static BillingWebViewController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideBillingWebViewController(module, apiProvider.get());
  }

  /**
   * Returns a fresh factory on each call, with the module and provider stored as passed.
   */
  public static CrossPlatformModule_ProvideBillingWebViewControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideBillingWebViewControllerFactory(module, apiProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if the module method returns null.
   */
  public static BillingWebViewController proxyProvideBillingWebViewController(
      CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideBillingWebViewController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
