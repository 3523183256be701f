/*
 * Fills three dependency fields of an AttachmentsPresenter that already exists, following Dagger's
 * MembersInjector contract. The constructor and create only store the providers. Each call to
 * injectMembers asks every provider for a value and hands it to a static setter that writes
 * straight into the presenter's field. Those setters can also be called on their own to set a
 * single field.
 */
package com.torbevik.ui.exam.attachments;

import com.torbevik.generated.AttachmentsController;
import com.torbevik.generated.PatientsController;
import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentsPresenter_MembersInjector implements MembersInjector<AttachmentsPresenter> {
  private final Provider<AttachmentsController> controllerProvider;

  /**
   * Holds a Provider of ContextProvider, not a ContextProvider itself; the injected value is
   * fetched only when injectMembers runs.
   */
  private final Provider<ContextProvider> contextProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  public AttachmentsPresenter_MembersInjector(
      Provider<AttachmentsController> controllerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<PatientsController> patientsControllerProvider) {
    this.controllerProvider = controllerProvider;
    this.contextProvider = contextProvider;
    this.patientsControllerProvider = patientsControllerProvider;
  }

  public static MembersInjector<AttachmentsPresenter> create(
      Provider<AttachmentsController> controllerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<PatientsController> patientsControllerProvider) {
    return new AttachmentsPresenter_MembersInjector(controllerProvider, contextProvider, patientsControllerProvider);
  }

  @Override
  public void injectMembers(AttachmentsPresenter instance) {
    // Fields are set in this order; if a provider's get throws, fields set earlier keep their new
    // values and later ones are left unchanged.
    injectController(instance, controllerProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
  }

  public static void injectController(AttachmentsPresenter instance,
      AttachmentsController controller) {
    instance.controller = controller;
  }

  public static void injectContextProvider(AttachmentsPresenter instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectPatientsController(AttachmentsPresenter instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }
}
