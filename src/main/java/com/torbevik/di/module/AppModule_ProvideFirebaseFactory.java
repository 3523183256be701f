/*
 * Provides a FirebaseInstanceId from AppModule.provideFirebase, which takes no arguments; get(),
 * provideInstance and the proxy method run in that order, and a null return becomes a
 * NullPointerException.
 */
package com.torbevik.di.module;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseFactory implements Factory<FirebaseInstanceId> {
  private final AppModule module;

  public AppModule_ProvideFirebaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstanceId get() {
    return provideInstance(module);
  }

  public static FirebaseInstanceId provideInstance(AppModule module) {
    return proxyProvideFirebase(module);
  }

  /**
   * Only the module is needed, since its provide method has no dependencies to resolve.
   */
  public static AppModule_ProvideFirebaseFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseFactory(module);
  }

  public static FirebaseInstanceId proxyProvideFirebase(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
