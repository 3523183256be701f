/*
 * Supplies CustomFieldsController instances via CrossPlatformModule.provideCustomFieldsController.
 * An Api is drawn from apiProvider on every get(), so the controller is built from whatever Api
 * the provider hands out at that moment. Nothing is cached between calls, and a null from the
 * module is turned into a NullPointerException.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.CustomFieldsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideCustomFieldsControllerFactory implements Factory<CustomFieldsController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideCustomFieldsControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CustomFieldsController get() {
    return provideInstance(module, apiProvider);
  }

  /**
   * Shared body of get(), exposed statically so the same lookup works without a factory instance.
   */
  public static CustomFieldsController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideCustomFieldsController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideCustomFieldsControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideCustomFieldsControllerFactory(module, apiProvider);
  }

  public static CustomFieldsController proxyProvideCustomFieldsController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideCustomFieldsController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
