package com.torbevik.ui.academy;

import com.torbevik.generated.AcademyController;
import com.torbevik.generated.LocaleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the controller and locateHelper fields of AcademySubstepFeedbackPresenter. Both fields
 * must stay non-private.
 */
public final class AcademySubstepFeedbackPresenter_MembersInjector implements MembersInjector<AcademySubstepFeedbackPresenter> {
  private final Provider<AcademyController> controllerProvider;

  private final Provider<LocaleHelper> locateHelperProvider;

  public AcademySubstepFeedbackPresenter_MembersInjector(
      Provider<AcademyController> controllerProvider,
      Provider<LocaleHelper> locateHelperProvider) {
    this.controllerProvider = controllerProvider;
    this.locateHelperProvider = locateHelperProvider;
  }

  public static MembersInjector<AcademySubstepFeedbackPresenter> create(
      Provider<AcademyController> controllerProvider,
      Provider<LocaleHelper> locateHelperProvider) {
    return new AcademySubstepFeedbackPresenter_MembersInjector(controllerProvider, locateHelperProvider);
  }

  @Override
  public void injectMembers(AcademySubstepFeedbackPresenter instance) {
    // The controller is set before locateHelper. Each provider is queried on every call, so
    // re-injection replaces both fields.
    injectController(instance, controllerProvider.get());
    injectLocateHelper(instance, locateHelperProvider.get());
  }

  public static void injectController(AcademySubstepFeedbackPresenter instance,
      AcademyController controller) {
    instance.controller = controller;
  }

  public static void injectLocateHelper(AcademySubstepFeedbackPresenter instance,
      LocaleHelper locateHelper) {
    instance.locateHelper = locateHelper;
  }
}
