/*
 * Dagger wiring for CheckupBodyView. create builds an injector from two map providers, and
 * injectMembers reads the bottom provider and then the top one, assigning each map straight to the
 * view's field. Each static inject method does one assignment, so a field can be set without a
 * provider.
 */
package com.torbevik.ui.widget;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injects the named body resource maps into CheckupBodyView's fields; fresh provider values are
 * fetched on every injectMembers call.
 */
public final class CheckupBodyView_MembersInjector implements MembersInjector<CheckupBodyView> {
  /**
   * Providers are held instead of maps, so each injection gets whatever the provider returns at
   * that moment.
   */
  private final Provider<Map<String, Integer>> mapBodyBottomResourceProvider;

  private final Provider<Map<String, Integer>> mapBodyTopResourceProvider;

  public CheckupBodyView_MembersInjector(
      Provider<Map<String, Integer>> mapBodyBottomResourceProvider,
      Provider<Map<String, Integer>> mapBodyTopResourceProvider) {
    this.mapBodyBottomResourceProvider = mapBodyBottomResourceProvider;
    this.mapBodyTopResourceProvider = mapBodyTopResourceProvider;
  }

  /**
   * Does the same as the constructor and gives callers a factory method.
   */
  public static MembersInjector<CheckupBodyView> create(
      Provider<Map<String, Integer>> mapBodyBottomResourceProvider,
      Provider<Map<String, Integer>> mapBodyTopResourceProvider) {
    return new CheckupBodyView_MembersInjector(mapBodyBottomResourceProvider, mapBodyTopResourceProvider);
  }

  @Override
  public void injectMembers(CheckupBodyView instance) {
    // Bottom is set before top, and each get() is called once per injection.
    injectMapBodyBottomResource(instance, mapBodyBottomResourceProvider.get());
    injectMapBodyTopResource(instance, mapBodyTopResourceProvider.get());
  }

  public static void injectMapBodyBottomResource(
      CheckupBodyView instance, Map<String, Integer> mapBodyBottomResource) {
    // The field is written directly, so it must not be private in CheckupBodyView.
    instance.mapBodyBottomResource = mapBodyBottomResource;
  }

  public static void injectMapBodyTopResource(
      CheckupBodyView instance, Map<String, Integer> mapBodyTopResource) {
    instance.mapBodyTopResource = mapBodyTopResource;
  }
}
