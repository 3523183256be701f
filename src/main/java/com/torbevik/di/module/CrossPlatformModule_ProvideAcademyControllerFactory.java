/*
 * Produces an AcademyController for injection: each get() asks apiProvider for an Api and passes
 * it to the module's provideAcademyController. create is the static way to build the factory, and
 * provideInstance runs the same steps from a module and a provider without a factory instance.
 */
package com.torbevik.di.module;

import com.torbevik.generated.AcademyController;
import com.torbevik.generated.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideAcademyControllerFactory implements Factory<AcademyController> {
  private final CrossPlatformModule module;

  /**
   * Not resolved in the constructor, so building this factory does not resolve an Api.
   */
  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideAcademyControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AcademyController get() {
    return provideInstance(module, apiProvider);
  }

  public static AcademyController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    return proxyProvideAcademyController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideAcademyControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideAcademyControllerFactory(module, apiProvider);
  }

  /**
   * Fails with NullPointerException if the module returns null.
   */
  public static AcademyController proxyProvideAcademyController(CrossPlatformModule instance,
      Api api) {
    return Preconditions.checkNotNull(instance.provideAcademyController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
