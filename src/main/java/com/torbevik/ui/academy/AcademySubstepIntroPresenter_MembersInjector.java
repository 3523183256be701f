package com.torbevik.ui.academy;

import com.torbevik.generated.AcademyController;
import com.torbevik.generated.LocaleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the controller and locateHelper fields of AcademySubstepIntroPresenter. Both fields must
 * stay non-private.
 */
public final class AcademySubstepIntroPresenter_MembersInjector implements MembersInjector<AcademySubstepIntroPresenter> {
  private final Provider<AcademyController> controllerProvider;

  private final Provider<LocaleHelper> locateHelperProvider;

  public AcademySubstepIntroPresenter_MembersInjector(
      Provider<AcademyController> controllerProvider,
      Provider<LocaleHelper> locateHelperProvider) {
    this.controllerProvider = controllerProvider;
    this.locateHelperProvider = locateHelperProvider;
  }

  public static MembersInjector<AcademySubstepIntroPresenter> create(
      Provider<AcademyController> controllerProvider,
      Provider<LocaleHelper> locateHelperProvider) {
    return new AcademySubstepIntroPresenter_MembersInjector(controllerProvider, locateHelperProvider);
  }

  @Override
  public void injectMembers(AcademySubstepIntroPresenter instance) {
    // The controller is set before locateHelper. Each provider is queried per call, and a repeated
    // injection overwrites both.
    injectController(instance, controllerProvider.get());
    injectLocateHelper(instance, locateHelperProvider.get());
  }

  public static void injectController(AcademySubstepIntroPresenter instance,
      AcademyController controller) {
    instance.controller = controller;
  }

  public static void injectLocateHelper(AcademySubstepIntroPresenter instance,
      LocaleHelper locateHelper) {
    instance.locateHelper = locateHelper;
  }
}
