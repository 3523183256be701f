/*
 * Supplies a BillingPrePaymentController for injection by feeding an Api, obtained from
 * apiProvider on each request, into CrossPlatformModule.provideBillingPrePaymentController.
 * Building the factory, through create or the constructor, only records the module and the
 * provider; the Api and the controller are both obtained at get() time.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.BillingPrePaymentController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideBillingPrePaymentControllerFactory implements Factory<BillingPrePaymentController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideBillingPrePaymentControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BillingPrePaymentController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Static form of get() that takes the module and the provider explicitly, so it can run without
   * a factory instance.
   */
  public static BillingPrePaymentController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideBillingPrePaymentController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideBillingPrePaymentControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideBillingPrePaymentControllerFactory(module, apiProvider);
  }

  /**
   * The null check sits here, so both paths into the module method share it.
   */
  public static BillingPrePaymentController proxyProvideBillingPrePaymentController(
      CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideBillingPrePaymentController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
