/*
 * Injects the same six dependencies as the ExamReflectionPresenter injector, in the same order,
 * into a ProfExamReflectionPresenter under Dagger's MembersInjector contract. Providers are
 * captured once by the constructor or create and queried on each injectMembers call. Each fetched
 * value goes through a static setter that writes the presenter's field directly, so the
 * presenter's fields must be reachable from this package. Repeated injection refetches every value
 * and overwrites all six fields.
 */
package com.torbevik.ui.exam.examReflection;

import com.torbevik.generated.OfflineExamReflectionController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.SettingsController;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.web_rtc.TytoConference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfExamReflectionPresenter_MembersInjector implements MembersInjector<ProfExamReflectionPresenter> {
  /**
   * The controller type is OfflineExamReflectionController, the same one the
   * ExamReflectionPresenter injector uses, not a type specific to this presenter.
   */
  private final Provider<OfflineExamReflectionController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  /**
   * Holds a Provider of ActivityMonitor; a monitor is fetched once per injectMembers call and
   * stored in activityMonitor.
   */
  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<TytoConference> tdConferenceProvider;

  public ProfExamReflectionPresenter_MembersInjector(
      Provider<OfflineExamReflectionController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<TytoConference> tdConferenceProvider) {
    this.controllerProvider = controllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.contextProvider = contextProvider;
    this.patientsControllerProvider = patientsControllerProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.tdConferenceProvider = tdConferenceProvider;
  }

  public static MembersInjector<ProfExamReflectionPresenter> create(
      Provider<OfflineExamReflectionController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<TytoConference> tdConferenceProvider) {
    // Forwards to the constructor in the same argument order. The six parameter types are
    // distinct, so a swapped argument fails at compile time.
    return new ProfExamReflectionPresenter_MembersInjector(controllerProvider, settingsControllerProvider, contextProvider, patientsControllerProvider, activityMonitorProvider, tdConferenceProvider);
  }

  @Override
  public void injectMembers(ProfExamReflectionPresenter instance) {
    // Order matters if providers have side effects or depend on each other. The controller is
    // obtained first and tdConference last, and an exception stops the sequence with earlier
    // fields already written.
    injectController(instance, controllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
    injectActivityMonitor(instance, activityMonitorProvider.get());
    injectTdConference(instance, tdConferenceProvider.get());
  }

  public static void injectController(ProfExamReflectionPresenter instance,
      OfflineExamReflectionController controller) {
    instance.controller = controller;
  }

  public static void injectSettingsController(ProfExamReflectionPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  public static void injectContextProvider(ProfExamReflectionPresenter instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectPatientsController(ProfExamReflectionPresenter instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }

  public static void injectActivityMonitor(ProfExamReflectionPresenter instance,
      ActivityMonitor activityMonitor) {
    instance.activityMonitor = activityMonitor;
  }

  /**
   * Assigns without a null check, so passing null sets tdConference to null.
   */
  public static void injectTdConference(ProfExamReflectionPresenter instance,
      TytoConference tdConference) {
    instance.tdConference = tdConference;
  }
}
