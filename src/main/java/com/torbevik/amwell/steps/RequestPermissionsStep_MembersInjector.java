/*
 * Fills the two base-step fields of a RequestPermissionsStep, the dialog registry and the context
 * provider, by delegating to BasePlatformStep_MembersInjector. It sets no other fields and defines
 * no static inject methods.
 */
package com.torbevik.amwell.steps;

import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestPermissionsStep_MembersInjector implements MembersInjector<RequestPermissionsStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  public RequestPermissionsStep_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RequestPermissionsStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider) {
    return new RequestPermissionsStep_MembersInjector(dialogRegistryProvider, contextProvider);
  }

  /**
   * Fetches fresh values from both providers on every call, so repeated injection overwrites both
   * fields.
   */
  @Override
  public void injectMembers(RequestPermissionsStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
  }
}
