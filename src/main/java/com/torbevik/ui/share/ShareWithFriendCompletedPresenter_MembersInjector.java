/*
 * Wires a ShareWithFriendController into an existing ShareWithFriendCompletedPresenter, reading
 * the stored provider each time injectMembers runs and assigning the value to the presenter's
 * controller field.
 */
package com.torbevik.ui.share;

import com.torbevik.generated.ShareWithFriendController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareWithFriendCompletedPresenter_MembersInjector implements MembersInjector<ShareWithFriendCompletedPresenter> {
  /**
   * Kept unresolved; nothing is fetched at construction, so a provider that fails only throws once
   * injectMembers is called.
   */
  private final Provider<ShareWithFriendController> controllerProvider;

  public ShareWithFriendCompletedPresenter_MembersInjector(
      Provider<ShareWithFriendController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ShareWithFriendCompletedPresenter> create(
      Provider<ShareWithFriendController> controllerProvider) {
    return new ShareWithFriendCompletedPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ShareWithFriendCompletedPresenter instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ShareWithFriendCompletedPresenter instance,
      ShareWithFriendController controller) {
    instance.controller = controller;
  }
}
