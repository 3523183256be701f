package com.torbevik.di;

import com.taldavo.sdk.AWSDK;
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry;
import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellConsumerPaymentManager;
import com.torbevik.amwell.core.managers.AmWellManager;
import com.torbevik.amwell.core.managers.AmWellPharmacyManager;
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager;
import com.torbevik.amwell.core.managers.AmWellVisitManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.steps.AmWellAcceptAllLegalTextsStep;
import com.torbevik.amwell.steps.AmWellAcceptAllLegalTextsStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellFetchConsumerPreferredPharmacyStep;
import com.torbevik.amwell.steps.AmWellFetchConsumerPreferredPharmacyStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellFetchConsumerShippingAddressStep;
import com.torbevik.amwell.steps.AmWellFetchConsumerShippingAddressStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellGetConsumerWithTelehealthIdStep;
import com.torbevik.amwell.steps.AmWellGetConsumerWithTelehealthIdStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellGetCurrentConsumerStep;
import com.torbevik.amwell.steps.AmWellGetCurrentConsumerStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellGetVisitSummaryDetailsStep;
import com.torbevik.amwell.steps.AmWellGetVisitSummaryDetailsStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellProfilePharmacyCleanUpStep;
import com.torbevik.amwell.steps.AmWellUpdatePharmacyStep;
import com.torbevik.amwell.steps.AmWellUpdatePharmacyStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellUpdateShippingAddressStep;
import com.torbevik.amwell.steps.AmWellUpdateShippingAddressStep_MembersInjector;
import com.torbevik.amwell.steps.GetGpsLocationStep;
import com.torbevik.amwell.steps.GetGpsLocationStep_MembersInjector;
import com.torbevik.amwell.steps.RequestPermissionsStep;
import com.torbevik.amwell.ui.base.BasePlatformPresenter_MembersInjector;
import com.torbevik.amwell.ui.exam.choose_practice.AmWellChoosePracticePresenter;
import com.torbevik.amwell.ui.exam.choose_practice.AmWellChoosePracticePresenter_MembersInjector;
import com.torbevik.amwell.ui.exam.payment.AmWellCreateUpdatePaymentPresenter;
import com.torbevik.amwell.ui.exam.payment.AmWellCreateUpdatePaymentPresenter_MembersInjector;
import com.torbevik.amwell.ui.exam.payment.AmWellPaymentPresenter;
import com.torbevik.amwell.ui.exam.payment.AmWellPaymentPresenter_MembersInjector;
import com.torbevik.amwell.ui.exam.waiting_room.AmWellWaitingRoomPresenter;
import com.torbevik.amwell.ui.exam.waiting_room.AmWellWaitingRoomPresenter_MembersInjector;
import com.torbevik.amwell.ui.terms.TermsCategoriesPresenter;
import com.torbevik.amwell.ui.terms.TermsCategoriesPresenter_MembersInjector;
import com.torbevik.core.location.AndroidLocationManager;
import com.torbevik.generated.AmWellChoosePracticeController;
import com.torbevik.generated.AmWellCreateUpdatePaymentController;
import com.torbevik.generated.AmWellPaymentController;
import com.torbevik.generated.AmWellWaitingRoomController;
import com.torbevik.generated.SettingsController;
import com.torbevik.generated.TermsCategoriesController;
import com.torbevik.ui.router.ActivityMonitor;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import javax.inject.Provider;

