/*
 * Keeps two providers from construction and turns them into field values only when injectMembers
 * runs, by calling each provider's get and passing the result to a static setter. create is a
 * static route to the same constructor.
 */
package com.torbevik.ui.academy;

import com.torbevik.generated.AcademyController;
import com.torbevik.generated.LocaleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the controller and localeHelper fields of AcademySubstepFeedbackPresenter. Both fields
 * must stay non-private.
 */
public final class AcademySubstepFeedbackPresenter_MembersInjector implements MembersInjector<AcademySubstepFeedbackPresenter> {
  /**
   * Stored unread, so building the injector fetches nothing.
   */
  private final Provider<AcademyController> controllerProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public AcademySubstepFeedbackPresenter_MembersInjector(
      Provider<AcademyController> controllerProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.controllerProvider = controllerProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  /**
   * Argument order matches the constructor. The provider types differ, so swapped arguments fail
   * to compile.
   */
  public static MembersInjector<AcademySubstepFeedbackPresenter> create(
      Provider<AcademyController> controllerProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new AcademySubstepFeedbackPresenter_MembersInjector(controllerProvider, localeHelperProvider);
  }

  @Override
  public void injectMembers(AcademySubstepFeedbackPresenter instance) {
    // The controller is set before localeHelper. Each provider is queried on every call, so
    // re-injection replaces both fields.
    injectController(instance, controllerProvider.get());
    injectLocaleHelper(instance, localeHelperProvider.get());
  }

  /**
   * Static, so this one field can be set without any provider; null is stored unchanged.
   */
  public static void injectController(AcademySubstepFeedbackPresenter instance,
      AcademyController controller) {
    instance.controller = controller;
  }

  /**
   * If the locale helper provider throws during injectMembers, the controller set just before
   * stays in place.
   */
  public static void injectLocaleHelper(AcademySubstepFeedbackPresenter instance,
      LocaleHelper localeHelper) {
    instance.localeHelper = localeHelper;
  }
}
