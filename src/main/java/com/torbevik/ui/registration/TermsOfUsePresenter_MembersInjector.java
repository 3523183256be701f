/*
 * Fills six members of a TermsOfUsePresenter from Dagger providers: a dialog step registry, a
 * login controller, a terms-of-use controller, a consumer manager, an analytics reporter and an
 * action dispatcher. injectMembers fetches one value from each provider and hands it to a setter.
 * Five setters in this class write the presenter's fields directly. The dialog registry is instead
 * set through BasePlatformPresenter_MembersInjector, and it is set first, before the presenter's
 * own fields.
 */
package com.torbevik.ui.registration;

import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.LoginController;
import com.torbevik.generated.TermsOfUseController;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected member, including the dialog registry provider, even though that
 * member's setter lives in another injector, because injectMembers still has to supply its value.
 */
public final class TermsOfUsePresenter_MembersInjector implements MembersInjector<TermsOfUsePresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<LoginController> loginControllerProvider;

  private final Provider<TermsOfUseController> controllerProvider;

  private final Provider<AmWellConsumerManager> consumerManagerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  /**
   * Stores the six providers unchanged; nothing is fetched from them until injectMembers is
   * called.
   */
  public TermsOfUsePresenter_MembersInjector(Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<LoginController> loginControllerProvider,
      Provider<TermsOfUseController> controllerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.controllerProvider = controllerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<TermsOfUsePresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<LoginController> loginControllerProvider,
      Provider<TermsOfUseController> controllerProvider,
      Provider<AmWellConsumerManager> consumerManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    return new TermsOfUsePresenter_MembersInjector(
        dialogRegistryProvider,
        loginControllerProvider,
        controllerProvider,
        consumerManagerProvider,
        analyticsReporterProvider,
        dispatcherProvider);
  }

  @Override
  public void injectMembers(TermsOfUsePresenter instance) {
    // The dialog registry goes through BasePlatformPresenter_MembersInjector.injectDialogRegistry
    // rather than a setter in this class, and it is assigned before any of the presenter's own
    // fields.
    BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    // Each remaining provider is asked once per call, in declaration order; calling injectMembers
    // a second time on the same presenter fetches every value again and overwrites all six
    // members, including the registry.
    injectLoginController(instance, loginControllerProvider.get());
    injectController(instance, controllerProvider.get());
    injectConsumerManager(instance, consumerManagerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectLoginController(
      TermsOfUsePresenter instance, LoginController loginController) {
    instance.loginController = loginController;
  }

  public static void injectController(
      TermsOfUsePresenter instance, TermsOfUseController controller) {
    instance.controller = controller;
  }

  public static void injectConsumerManager(
      TermsOfUsePresenter instance, AmWellConsumerManager consumerManager) {
    instance.consumerManager = consumerManager;
  }

  public static void injectAnalyticsReporter(
      TermsOfUsePresenter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * Plain field write like the other static setters here, so it can be called alone to put a
   * dispatcher on a presenter without creating the injector or a provider.
   */
  public static void injectDispatcher(TermsOfUsePresenter instance, IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
