/*
 * Fills the dispatcher field of an already built TestConnectionActivity from a stored provider:
 * callers get an injector from create, then call injectMembers once the activity exists.
 */
package com.torbevik.ui.rtc_test;

import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestConnectionActivity_MembersInjector implements MembersInjector<TestConnectionActivity> {
  private final Provider<IActionDispatcher> dispatcherProvider;

  public TestConnectionActivity_MembersInjector(Provider<IActionDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<TestConnectionActivity> create(
      Provider<IActionDispatcher> dispatcherProvider) {
    return new TestConnectionActivity_MembersInjector(dispatcherProvider);
  }

  @Override
  public void injectMembers(TestConnectionActivity instance) {
    // The provider is asked on every call, so two injected activities share one dispatcher only if
    // its binding returns the same instance.
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectDispatcher(TestConnectionActivity instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
