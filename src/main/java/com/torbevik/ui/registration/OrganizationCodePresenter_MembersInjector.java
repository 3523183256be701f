/*
 * Fills three fields of an OrganizationCodePresenter: a login controller, its own
 * organization-code controller and an analytics reporter. The three providers are stored when the
 * injector is built and are only resolved inside injectMembers, one get each. Each value is handed
 * to a static setter that assigns the field directly.
 */
package com.torbevik.ui.registration;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.LoginController;
import com.torbevik.generated.OrganizationCodeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganizationCodePresenter_MembersInjector
    implements MembersInjector<OrganizationCodePresenter> {
  /**
   * Kept separate from controllerProvider, because the presenter holds both a LoginController and
   * an OrganizationCodeController in different fields.
   */
  private final Provider<LoginController> loginControllerProvider;

  private final Provider<OrganizationCodeController> controllerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public OrganizationCodePresenter_MembersInjector(
      Provider<LoginController> loginControllerProvider,
      Provider<OrganizationCodeController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.loginControllerProvider = loginControllerProvider;
    this.controllerProvider = controllerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<OrganizationCodePresenter> create(
      Provider<LoginController> loginControllerProvider,
      Provider<OrganizationCodeController> controllerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new OrganizationCodePresenter_MembersInjector(
        loginControllerProvider, controllerProvider, analyticsReporterProvider);
  }

  /**
   * The order is login controller, then controller, then reporter. If one provider throws, the
   * fields after it keep their prior values.
   */
  @Override
  public void injectMembers(OrganizationCodePresenter instance) {
    injectLoginController(instance, loginControllerProvider.get());
    injectController(instance, controllerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Each static setter can be used alone. All three need the presenter's fields to be visible to
   * this package.
   */
  public static void injectLoginController(
      OrganizationCodePresenter instance, LoginController loginController) {
    instance.loginController = loginController;
  }

  public static void injectController(
      OrganizationCodePresenter instance, OrganizationCodeController controller) {
    instance.controller = controller;
  }

  public static void injectAnalyticsReporter(
      OrganizationCodePresenter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
