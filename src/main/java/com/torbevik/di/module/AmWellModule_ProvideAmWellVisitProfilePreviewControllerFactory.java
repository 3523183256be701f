/*
 * Supplies a visit profile preview controller. get() calls provideInstance, which resolves the API
 * provider and passes the value to the proxy, and the proxy calls the module and throws if it
 * returns null. No controller is stored, so each get() repeats this path.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AmWellVisitProfilePreviewController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellVisitProfilePreviewControllerFactory implements Factory<AmWellVisitProfilePreviewController> {
  private final AmWellModule module;

  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideAmWellVisitProfilePreviewControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmWellVisitProfilePreviewController get() {
    return provideInstance(module, apiProvider);
  }

  public static AmWellVisitProfilePreviewController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    return proxyProvideAmWellVisitProfilePreviewController(module, apiProvider.get());
  }

  /**
   * Static builder, equivalent to calling the constructor with the same module and provider.
   */
  public static AmWellModule_ProvideAmWellVisitProfilePreviewControllerFactory create(
      AmWellModule module, Provider<Api> apiProvider) {
    return new AmWellModule_ProvideAmWellVisitProfilePreviewControllerFactory(module, apiProvider);
  }

  public static AmWellVisitProfilePreviewController proxyProvideAmWellVisitProfilePreviewController(
      AmWellModule instance, Api api) {
    // Direct entry point for callers that already hold an API object; the null check runs here
    // too.
    return Preconditions.checkNotNull(instance.provideAmWellVisitProfilePreviewController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
