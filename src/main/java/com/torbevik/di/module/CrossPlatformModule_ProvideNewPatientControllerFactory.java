/*
 * Supplies NewPatientController objects through Dagger's Factory interface. get resolves an Api,
 * hands it to CrossPlatformModule.provideNewPatientController, and checks that the module produced
 * something.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.NewPatientController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideNewPatientControllerFactory implements Factory<NewPatientController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideNewPatientControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Delegates to the static path so that this instance form and direct static callers share the
   * same lookup and null check.
   */
  @Override
  public NewPatientController get() {
    return provideInstance(module, apiProvider);
  }

  public static NewPatientController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideNewPatientController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideNewPatientControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideNewPatientControllerFactory(module, apiProvider);
  }

  /**
   * Throws NullPointerException if provideNewPatientController gives back null. Otherwise the
   * module's object is returned as is.
   */
  public static NewPatientController proxyProvideNewPatientController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideNewPatientController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
