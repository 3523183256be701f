/*
 * Builds a ListRecommendedCheckupsBySymptomsListController on demand. get delegates to the static
 * provideInstance, which resolves an Api from the provider and passes it to the module's provide
 * method through the null-checking proxy.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ListRecommendedCheckupsBySymptomsListController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideListRecommendedCheckupsBySymptomsListControllerFactory implements Factory<ListRecommendedCheckupsBySymptomsListController> {
  private final CrossPlatformModule module;

  /**
   * The constructor does not resolve this provider. Each get call triggers a fresh
   * apiProvider.get, so whether the same Api comes back each time is decided by the provider
   * itself.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideListRecommendedCheckupsBySymptomsListControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Nothing is cached here, so two get calls invoke the module method twice. Whether they yield
   * the same controller depends on the module.
   */
  @Override
  public ListRecommendedCheckupsBySymptomsListController get() {
    return provideInstance(module, apiProvider);
  }

  public static ListRecommendedCheckupsBySymptomsListController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideListRecommendedCheckupsBySymptomsListController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideListRecommendedCheckupsBySymptomsListControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideListRecommendedCheckupsBySymptomsListControllerFactory(module, apiProvider);
  }

  public static ListRecommendedCheckupsBySymptomsListController proxyProvideListRecommendedCheckupsBySymptomsListController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideListRecommendedCheckupsBySymptomsListController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
