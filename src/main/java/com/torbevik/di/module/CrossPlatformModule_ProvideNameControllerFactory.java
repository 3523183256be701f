/*
 * Creates a NameController whenever injection asks for one. It passes the module an Api drawn from
 * the provider and refuses a null answer.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.NameController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideNameControllerFactory implements Factory<NameController> {
  /**
   * This module's provideNameController builds the controller. Apart from apiProvider, it is the
   * only state this factory keeps.
   */
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideNameControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public NameController get() {
    return provideInstance(module, apiProvider);
  }

  public static NameController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideNameController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideNameControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideNameControllerFactory(module, apiProvider);
  }

  /**
   * Preconditions.checkNotNull returns its argument unchanged when it is non-null. Otherwise it
   * throws NullPointerException with this message.
   */
  public static NameController proxyProvideNameController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideNameController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
