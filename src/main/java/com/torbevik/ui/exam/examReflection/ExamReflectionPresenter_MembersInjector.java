/*
 * Completes an ExamReflectionPresenter by writing six dependencies into its fields, following
 * Dagger's MembersInjector contract. The constructor and create only keep the six providers, and
 * nothing is resolved until injectMembers runs. That method walks the providers in a fixed order:
 * controller, settings controller, context provider, patients controller, activity monitor, then
 * tdConference. It passes each result to a static setter that assigns the matching presenter
 * field. The static setters share no state with the injector, so code holding a presenter can set
 * any single field through them.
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

public final class ExamReflectionPresenter_MembersInjector implements MembersInjector<ExamReflectionPresenter> {
  private final Provider<OfflineExamReflectionController> controllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  /**
   * Holds a Provider of ContextProvider; the ContextProvider itself is fetched only in
   * injectMembers.
   */
  private final Provider<ContextProvider> contextProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  /**
   * Supplies the TytoConference that ends up in the presenter's tdConference field.
   */
  private final Provider<TytoConference> tdConferenceProvider;

  public ExamReflectionPresenter_MembersInjector(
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

  public static MembersInjector<ExamReflectionPresenter> create(
      Provider<OfflineExamReflectionController> controllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<PatientsController> patientsControllerProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<TytoConference> tdConferenceProvider) {
    // Every argument has a different type, so the compiler rejects any reordering of these six
    // providers.
    return new ExamReflectionPresenter_MembersInjector(controllerProvider, settingsControllerProvider, contextProvider, patientsControllerProvider, activityMonitorProvider, tdConferenceProvider);
  }

  @Override
  public void injectMembers(ExamReflectionPresenter instance) {
    // Each get runs before its setter, and the setters run one at a time. A failure from any
    // provider therefore leaves the fields before it assigned and those after it untouched.
    injectController(instance, controllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
    injectActivityMonitor(instance, activityMonitorProvider.get());
    injectTdConference(instance, tdConferenceProvider.get());
  }

  public static void injectController(ExamReflectionPresenter instance,
      OfflineExamReflectionController controller) {
    instance.controller = controller;
  }

  public static void injectSettingsController(ExamReflectionPresenter instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  public static void injectContextProvider(ExamReflectionPresenter instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectPatientsController(ExamReflectionPresenter instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }

  public static void injectActivityMonitor(ExamReflectionPresenter instance,
      ActivityMonitor activityMonitor) {
    instance.activityMonitor = activityMonitor;
  }

  /**
   * Overwrites tdConference unconditionally, so a null argument clears a previously set
   * conference.
   */
  public static void injectTdConference(ExamReflectionPresenter instance,
      TytoConference tdConference) {
    instance.tdConference = tdConference;
  }
}
