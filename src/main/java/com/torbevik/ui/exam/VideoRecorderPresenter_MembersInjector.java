/*
 * Supplies a VideoRecorderPresenter with its recording controller, action dispatcher and context
 * provider after the presenter exists. The three providers are only stored when the injector is
 * built. injectMembers asks each for a value in turn and hands it to the static setter that writes
 * the matching field.
 */
package com.torbevik.ui.exam;

import com.torbevik.generated.RecordVideoController;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRecorderPresenter_MembersInjector implements MembersInjector<VideoRecorderPresenter> {
  private final Provider<RecordVideoController> controllerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  /**
   * This field is a Provider of ContextProvider, while the presenter field set by
   * injectContextProvider holds the ContextProvider value itself.
   */
  private final Provider<ContextProvider> contextProvider;

  public VideoRecorderPresenter_MembersInjector(
      Provider<RecordVideoController> controllerProvider,
      Provider<IActionDispatcher> dispatcherProvider, Provider<ContextProvider> contextProvider) {
    this.controllerProvider = controllerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<VideoRecorderPresenter> create(
      Provider<RecordVideoController> controllerProvider,
      Provider<IActionDispatcher> dispatcherProvider, Provider<ContextProvider> contextProvider) {
    return new VideoRecorderPresenter_MembersInjector(controllerProvider, dispatcherProvider, contextProvider);
  }

  /**
   * The order is controller, dispatcher, then context provider. A failure in one get leaves the
   * earlier fields assigned and the later ones unchanged.
   */
  @Override
  public void injectMembers(VideoRecorderPresenter instance) {
    injectController(instance, controllerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectContextProvider(instance, contextProvider.get());
  }

  public static void injectController(VideoRecorderPresenter instance,
      RecordVideoController controller) {
    instance.controller = controller;
  }

  public static void injectDispatcher(VideoRecorderPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectContextProvider(VideoRecorderPresenter instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }
}
