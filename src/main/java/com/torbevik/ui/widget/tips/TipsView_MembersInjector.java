/*
 * Fills a TipsView's analyticsReporter field. create or the constructor keeps a Provider, and
 * injectMembers asks it for an AnalyticsReporter on each call. That reporter goes to the static
 * injectAnalyticsReporter, which assigns the field directly, so the field must stay visible to
 * this package.
 */
package com.torbevik.ui.widget.tips;

import com.torbevik.generated.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipsView_MembersInjector implements MembersInjector<TipsView> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public TipsView_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<TipsView> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new TipsView_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(TipsView instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(
      TipsView instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
