/*
 * Dagger wiring for CheckupUnGuidedBodyView. create wraps one map provider, and injectMembers
 * passes its current value to injectMapBodyTopResource, which assigns it to the view's field.
 */
package com.torbevik.ui.widget;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injects the named top body resource map into CheckupUnGuidedBodyView's field; a fresh provider
 * value is fetched on every injectMembers call.
 */
public final class CheckupUnGuidedBodyView_MembersInjector implements MembersInjector<CheckupUnGuidedBodyView> {
  /**
   * Only the top map is wired for this view, and each injectMembers call asks the provider again.
   */
  private final Provider<Map<String, Integer>> mapBodyTopResourceProvider;

  public CheckupUnGuidedBodyView_MembersInjector(
      Provider<Map<String, Integer>> mapBodyTopResourceProvider) {
    this.mapBodyTopResourceProvider = mapBodyTopResourceProvider;
  }

  public static MembersInjector<CheckupUnGuidedBodyView> create(
      Provider<Map<String, Integer>> mapBodyTopResourceProvider) {
    return new CheckupUnGuidedBodyView_MembersInjector(mapBodyTopResourceProvider);
  }

  @Override
  public void injectMembers(CheckupUnGuidedBodyView instance) {
    injectMapBodyTopResource(instance, mapBodyTopResourceProvider.get());
  }

  public static void injectMapBodyTopResource(
      CheckupUnGuidedBodyView instance, Map<String, Integer> mapBodyTopResource) {
    // This is a direct field write, so the field cannot be private in the view.
    instance.mapBodyTopResource = mapBodyTopResource;
  }
}
