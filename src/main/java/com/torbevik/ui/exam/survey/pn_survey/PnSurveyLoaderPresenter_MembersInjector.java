/*
 * Fills two fields of an existing PnSurveyLoaderPresenter, a PushNotificationSurveyController and
 * an AnalyticsReporter, each from its own provider kept since construction. injectMembers fetches
 * and writes them one after the other through the two static setters, which can also be called
 * separately.
 */
package com.torbevik.ui.exam.survey.pn_survey;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.PushNotificationSurveyController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PnSurveyLoaderPresenter_MembersInjector implements MembersInjector<PnSurveyLoaderPresenter> {
  private final Provider<PushNotificationSurveyController> surveyControllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  /**
   * The providers are stored as given with no null check, so a null provider fails only when
   * injectMembers calls get on it.
   */
  public PnSurveyLoaderPresenter_MembersInjector(
      Provider<PushNotificationSurveyController> surveyControllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.surveyControllerProvider = surveyControllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<PnSurveyLoaderPresenter> create(
      Provider<PushNotificationSurveyController> surveyControllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new PnSurveyLoaderPresenter_MembersInjector(surveyControllerProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(PnSurveyLoaderPresenter instance) {
    // The controller is fetched and set before the reporter is requested; if the reporter
    // provider's get throws, the presenter keeps the new surveyController and an unchanged
    // analyticsReporter.
    injectSurveyController(instance, surveyControllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectSurveyController(PnSurveyLoaderPresenter instance,
      PushNotificationSurveyController surveyController) {
    instance.surveyController = surveyController;
  }

  public static void injectAnalyticsReporter(PnSurveyLoaderPresenter instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
