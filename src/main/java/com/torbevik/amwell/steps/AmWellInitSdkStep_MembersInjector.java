/*
 * Injects six dependencies into an SDK-initialisation step. A dialog registry and a context
 * provider go through BasePlatformStep_MembersInjector. A manager, the AWSDK object, an
 * AWSDKLogger and a dispatcher go through static setters declared here. Providers are held from
 * construction, and each injectMembers call resolves all six in that order, assigning each result
 * before asking the next provider. Each setter writes one package-visible field of the instance
 * and can be called alone to supply a single value.
 */
package com.torbevik.amwell.steps;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.logging.AWSDKLogger;
import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellManager;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmWellInitSdkStep_MembersInjector implements MembersInjector<AmWellInitSdkStep> {
  private final Provider<DialogStepRegistry> dialogRegistryProvider;

  private final Provider<ContextProvider> contextProvider;

  private final Provider<AmWellManager> amWellManagerProvider;

  /**
   * The SDK object and the logger come from two separate providers; nothing here ties the logger
   * to the SDK instance that is injected.
   */
  private final Provider<AWSDK> awsdkProvider;

  private final Provider<AWSDKLogger> amWellLoggerProvider;

  private final Provider<IActionDispatcher> dispatcherProvider;

  public AmWellInitSdkStep_MembersInjector(Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<AmWellManager> amWellManagerProvider,
      Provider<AWSDK> awsdkProvider, Provider<AWSDKLogger> amWellLoggerProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    this.dialogRegistryProvider = dialogRegistryProvider;
    this.contextProvider = contextProvider;
    this.amWellManagerProvider = amWellManagerProvider;
    this.awsdkProvider = awsdkProvider;
    this.amWellLoggerProvider = amWellLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<AmWellInitSdkStep> create(
      Provider<DialogStepRegistry> dialogRegistryProvider,
      Provider<ContextProvider> contextProvider, Provider<AmWellManager> amWellManagerProvider,
      Provider<AWSDK> awsdkProvider, Provider<AWSDKLogger> amWellLoggerProvider,
      Provider<IActionDispatcher> dispatcherProvider) {
    // Argument order matches the constructor: registry, context, manager, SDK, logger, dispatcher.
    return new AmWellInitSdkStep_MembersInjector(dialogRegistryProvider, contextProvider, amWellManagerProvider, awsdkProvider, amWellLoggerProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(AmWellInitSdkStep instance) {
    BasePlatformStep_MembersInjector.injectDialogRegistry(instance, dialogRegistryProvider.get());
    BasePlatformStep_MembersInjector.injectContextProvider(instance, contextProvider.get());
    injectAmWellManager(instance, amWellManagerProvider.get());
    // The SDK object is read after the manager and before the logger; if its provider throws, the
    // logger and dispatcher stay unassigned.
    injectAwsdk(instance, awsdkProvider.get());
    injectAmWellLogger(instance, amWellLoggerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectAmWellManager(AmWellInitSdkStep instance, AmWellManager amWellManager) {
    instance.amWellManager = amWellManager;
  }

  public static void injectAwsdk(AmWellInitSdkStep instance, AWSDK awsdk) {
    instance.awsdk = awsdk;
  }

  public static void injectAmWellLogger(AmWellInitSdkStep instance, AWSDKLogger amWellLogger) {
    instance.amWellLogger = amWellLogger;
  }

  public static void injectDispatcher(AmWellInitSdkStep instance, IActionDispatcher dispatcher) {
    // A null dispatcher is stored as given.
    instance.dispatcher = dispatcher;
  }
}
