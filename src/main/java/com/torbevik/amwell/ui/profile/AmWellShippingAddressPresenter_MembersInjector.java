/*
 * Sets three dependencies on an existing AmWellShippingAddressPresenter. The dialog registry goes
 * through the BasePlatformPresenter injector, then the controller and the AWSDK instance go
 * through the two static setters here, in that order, each value taken from its Provider at the
 * moment of injection.
 */
package com.torbevik.amwell.ui.profile;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.generated.AmWellShippingAddressController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellShippingAddressPresenter_MembersInjector implements MembersInjector<AmWellShippingAddressPresenter> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<AmWellShippingAddressController> controllerProvider;

  private final Provider<AWSDK> awsdkProvider;

  public AmWellShippingAddressPresenter_MembersInjector(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellShippingAddressController> controllerProvider,
      Provider<AWSDK> awsdkProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.controllerProvider = controllerProvider;
    this.awsdkProvider = awsdkProvider;
  }

  public static MembersInjector<AmWellShippingAddressPresenter> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<AmWellShippingAddressController> controllerProvider,
      Provider<AWSDK> awsdkProvider) {
    return new AmWellShippingAddressPresenter_MembersInjector(dialogRegistryProvider, controllerProvider, awsdkProvider);
  }

  @Override
  public void injectMembers(AmWellShippingAddressPresenter instance) {
// The inherited field comes first, then this class's own two. If a later provider throws, the
// fields assigned before it stay assigned.
BasePlatformPresenter_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    injectController(instance, controllerProvider.get());
    injectAwsdk(instance, awsdkProvider.get());
  }

  public static void injectController(AmWellShippingAddressPresenter instance,
      AmWellShippingAddressController controller) {
    instance.controller = controller;
  }

  /**
   * A direct field write with no check: a null awsdk is stored as it is, and a null instance
   * throws NullPointerException.
   */
  public static void injectAwsdk(AmWellShippingAddressPresenter instance, AWSDK awsdk) {
    instance.awsdk = awsdk;
  }
}
