/*
 * Supplies a HttpPlatformClient by calling NetworkModule.provideHttp on the held module each time
 * get() runs. No client is kept here, so whether one client is reused is left to the module
 * method.
 */
package com.torbevik.di.module;

import com.torbevik.generated.HttpPlatformClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideHttpFactory implements Factory<HttpPlatformClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpPlatformClient get() {
    return provideInstance(module);
  }

  public static HttpPlatformClient provideInstance(NetworkModule module) {
    return proxyProvideHttp(module);
  }

  public static NetworkModule_ProvideHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHttpFactory(module);
  }

  public static HttpPlatformClient proxyProvideHttp(NetworkModule instance) {
    // A null from provideHttp becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHttp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
