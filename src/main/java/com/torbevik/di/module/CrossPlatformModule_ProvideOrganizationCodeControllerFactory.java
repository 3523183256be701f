/*
 * Creates an OrganizationCodeController for injection by having CrossPlatformModule build it from
 * an Api obtained at request time. A null from the module causes a NullPointerException, not a
 * null injection.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.OrganizationCodeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideOrganizationCodeControllerFactory implements Factory<OrganizationCodeController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  /**
   * Keeps the arguments unchanged. No Api is fetched here; fetching waits until get runs.
   */
  public CrossPlatformModule_ProvideOrganizationCodeControllerFactory(CrossPlatformModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganizationCodeController get() {
    return provideInstance(module, apiProvider);
  }

  public static OrganizationCodeController provideInstance(CrossPlatformModule module, Provider<Api> apiProvider) {
    return proxyProvideOrganizationCodeController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideOrganizationCodeControllerFactory create(CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideOrganizationCodeControllerFactory(module, apiProvider);
  }

  /**
   * Calls provideOrganizationCodeController on the given instance. checkNotNull then passes the
   * value through, or throws with the message shown when the value is null.
   */
  public static OrganizationCodeController proxyProvideOrganizationCodeController(CrossPlatformModule instance, Api api) {
    return Preconditions.checkNotNull(instance.provideOrganizationCodeController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
