/*
 * Injects five dependencies into an already constructed PreviewAttachmentPresenter through
 * Dagger's MembersInjector interface. The constructor and the create factory only store the
 * providers. Each time injectMembers runs, it calls get once per provider and passes each value to
 * a static per-field setter that assigns the presenter's field directly. The presenter's fields
 * must stay accessible from this package for these assignments to compile.
 */
package com.torbevik.ui.exam.attachments;

import com.torbevik.generated.AttachmentsController;
import com.torbevik.generated.DeviceController;
import com.torbevik.generated.OfflineExamReflectionController;
import com.torbevik.generated.PatientsController;
import com.torbevik.ui.router.ContextProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewAttachmentPresenter_MembersInjector implements MembersInjector<PreviewAttachmentPresenter> {
  private final Provider<AttachmentsController> controllerProvider;

  private final Provider<OfflineExamReflectionController> reflectionControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  /**
   * Like the other fields, this holds a Provider; no ContextProvider is obtained until
   * injectMembers calls get.
   */
  private final Provider<ContextProvider> contextProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  public PreviewAttachmentPresenter_MembersInjector(
      Provider<AttachmentsController> controllerProvider,
      Provider<OfflineExamReflectionController> reflectionControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<PatientsController> patientsControllerProvider) {
    this.controllerProvider = controllerProvider;
    this.reflectionControllerProvider = reflectionControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.contextProvider = contextProvider;
    this.patientsControllerProvider = patientsControllerProvider;
  }

  public static MembersInjector<PreviewAttachmentPresenter> create(
      Provider<AttachmentsController> controllerProvider,
      Provider<OfflineExamReflectionController> reflectionControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<ContextProvider> contextProvider,
      Provider<PatientsController> patientsControllerProvider) {
    // Argument order must match the constructor's parameter list. The five providers have distinct
    // types, so a swapped pair fails to compile rather than injecting the wrong object.
    return new PreviewAttachmentPresenter_MembersInjector(controllerProvider, reflectionControllerProvider, deviceControllerProvider, contextProvider, patientsControllerProvider);
  }

  @Override
  public void injectMembers(PreviewAttachmentPresenter instance) {
    // Calling injectMembers twice fetches every dependency again and overwrites all five fields
    // with whatever the providers return the second time.
    injectController(instance, controllerProvider.get());
    injectReflectionController(instance, reflectionControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
  }

  /**
   * Calling this directly sets only the controller field and touches no provider.
   */
  public static void injectController(PreviewAttachmentPresenter instance,
      AttachmentsController controller) {
    instance.controller = controller;
  }

  public static void injectReflectionController(PreviewAttachmentPresenter instance,
      OfflineExamReflectionController reflectionController) {
    instance.reflectionController = reflectionController;
  }

  public static void injectDeviceController(PreviewAttachmentPresenter instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectContextProvider(PreviewAttachmentPresenter instance,
      ContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectPatientsController(PreviewAttachmentPresenter instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }
}
