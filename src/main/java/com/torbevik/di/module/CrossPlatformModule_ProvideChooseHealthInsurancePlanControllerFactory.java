/*
 * Supplies ChooseHealthInsurancePlanController instances to the injector by pairing a
 * CrossPlatformModule with a Provider of Api. get() asks the provider for an Api and passes it to
 * the module's provideChooseHealthInsurancePlanController. This class does no caching, so every
 * get() repeats both calls. A null from the module fails with NullPointerException rather than
 * being injected.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.ChooseHealthInsurancePlanController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideChooseHealthInsurancePlanControllerFactory implements Factory<ChooseHealthInsurancePlanController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideChooseHealthInsurancePlanControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChooseHealthInsurancePlanController get() {
    return provideInstance(module, apiProvider);
  }

  public static ChooseHealthInsurancePlanController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideChooseHealthInsurancePlanController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideChooseHealthInsurancePlanControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideChooseHealthInsurancePlanControllerFactory(module, apiProvider);
  }

  /**
   * Static path for callers that already hold an Api. It is where the non-null rule is enforced,
   * so provideInstance and get() inherit it.
   */
  public static ChooseHealthInsurancePlanController proxyProvideChooseHealthInsurancePlanController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideChooseHealthInsurancePlanController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
