/*
 * Gives a JoinVisitAlertPresenter its dispatcher, context provider, controller, alert manager and
 * ringtone helper after the presenter has been created. The constructor or create stores five
 * providers. Each injectMembers call asks every provider once for a value and passes it to a
 * static inject method that assigns the field. Nothing else is cached, so injecting the same
 * presenter twice replaces every field with whatever the providers return the second time.
 */
package com.torbevik.ui.online_exam;

import com.torbevik.generated.JoinVisitAlertController;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;
import com.torbevik.ui.router.IAlertManager;
import com.torbevik.utils.RingtoneHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinVisitAlertPresenter_MembersInjector implements MembersInjector<JoinVisitAlertPresenter> {
  private final Provider<IActionDispatcher> dispatcherProvider;

  /**
   * Named contextProvider although it is a Provider of ContextProvider; the static
   * injectContextProvider receives the unwrapped ContextProvider value.
   */
  private final Provider<ContextProvider> contextProvider;

  private final Provider<JoinVisitAlertController> controllerProvider;

  private final Provider<IAlertManager> alertManagerProvider;

  private final Provider<RingtoneHelper> ringtoneHelperProvider;

  public JoinVisitAlertPresenter_MembersInjector(Provider<IActionDispatcher> dispatcherProvider,
      Provider<ContextProvider> contextProvider,
      Provider<JoinVisitAlertController> controllerProvider,
      Provider<IAlertManager> alertManagerProvider,
      Provider<RingtoneHelper> ringtoneHelperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.ringtoneHelperProvider = ringtoneHelperProvider;
  }

  public static MembersInjector<JoinVisitAlertPresenter> create(
      Provider<IActionDispatcher> dispatcherProvider,
      Provider<ContextProvider> contextProvider,
      Provider<JoinVisitAlertController> controllerProvider,
      Provider<IAlertManager> alertManagerProvider,
      Provider<RingtoneHelper> ringtoneHelperProvider) {
    return new JoinVisitAlertPresenter_MembersInjector(dispatcherProvider, contextProvider, controllerProvider, alertManagerProvider, ringtoneHelperProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(JoinVisitAlertPresenter instance) {
    // The order runs dispatcher, context provider, controller, alert manager, then ringtone
    // helper; an exception from one provider leaves the later fields unchanged.
    injectDispatcher(instance, dispatcherProvider.get());
    // contextProvider.get() yields the ContextProvider object itself, which is what the
    // presenter's contextProvider field holds.
    injectContextProvider(instance, contextProvider.get());
    injectController(instance, controllerProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
    injectRingtoneHelper(instance, ringtoneHelperProvider.get());
  }

  public static void injectDispatcher(JoinVisitAlertPresenter instance,
      IActionDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectContextProvider(JoinVisitAlertPresenter instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectController(JoinVisitAlertPresenter instance,
      JoinVisitAlertController controller) {
    instance.controller = controller;
  }

  public static void injectAlertManager(JoinVisitAlertPresenter instance,
      IAlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  /**
   * Stores the value as given, null included; a null instance throws NullPointerException.
   */
  public static void injectRingtoneHelper(JoinVisitAlertPresenter instance,
      RingtoneHelper ringtoneHelper) {
    instance.ringtoneHelper = ringtoneHelper;
  }
}
