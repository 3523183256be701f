/*
 * Keeps providers for an academy controller and a locale helper. On each injectMembers call, it
 * gets one value from each and writes it into the presenter through a static setter. create offers
 * the constructor as a static factory.
 */
package com.torbevik.ui.academy;

import com.torbevik.generated.AcademyController;
import com.torbevik.generated.LocaleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the controller and localeHelper fields of AcademySubstepPrecheckupPresenter. Both fields
 * must stay non-private.
 */
public final class AcademySubstepPrecheckupPresenter_MembersInjector implements MembersInjector<AcademySubstepPrecheckupPresenter> {
  /**
   * Held unread, so construction fetches no value.
   */
  private final Provider<AcademyController> controllerProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public AcademySubstepPrecheckupPresenter_MembersInjector(
      Provider<AcademyController> controllerProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.controllerProvider = controllerProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  /**
   * The two provider types differ, so a swapped argument order fails to compile.
   */
  public static MembersInjector<AcademySubstepPrecheckupPresenter> create(
      Provider<AcademyController> controllerProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new AcademySubstepPrecheckupPresenter_MembersInjector(controllerProvider, localeHelperProvider);
  }

  @Override
  public void injectMembers(AcademySubstepPrecheckupPresenter instance) {
    // The controller is set before localeHelper. Each provider is queried on every call, so
    // re-injection replaces both fields.
    injectController(instance, controllerProvider.get());
    injectLocaleHelper(instance, localeHelperProvider.get());
  }

  /**
   * Plain assignment that replaces any earlier controller.
   */
  public static void injectController(AcademySubstepPrecheckupPresenter instance,
      AcademyController controller) {
    instance.controller = controller;
  }

  /**
   * If this provider throws while injecting, the controller already written is left in place. Null
   * is stored unchanged.
   */
  public static void injectLocaleHelper(AcademySubstepPrecheckupPresenter instance,
      LocaleHelper localeHelper) {
    instance.localeHelper = localeHelper;
  }
}
