/*
 * Wires a ShareWithFriendController into an existing ShareWithFriendInputPresenter through the
 * same create, injectMembers and static setter sequence as the completed-screen injector, with the
 * same controller type.
 */
package com.torbevik.ui.share;

import com.torbevik.generated.ShareWithFriendController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareWithFriendInputPresenter_MembersInjector implements MembersInjector<ShareWithFriendInputPresenter> {
  private final Provider<ShareWithFriendController> controllerProvider;

  public ShareWithFriendInputPresenter_MembersInjector(
      Provider<ShareWithFriendController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ShareWithFriendInputPresenter> create(
      Provider<ShareWithFriendController> controllerProvider) {
    return new ShareWithFriendInputPresenter_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ShareWithFriendInputPresenter instance) {
    // Whether the input and completed presenters end up holding the same controller instance
    // depends only on what their providers return here.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ShareWithFriendInputPresenter instance,
      ShareWithFriendController controller) {
    instance.controller = controller;
  }
}