/**
 * Generated dependency-injection component. The nested AmWell component injects
 * members into the AmWell steps and presenters from the providers held here.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is read through get() at the moment a member is injected, not when the component is
   * built. Whether two targets receive the same object is decided by the provider itself, since
   * nothing here caches the result.
   */
  private Provider<AWSDK> provideAWSDKProvider;
  private Provider<ActivityMonitor> provideActivityMonitorProvider;
  private Provider<AmWellChoosePracticeController> provideAmWellChoosePracticeControllerProvider;
  private Provider<AmWellConsumerManager> provideAmWellConsumerManagerProvider;
  private Provider<AmWellConsumerPaymentManager> provideAmWellConsumerPaymentManagerProvider;
  private Provider<AmWellCreateUpdatePaymentController>
      provideAmWellCreateUpdatePaymentControllerProvider;
  private Provider<AmWellDataStore> provideAmWellDataStoreProvider;
  private Provider<AmWellManager> provideAmWellManagerProvider;
  private Provider<AmWellPaymentController> provideAmWellPaymentControllerProvider;
  private Provider<AmWellPharmacyManager> provideAmWellPharmacyManagerProvider;
  private Provider<AmWellPracticeProviderManager> provideAmWellPracticeProviderManagerProvider;
  private Provider<AmWellVisitManager> provideAmWellVisitManagerProvider;
  private Provider<AmWellWaitingRoomController> provideAmWellWaitingRoomControllerProvider;
  private Provider<AndroidFlowModelRegistry> provideAndroidFlowModelRegistryProvider;
  private Provider<ContextProvider> provideContextProvider;
  private Provider<DialogStepRegistry> provideDialogStepRegistryProvider;
  private Provider<AndroidLocationManager> provideLocationManagerProvider;
  private Provider<IActionDispatcher> provideRouterDispatcherProvider;
  private Provider<SettingsController> provideSettingsControllerProvider;
  private Provider<TermsCategoriesController> provideTermsCategoriesControllerProvider;
  /**
   * Non-static inner class, so every inject method reads the enclosing component's provider fields
   * directly. Those fields must be assigned before any inject method runs; a field still null
   * throws NullPointerException at its first get() call.
   */
  private final class AmWellComponentImpl implements AmWellComponent {

    /**
     * Every step injector follows the same order: the BasePlatformStep members (dialog registry,
     * then context provider) are set first, and the members declared on the step itself are set
     * after them. The step's own injected fields may therefore be set while the base ones are
     * already in place.
     */
    private AmWellGetConsumerWithTelehealthIdStep injectAmWellGetConsumerWithTelehealthIdStep(
        AmWellGetConsumerWithTelehealthIdStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellGetConsumerWithTelehealthIdStep_MembersInjector.injectConsumerManager(
          instance, provideAmWellConsumerManagerProvider.get());
      AmWellGetConsumerWithTelehealthIdStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      AmWellGetConsumerWithTelehealthIdStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      // Returns the same instance it was given, with its fields filled in, so a caller can inject
      // and use the object in one expression.
      return instance;
    }

    /**
     * Takes the same dependencies as the telehealth-id step but sets the dispatcher first. Order
     * within the step's own members only matters if one of their setters reads another.
     */
    private AmWellGetVisitSummaryDetailsStep injectAmWellGetVisitSummaryDetailsStep(
        AmWellGetVisitSummaryDetailsStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellGetVisitSummaryDetailsStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellGetVisitSummaryDetailsStep_MembersInjector.injectAmWellConsumerManager(
          instance, provideAmWellConsumerManagerProvider.get());
      AmWellGetVisitSummaryDetailsStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    /**
     * Gets the AmWellManager rather than the consumer manager or data store used by the
     * neighbouring consumer steps.
     */
    private AmWellAcceptAllLegalTextsStep injectAmWellAcceptAllLegalTextsStep(
        AmWellAcceptAllLegalTextsStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellAcceptAllLegalTextsStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellAcceptAllLegalTextsStep_MembersInjector.injectAmWellManager(
          instance, provideAmWellManagerProvider.get());
      return instance;
    }

    /**
     * The pharmacy and shipping-address steps below all receive the same three step-specific
     * members: dispatcher, pharmacy manager and data store. Only the order in which the last two
     * are set differs between them.
     */
    private AmWellUpdatePharmacyStep injectAmWellUpdatePharmacyStep(
        AmWellUpdatePharmacyStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellUpdatePharmacyStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellUpdatePharmacyStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      AmWellUpdatePharmacyStep_MembersInjector.injectAmWellPharmacyManager(
          instance, provideAmWellPharmacyManagerProvider.get());
      return instance;
    }

    private AmWellUpdateShippingAddressStep injectAmWellUpdateShippingAddressStep(
        AmWellUpdateShippingAddressStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellUpdateShippingAddressStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellUpdateShippingAddressStep_MembersInjector.injectAmWellPharmacyManager(
          instance, provideAmWellPharmacyManagerProvider.get());
      AmWellUpdateShippingAddressStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    private AmWellFetchConsumerPreferredPharmacyStep injectAmWellFetchConsumerPreferredPharmacyStep(
        AmWellFetchConsumerPreferredPharmacyStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellFetchConsumerPreferredPharmacyStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellFetchConsumerPreferredPharmacyStep_MembersInjector.injectAmWellPharmacyManager(
          instance, provideAmWellPharmacyManagerProvider.get());
      AmWellFetchConsumerPreferredPharmacyStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    private AmWellFetchConsumerShippingAddressStep injectAmWellFetchConsumerShippingAddressStep(
        AmWellFetchConsumerShippingAddressStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellFetchConsumerShippingAddressStep_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellFetchConsumerShippingAddressStep_MembersInjector.injectAmWellPharmacyManager(
          instance, provideAmWellPharmacyManagerProvider.get());
      AmWellFetchConsumerShippingAddressStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    /**
     * Only the two BasePlatformStep members are set here. Any other field this step declares is
     * left untouched by this component.
     */
    private RequestPermissionsStep injectRequestPermissionsStep(RequestPermissionsStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Like the permissions step, this cleanup step receives only the base dialog registry and
     * context provider, even though its name mentions pharmacy; no pharmacy manager is injected.
     */
    private AmWellProfilePharmacyCleanUpStep injectAmWellProfilePharmacyCleanUpStep(
        AmWellProfilePharmacyCleanUpStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Gets the data store but no dispatcher or consumer manager, unlike the telehealth-id consumer
     * step.
     */
    private AmWellGetCurrentConsumerStep injectAmWellGetCurrentConsumerStep(
        AmWellGetCurrentConsumerStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellGetCurrentConsumerStep_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    /**
     * The only step that receives the location manager.
     */
    private GetGpsLocationStep injectGetGpsLocationStep(GetGpsLocationStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      GetGpsLocationStep_MembersInjector.injectLocationManager(
          instance, provideLocationManagerProvider.get());
      return instance;
    }

    /**
     * Presenters use BasePlatformPresenter_MembersInjector, which here sets only the dialog
     * registry. Unlike steps, presenters get no context provider from the base injector. The
     * waiting-room presenter is the one exception, and it receives a context provider through its
     * own injector instead.
     */
    private AmWellChoosePracticePresenter injectAmWellChoosePracticePresenter(
        AmWellChoosePracticePresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      AmWellChoosePracticePresenter_MembersInjector.injectController(
          instance, provideAmWellChoosePracticeControllerProvider.get());
      AmWellChoosePracticePresenter_MembersInjector.injectAmWellPracticeProviderManager(
          instance, provideAmWellPracticeProviderManagerProvider.get());
      AmWellChoosePracticePresenter_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      // Gets the settings controller in addition to its own choose-practice controller.
      AmWellChoosePracticePresenter_MembersInjector.injectSettingsController(
          instance, provideSettingsControllerProvider.get());
      return instance;
    }

    private AmWellPaymentPresenter injectAmWellPaymentPresenter(AmWellPaymentPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      AmWellPaymentPresenter_MembersInjector.injectController(
          instance, provideAmWellPaymentControllerProvider.get());
      AmWellPaymentPresenter_MembersInjector.injectAmWellConsumerPaymentManager(
          instance, provideAmWellConsumerPaymentManagerProvider.get());
      AmWellPaymentPresenter_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * The only target that receives the AWSDK instance directly; every other target reaches it
     * only through the managers, if at all.
     */
    private AmWellCreateUpdatePaymentPresenter injectAmWellCreateUpdatePaymentPresenter(
        AmWellCreateUpdatePaymentPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      AmWellCreateUpdatePaymentPresenter_MembersInjector.injectController(
          instance, provideAmWellCreateUpdatePaymentControllerProvider.get());
      AmWellCreateUpdatePaymentPresenter_MembersInjector.injectAmWellDataStore(
          instance, provideAmWellDataStoreProvider.get());
      AmWellCreateUpdatePaymentPresenter_MembersInjector.injectAmWellConsumerPaymentManager(
          instance, provideAmWellConsumerPaymentManagerProvider.get());
      AmWellCreateUpdatePaymentPresenter_MembersInjector.injectAwsdk(
          instance, provideAWSDKProvider.get());
      AmWellCreateUpdatePaymentPresenter_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    /**
     * Receives the largest set of members, including the activity monitor, which no other target
     * here gets, and a context provider set through its own injector because the presenter base
     * does not supply one.
     */
    private AmWellWaitingRoomPresenter injectAmWellWaitingRoomPresenter(
        AmWellWaitingRoomPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      AmWellWaitingRoomPresenter_MembersInjector.injectController(
          instance, provideAmWellWaitingRoomControllerProvider.get());
      AmWellWaitingRoomPresenter_MembersInjector.injectAmWellVisitManager(
          instance, provideAmWellVisitManagerProvider.get());
      AmWellWaitingRoomPresenter_MembersInjector.injectAmWellPracticeProviderManager(
          instance, provideAmWellPracticeProviderManagerProvider.get());
      AmWellWaitingRoomPresenter_MembersInjector.injectContextProvider(
          instance, provideContextProvider.get());
      AmWellWaitingRoomPresenter_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      AmWellWaitingRoomPresenter_MembersInjector.injectActivityMonitor(
          instance, provideActivityMonitorProvider.get());
      return instance;
    }

    /**
     * Receives both the AmWellManager and the consumer manager, and is the only target given the
     * flow model registry.
     */
    private TermsCategoriesPresenter injectTermsCategoriesPresenter(
        TermsCategoriesPresenter instance) {
      BasePlatformPresenter_MembersInjector.injectDialogRegistry(
          instance, provideDialogStepRegistryProvider.get());
      TermsCategoriesPresenter_MembersInjector.injectController(
          instance, provideTermsCategoriesControllerProvider.get());
      TermsCategoriesPresenter_MembersInjector.injectAmWellManager(
          instance, provideAmWellManagerProvider.get());
      TermsCategoriesPresenter_MembersInjector.injectAmWellConsumerManager(
          instance, provideAmWellConsumerManagerProvider.get());
      TermsCategoriesPresenter_MembersInjector.injectFlowModelRegistry(
          instance, provideAndroidFlowModelRegistryProvider.get());
      TermsCategoriesPresenter_MembersInjector.injectDispatcher(
          instance, provideRouterDispatcherProvider.get());
      return instance;
    }
  }
}
