/*
 * Supplies UsernameController objects to Dagger: the factory stores a CrossPlatformModule and an
 * Api provider, and each get() resolves the Api, asks the module's provideUsernameController for a
 * controller, and rejects null.
 */
package com.torbevik.di.module;

import com.torbevik.generated.Api;
import com.torbevik.generated.UsernameController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossPlatformModule_ProvideUsernameControllerFactory implements Factory<UsernameController> {
  private final CrossPlatformModule module;

  private final Provider<Api> apiProvider;

  public CrossPlatformModule_ProvideUsernameControllerFactory(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public UsernameController get() {
    return provideInstance(module, apiProvider);
  }

  public static UsernameController provideInstance(CrossPlatformModule module,
      Provider<Api> apiProvider) {
    // The Api is resolved before the module method runs, so a failure inside apiProvider.get()
    // surfaces before the module is touched.
    return proxyProvideUsernameController(module, apiProvider.get());
  }

  public static CrossPlatformModule_ProvideUsernameControllerFactory create(
      CrossPlatformModule module, Provider<Api> apiProvider) {
    return new CrossPlatformModule_ProvideUsernameControllerFactory(module, apiProvider);
  }

  public static UsernameController proxyProvideUsernameController(CrossPlatformModule instance,
      Api api) {
    // checkNotNull returns the controller unchanged when it is non-null, and throws
    // NullPointerException with this message otherwise.
    return Preconditions.checkNotNull(instance.provideUsernameController(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
