/*
 * Sets the consent controller field on an already-built GeneralConsentPresenter. The injector
 * holds one provider, and each injectMembers call pulls one value from it and hands it to the
 * static setter, which writes the field directly.
 */
package com.torbevik.ui.main;

import com.torbevik.generated.GeneralConsentController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralConsentPresenter_MembersInjector implements MembersInjector<GeneralConsentPresenter> {
  private final Provider<GeneralConsentController> generalConsentControllerProvider;

  public GeneralConsentPresenter_MembersInjector(
      Provider<GeneralConsentController> generalConsentControllerProvider) {
    this.generalConsentControllerProvider = generalConsentControllerProvider;
  }

  public static MembersInjector<GeneralConsentPresenter> create(
      Provider<GeneralConsentController> generalConsentControllerProvider) {
    return new GeneralConsentPresenter_MembersInjector(generalConsentControllerProvider);
  }

  @Override
  public void injectMembers(GeneralConsentPresenter instance) {
    // The provider is asked on every call rather than at construction, so injecting the same
    // presenter twice can store a different instance each time.
    injectGeneralConsentController(instance, generalConsentControllerProvider.get());
  }

  public static void injectGeneralConsentController(GeneralConsentPresenter instance,
      GeneralConsentController generalConsentController) {
    instance.generalConsentController = generalConsentController;
  }
}
