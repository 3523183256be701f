/*
 * Injects the single DialogStepRegistry field of BasePlatformPresenter for any View type argument.
 * The assignment is also exposed as a public static method, which presenter injectors in other
 * packages call so that the base field is written from this package.
 */
package com.torbevik.amwell.ui.base;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePlatformPresenter_MembersInjector<View> implements MembersInjector<BasePlatformPresenter<View>> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  public BasePlatformPresenter_MembersInjector(Provider<DialogStepRegistry> dialogRegistryProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
  }

  public static <View> MembersInjector<BasePlatformPresenter<View>> create(
      Provider<DialogStepRegistry> dialogRegistryProvider) {
    return new BasePlatformPresenter_MembersInjector<>(dialogRegistryProvider);
  }

  @Override
  public void injectMembers(BasePlatformPresenter<View> instance) {
    // One get() per call, so each injection asks the provider again rather than reusing an earlier
    // result.
    injectDialogRegistry(instance, dialogRegistryProvider.get());
  }

  public static <View> void injectDialogRegistry(BasePlatformPresenter<View> instance,
      DialogStepRegistry dialogRegistry) {
    instance.dialogRegistry = dialogRegistry;
  }
}
