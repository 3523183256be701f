/*
 * Holds a controller provider and a locale helper provider from construction and reads them only
 * inside injectMembers, handing each result to a static setter that writes the presenter's field.
 * create builds the same object as the constructor.
 */
package com.torbevik.ui.academy;

import com.torbevik.generated.AcademyController;
import com.torbevik.generated.LocaleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the controller and localeHelper fields of AcademySubstepIntroPresenter. Both fields must
 * stay non-private.
 */
public final class AcademySubstepIntroPresenter_MembersInjector implements MembersInjector<AcademySubstepIntroPresenter> {
  /**
   * The constructor does not read this provider, so no value exists until the first injection.
   */
  private final Provider<AcademyController> controllerProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public AcademySubstepIntroPresenter_MembersInjector(
      Provider<AcademyController> controllerProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.controllerProvider = controllerProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  /**
   * The provider types differ, so passing them in the wrong order does not compile.
   */
  public static MembersInjector<AcademySubstepIntroPresenter> create(
      Provider<AcademyController> controllerProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new AcademySubstepIntroPresenter_MembersInjector(controllerProvider, localeHelperProvider);
  }

  @Override
  public void injectMembers(AcademySubstepIntroPresenter instance) {
    // The controller is set before localeHelper. Each provider is queried per call, and a repeated
    // injection overwrites both.
    injectController(instance, controllerProvider.get());
    injectLocaleHelper(instance, localeHelperProvider.get());
  }

  /**
   * Can be called directly to set just this field, and a null value is assigned as given.
   */
  public static void injectController(AcademySubstepIntroPresenter instance,
      AcademyController controller) {
    instance.controller = controller;
  }

  public static void injectLocaleHelper(AcademySubstepIntroPresenter instance,
      LocaleHelper localeHelper) {
    instance.localeHelper = localeHelper;
  }
}
