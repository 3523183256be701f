/*
 * Sets the review-and-upload controller and the action dispatcher on an existing
 * VideoReviewPresenter. Both providers are held from construction. injectMembers fetches one value
 * from each and writes it into the presenter through the two static setters.
 */
package com.torbevik.ui.exam;

import com.torbevik.generated.ReviewAndUploadVideoController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoReviewPresenter_MembersInjector implements MembersInjector<VideoReviewPresenter> {
  private final Provider<ReviewAndUploadVideoController> controllerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public VideoReviewPresenter_MembersInjector(
      Provider<ReviewAndUploadVideoController> controllerProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    this.controllerProvider = controllerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<VideoReviewPresenter> create(
      Provider<ReviewAndUploadVideoController> controllerProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    return new VideoReviewPresenter_MembersInjector(controllerProvider, dispatcherProvider);
  }

  /**
   * The controller is assigned first and the dispatcher second, so if the dispatcher provider
   * throws, the controller remains set.
   */
  @Override
  public void injectMembers(VideoReviewPresenter instance) {
    injectController(instance, controllerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectController(VideoReviewPresenter instance,
      ReviewAndUploadVideoController controller) {
    instance.controller = controller;
  }

  /**
   * Writes the given dispatcher as is, without a null check, replacing any earlier value.
   */
  public static void injectDispatcher(VideoReviewPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
