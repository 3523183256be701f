/*
 * Sets five fields of an AcademySubstepCheckupPresenter: the academy, settings and patients
 * controllers, a locale helper, and a conference object. Providers for all five are kept from
 * construction and read only when injectMembers runs, with one get per field on each call. Each
 * value goes through a static setter that assigns the field directly, so none of the five fields
 * can be private, and any setter can also be called alone to change one field.
 */
package com.torbevik.ui.academy;

import com.torbevik.generated.AcademyController;
import com.torbevik.generated.LocaleHelper;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.SettingsController;
import com.torbevik.web_rtc.TytoConference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcademySubstepCheckupPresenter_MembersInjector implements MembersInjector<AcademySubstepCheckupPresenter> {
  private final Provider<AcademyController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  /**
   * The matching presenter field is named tdConference, so renaming it there means changing
   * injectTdConference too.
   */
  private final Provider<TytoConference> tdConferenceProvider;

  public AcademySubstepCheckupPresenter_MembersInjector(
      Provider<AcademyController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<TytoConference> tdConferenceProvider) {
    this.controllerProvider = controllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.patientsControllerProvider = patientsControllerProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.tdConferenceProvider = tdConferenceProvider;
  }

  /**
   * Arguments follow the constructor's order. All five provider types differ, so a swap fails to
   * compile.
   */
  public static MembersInjector<AcademySubstepCheckupPresenter> create(
      Provider<AcademyController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<TytoConference> tdConferenceProvider) {
    return new AcademySubstepCheckupPresenter_MembersInjector(controllerProvider, settingsControllerProvider, patientsControllerProvider, localeHelperProvider, tdConferenceProvider);
  }

  @Override
  public void injectMembers(AcademySubstepCheckupPresenter instance) {
    // Fields are filled in this order. If any get throws, the fields after it keep their old
    // values.
    injectController(instance, controllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
    injectLocaleHelper(instance, localeHelperProvider.get());
    injectTdConference(instance, tdConferenceProvider.get());
  }

  public static void injectController(AcademySubstepCheckupPresenter instance,
      AcademyController controller) {
    instance.controller = controller;
  }

  public static void injectSettingsController(AcademySubstepCheckupPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  public static void injectPatientsController(AcademySubstepCheckupPresenter instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }

  public static void injectLocaleHelper(AcademySubstepCheckupPresenter instance,
      LocaleHelper localeHelper) {
    instance.localeHelper = localeHelper;
  }

  /**
   * Plain assignment: null is stored unchanged, and a later call overwrites the value.
   */
  public static void injectTdConference(AcademySubstepCheckupPresenter instance,
      TytoConference tdConference) {
    instance.tdConference = tdConference;
  }
}
