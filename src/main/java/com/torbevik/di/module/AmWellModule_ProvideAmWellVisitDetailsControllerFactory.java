/*
 * Gives the graph a visit details controller that the module makes from one API object, checked
 * for null. No result is held between calls, so each get() repeats provider resolution and the
 * module call.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AmWellVisitDetailsController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmWellModule_ProvideAmWellVisitDetailsControllerFactory implements Factory<AmWellVisitDetailsController> {
  private final AmWellModule module;

  /**
   * Kept as a provider, so the API object is obtained at each get() rather than captured once.
   */
  private final Provider<Api> apiProvider;

  public AmWellModule_ProvideAmWellVisitDetailsControllerFactory(AmWellModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AmWellVisitDetailsController get() {
    return provideInstance(module, apiProvider);
  }

  public static AmWellVisitDetailsController provideInstance(AmWellModule module,
      Provider<Api> apiProvider) {
    return proxyProvideAmWellVisitDetailsController(module, apiProvider.get());
  }

  public static AmWellModule_ProvideAmWellVisitDetailsControllerFactory create(
      AmWellModule module, Provider<Api> apiProvider) {
    return new AmWellModule_ProvideAmWellVisitDetailsControllerFactory(module, apiProvider);
  }

  public static AmWellVisitDetailsController proxyProvideAmWellVisitDetailsController(
      AmWellModule instance, Api api) {
    // Fails with a NullPointerException and this message if the module returns null, rather than
    // handing null to callers.
    return Preconditions.checkNotNull(instance.provideAmWellVisitDetailsController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
