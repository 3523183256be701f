/*
 * Injects five collaborators into an existing SurveyByTokenActivityPresenter: an action
 * dispatcher, a ContextProvider, a PushNotificationSurveyController, an alert manager and a
 * StorageHelper. The constructor or create stores one provider for each. injectMembers pulls one
 * value from every provider and writes it through the matching static setter. Each setter is a
 * single field write that callers may also use alone.
 */
package com.torbevik.ui.exam.survey.pn_survey;

import com.torbevik.generated.PushNotificationSurveyController;
import com.torbevik.generated.StorageHelper;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.ui.router.IAlertManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyByTokenActivityPresenter_MembersInjector implements MembersInjector<SurveyByTokenActivityPresenter> {
  private final Provider<IActionDispatcher> dispatcherProvider;

  /**
   * Despite its name, this holds a Provider of ContextProvider; injectContextProvider receives the
   * ContextProvider obtained from it, not this field.
   */
  private final Provider<ContextProvider> contextProvider;

  private final Provider<PushNotificationSurveyController> controllerProvider;

  private final Provider<IAlertManager> alertManagerProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  /**
   * Each provider has a distinct type argument, so passing them in the wrong order fails to
   * compile rather than mixing up fields; create forwards its arguments in this same order.
   */
  public SurveyByTokenActivityPresenter_MembersInjector(
      Provider<IActionDispatcher> dispatcherProvider, Provider<ContextProvider> contextProvider,
      Provider<PushNotificationSurveyController> controllerProvider,
      Provider<IAlertManager> alertManagerProvider,
      Provider<StorageHelper> storageHelperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  public static MembersInjector<SurveyByTokenActivityPresenter> create(
      Provider<IActionDispatcher> dispatcherProvider, Provider<ContextProvider> contextProvider,
      Provider<PushNotificationSurveyController> controllerProvider,
      Provider<IAlertManager> alertManagerProvider,
      Provider<StorageHelper> storageHelperProvider) {
    return new SurveyByTokenActivityPresenter_MembersInjector(dispatcherProvider, contextProvider, controllerProvider, alertManagerProvider, storageHelperProvider);
  }

  @Override
  public void injectMembers(SurveyByTokenActivityPresenter instance) {
    // Fields are set in this fixed order, with each get made just before its write; an exception
    // from any get stops the sequence, leaving earlier fields updated and later ones untouched.
    injectDispatcher(instance, dispatcherProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectController(instance, controllerProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
  }

  public static void injectDispatcher(SurveyByTokenActivityPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectContextProvider(SurveyByTokenActivityPresenter instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectController(SurveyByTokenActivityPresenter instance,
      PushNotificationSurveyController controller) {
    instance.controller = controller;
  }

  public static void injectAlertManager(SurveyByTokenActivityPresenter instance,
      IAlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  /**
   * Like the other four setters, this has no null check and returns nothing; the write replaces
   * any earlier storageHelper.
   */
  public static void injectStorageHelper(SurveyByTokenActivityPresenter instance,
      StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }
}
