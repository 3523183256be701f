/*
 * Sets the settings controller on an existing TestConnectionPresenter: create wraps a provider,
 * and injectMembers pulls a value from it and hands it to the static setter.
 */
package com.torbevik.ui.rtc_test;

import com.torbevik.generated.SettingsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestConnectionPresenter_MembersInjector implements MembersInjector<TestConnectionPresenter> {
  private final Provider<SettingsController> settingsControllerProvider;

  public TestConnectionPresenter_MembersInjector(
      Provider<SettingsController> settingsControllerProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<TestConnectionPresenter> create(
      Provider<SettingsController> settingsControllerProvider) {
    return new TestConnectionPresenter_MembersInjector(settingsControllerProvider);
  }

  @Override
  public void injectMembers(TestConnectionPresenter instance) {
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  /**
   * Can be called without any provider to place a chosen controller on a presenter; it writes the
   * field directly with no null check.
   */
  public static void injectSettingsController(TestConnectionPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
