package com.torbevik.di;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.logging.AWSDKLogger;
import com.torbevik.amwell.core.flow.steps.BasePlatformStep_MembersInjector;
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry;
import com.torbevik.amwell.core.managers.AmWellConsumerManager;
import com.torbevik.amwell.core.managers.AmWellExamManager;
import com.torbevik.amwell.core.managers.AmWellManager;
import com.torbevik.amwell.core.managers.AmWellPatientSyncService;
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager;
import com.torbevik.amwell.core.managers.AmWellVisitManager;
import com.torbevik.amwell.core.model.AmWellDataStore;
import com.torbevik.amwell.steps.AmWellAcceptAllLegalTextsStep;
import com.torbevik.amwell.steps.AmWellAddTytoAttachmentsStep;
import com.torbevik.amwell.steps.AmWellAddTytoAttachmentsStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellBuildVisitStep;
import com.torbevik.amwell.steps.AmWellBuildVisitStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellCheckOutstandingDisclaimerStep;
import com.torbevik.amwell.steps.AmWellCheckOutstandingDisclaimerStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellChooseOnDemandSpecialtyStep;
import com.torbevik.amwell.steps.AmWellChooseOnDemandSpecialtyStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellFetchConsumerPreferredPharmacyStep;
import com.torbevik.amwell.steps.AmWellFetchConsumerShippingAddressStep;
import com.torbevik.amwell.steps.AmWellGetConsumerWithTelehealthIdStep;
import com.torbevik.amwell.steps.AmWellGetCurrentConsumerStep;
import com.torbevik.amwell.steps.AmWellGetVisitContextStep;
import com.torbevik.amwell.steps.AmWellGetVisitContextStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellGetVisitSummaryDetailsStep;
import com.torbevik.amwell.steps.AmWellInitSdkStep;
import com.torbevik.amwell.steps.AmWellInitSdkStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellMatchmakingStep;
import com.torbevik.amwell.steps.AmWellMatchmakingStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellMutualLoginStep;
import com.torbevik.amwell.steps.AmWellMutualLoginStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellPatientsSyncStep;
import com.torbevik.amwell.steps.AmWellPatientsSyncStep_MembersInjector;
import com.torbevik.amwell.steps.AmWellProfilePharmacyCleanUpStep;
import com.torbevik.amwell.steps.AmWellUpdatePharmacyStep;
import com.torbevik.amwell.steps.AmWellUpdateShippingAddressStep;
import com.torbevik.amwell.steps.AmWellVerifyLocationStep;
import com.torbevik.amwell.steps.AmWellVerifyLocationStep_MembersInjector;
import com.torbevik.amwell.steps.GetGpsLocationStep;
import com.torbevik.amwell.steps.RequestPermissionsStep;
import com.torbevik.amwell.steps.add_service_key.AmWellAddServiceKeyStep;
import com.torbevik.amwell.steps.add_service_key.AmWellAddServiceKeyStep_MembersInjector;
import com.torbevik.amwell.ui.exam.choose_practice.AmWellChoosePracticePresenter;
import com.torbevik.amwell.ui.exam.payment.AmWellCreateUpdatePaymentPresenter;
import com.torbevik.amwell.ui.exam.payment.AmWellPaymentPresenter;
import com.torbevik.amwell.ui.exam.visit_details.AmWellVisitDetailsPresenter;
import com.torbevik.amwell.ui.exam.waiting_room.AmWellWaitingRoomPresenter;
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscribersDetailsPresenter;
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscriptionCodePresenter;
import com.torbevik.amwell.ui.insurer.AmWellSelectInsurerPresenter;
import com.torbevik.amwell.ui.profile.AmWellShippingAddressPresenter;
import com.torbevik.amwell.ui.profile.pharmacy.AmWellPharmacyPresenter;
import com.torbevik.amwell.ui.profile.preview.AmWellVisitProfilePreviewPresenter;
import com.torbevik.amwell.ui.profile.state.AmWellChooseStatePresenter;
import com.torbevik.amwell.ui.terms.OutstandingDisclaimerPresenter;
import com.torbevik.amwell.ui.terms.TermsCategoriesPresenter;
import com.torbevik.amwell.ui.terms.TermsDetailedPresenter;
import com.torbevik.amwell.ui.terms.TermsListPresenter;
import com.torbevik.generated.Api;
import com.torbevik.generated.PatientsController;
import com.torbevik.ui.router.ContextProvider;
import com.torbevik.ui.router.IActionDispatcher;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The router dispatcher provider is handed to nearly every step. Changing its scope changes
   * whether steps share one dispatcher.
   */
  private Provider<IActionDispatcher> provideRouterDispatcherProvider;

  private Provider<Api> provideApiProvider;

  private Provider<AmWellConsumerManager> provideAmWellConsumerManagerProvider;

  private Provider<AmWellManager> provideAmWellManagerProvider;

  /**
   * The data store provider feeds most steps. Steps exchange state through it only if this
   * provider yields a shared instance.
   */
  private Provider<AmWellDataStore> provideAmWellDataStoreProvider;

  private Provider<AWSDK> provideAWSDKProvider;

  private Provider<AmWellVisitManager> provideAmWellVisitManagerProvider;

  /**
   * Used both for the base-class registry field and, in the location-verification step, for an
   * extra step-level field.
   */
  private Provider<DialogStepRegistry> provideDialogStepRegistryProvider;

  private Provider<AmWellPracticeProviderManager> provideAmWellPracticeProviderManagerProvider;

  private Provider<AWSDKLogger> provideAmWellLoggerProvider;

  private Provider<AmWellExamManager> provideAmWellExamManagerProvider;

  /**
   * Every step built here receives a context provider through the base-class injector.
   */
  private Provider<ContextProvider> provideContextProvider;

  private Provider<PatientsController> providePatientsControllerProvider;

  private Provider<AmWellPatientSyncService> provideAmWellPatientSyncServiceProvider;

  /**
   * An inner, non-static class, so every injector reads the enclosing component's provider fields.
   * Those fields must be assigned before any inject call runs, or get() is invoked on null.
   */
  private final class AmWellComponentImpl implements AmWellComponent {
    /**
     * Each public inject overload only delegates to a private helper that sets fields on an
     * instance the caller already built. Nothing here constructs the object, and the helper's
     * return value is ignored.
     */
    @Override
    public void inject(AmWellBuildVisitStep amWellBuildVisitStep) {
      injectAmWellBuildVisitStep(amWellBuildVisitStep);
    }

    @Override
    public void inject(AmWellAddServiceKeyStep service) {
      injectAmWellAddServiceKeyStep(service);
    }

    @Override
    public void inject(AmWellInitSdkStep service) {
      injectAmWellInitSdkStep(service);
    }

    @Override
    public void inject(
        AmWellChooseOnDemandSpecialtyStep amWellChooseOnDemandSpecialtyStep) {
      injectAmWellChooseOnDemandSpecialtyStep(amWellChooseOnDemandSpecialtyStep);
    }

    @Override
    public void inject(AmWellAddTytoAttachmentsStep service) {
      injectAmWellAddTytoAttachmentsStep(service);
    }

    @Override
    public void inject(AmWellMutualLoginStep service) {
      injectAmWellMutualLoginStep(service);
    }

    @Override
    public void inject(AmWellMatchmakingStep service) {
      injectAmWellMatchmakingStep(service);
    }

    @Override
    public void inject(AmWellCheckOutstandingDisclaimerStep service) {
      injectAmWellCheckOutstandingDisclaimerStep(service);
    }

    @Override
    public void inject(AmWellPatientsSyncStep step) {
      injectAmWellPatientsSyncStep(step);
    }

    @Override
    public void inject(AmWellVerifyLocationStep step) {
      injectAmWellVerifyLocationStep(step);
    }

    @Override
    public void inject(AmWellGetConsumerWithTelehealthIdStep step) {
      injectAmWellGetConsumerWithTelehealthIdStep(step);
    }

    @Override
    public void inject(AmWellGetVisitSummaryDetailsStep step) {
      injectAmWellGetVisitSummaryDetailsStep(step);
    }

    @Override
    public void inject(AmWellAcceptAllLegalTextsStep step) {
      injectAmWellAcceptAllLegalTextsStep(step);
    }

    @Override
    public void inject(AmWellUpdatePharmacyStep step) {
      injectAmWellUpdatePharmacyStep(step);
    }

    @Override
    public void inject(AmWellUpdateShippingAddressStep step) {
      injectAmWellUpdateShippingAddressStep(step);
    }

    @Override
    public void inject(AmWellFetchConsumerPreferredPharmacyStep step) {
      injectAmWellFetchConsumerPreferredPharmacyStep(step);
    }

    @Override
    public void inject(AmWellFetchConsumerShippingAddressStep step) {
      injectAmWellFetchConsumerShippingAddressStep(step);
    }

    @Override
    public void inject(RequestPermissionsStep step) {
      injectRequestPermissionsStep(step);
    }

    @Override
    public void inject(AmWellProfilePharmacyCleanUpStep step) {
      injectAmWellProfilePharmacyCleanUpStep(step);
    }

    @Override
    public void inject(AmWellGetCurrentConsumerStep step) {
      injectAmWellGetCurrentConsumerStep(step);
    }

    @Override
    public void inject(GetGpsLocationStep step) {
      injectGetGpsLocationStep(step);
    }

    @Override
    public void inject(AmWellChoosePracticePresenter viewModel) {
      injectAmWellChoosePracticePresenter(viewModel);
    }

    @Override
    public void inject(AmWellPaymentPresenter amWellPaymentPresenter) {
      injectAmWellPaymentPresenter(amWellPaymentPresenter);
    }

    @Override
    public void inject(AmWellCreateUpdatePaymentPresenter amWellCreateUpdatePaymentPresenter) {
      injectAmWellCreateUpdatePaymentPresenter(amWellCreateUpdatePaymentPresenter);
    }

    @Override
    public void inject(AmWellWaitingRoomPresenter presenter) {
      injectAmWellWaitingRoomPresenter(presenter);
    }

    @Override
    public void inject(TermsCategoriesPresenter presenter) {
      injectTermsCategoriesPresenter(presenter);
    }

    @Override
    public void inject(TermsListPresenter presenter) {
      injectTermsListPresenter(presenter);
    }

    @Override
    public void inject(TermsDetailedPresenter presenter) {
      injectTermsDetailedPresenter(presenter);
    }

    @Override
    public void inject(AmWellVisitDetailsPresenter presenter) {
      injectAmWellVisitDetailsPresenter(presenter);
    }

    @Override
    public void inject(OutstandingDisclaimerPresenter presenter) {
      injectOutstandingDisclaimerPresenter(presenter);
    }

    @Override
    public void inject(AmWellSelectInsurerPresenter presenter) {
      injectAmWellSelectInsurerPresenter(presenter);
    }

    @Override
    public void inject(AmWellInsertSubscribersDetailsPresenter presenter) {
      injectAmWellInsertSubscribersDetailsPresenter(presenter);
    }

    @Override
    public void inject(AmWellInsertSubscriptionCodePresenter presenter) {
      injectAmWellInsertSubscriptionCodePresenter(presenter);
    }

    @Override
    public void inject(AmWellPharmacyPresenter presenter) {
      injectAmWellPharmacyPresenter(presenter);
    }

    @Override
    public void inject(AmWellShippingAddressPresenter presenter) {
      injectAmWellShippingAddressPresenter(presenter);
    }

    @Override
    public void inject(AmWellChooseStatePresenter presenter) {
      injectAmWellChooseStatePresenter(presenter);
    }

    @Override
    public void inject(AmWellVisitProfilePreviewPresenter presenter) {
      injectAmWellVisitProfilePreviewPresenter(presenter);
    }

    /**
     * The shared pattern: set the dialog registry and context provider that every platform step
     * inherits, then the step-specific members. The same instance is returned so a caller can
     * chain.
     */
    private AmWellGetVisitContextStep injectAmWellGetVisitContextStep(
        AmWellGetVisitContextStep instance) {
      // Base-class members are injected before the subclass's own members. If a subclass setter
      // reads a base field such as the context provider, that field is already set by then.
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      // Omitting either base-class call leaves that inherited field null in this step, since
      // nothing else in this component sets it.
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellGetVisitContextStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      AmWellGetVisitContextStep_MembersInjector.injectAmWellVisitManager(instance, provideAmWellVisitManagerProvider.get());
      AmWellGetVisitContextStep_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    private AmWellBuildVisitStep injectAmWellBuildVisitStep(AmWellBuildVisitStep instance) {
      // Same base-class pair as the other steps. Keep these two calls first in every helper so the
      // order stays consistent.
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellBuildVisitStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      AmWellBuildVisitStep_MembersInjector.injectAmWellVisitManager(instance, provideAmWellVisitManagerProvider.get());
      return instance;
    }

    private AmWellAddServiceKeyStep injectAmWellAddServiceKeyStep(
        AmWellAddServiceKeyStep instance) {
      // This helper sets the consumer manager before the data store and dispatcher. The setters
      // are independent, so their order here does not matter.
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellAddServiceKeyStep_MembersInjector.injectAmWellConsumerManager(instance, provideAmWellConsumerManagerProvider.get());
      AmWellAddServiceKeyStep_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
      AmWellAddServiceKeyStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      return instance;
    }

    private AmWellInitSdkStep injectAmWellInitSdkStep(
        AmWellInitSdkStep instance) {
            // The SDK instance, logger and manager each come from their own provider. Each get()
            // is called once per injection, so the step holds whatever those providers return at
            // that moment.
            BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
            BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
            AmWellInitSdkStep_MembersInjector.injectAmWellManager(instance, provideAmWellManagerProvider.get());
            AmWellInitSdkStep_MembersInjector.injectAwsdk(instance, provideAWSDKProvider.get());
            AmWellInitSdkStep_MembersInjector.injectAmWellLogger(instance, provideAmWellLoggerProvider.get());
            AmWellInitSdkStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
            return instance;
    }

    /**
     * The practice/provider manager is injected here and in the mutual login step. A change to its
     * provider affects both.
     */
    private AmWellChooseOnDemandSpecialtyStep injectAmWellChooseOnDemandSpecialtyStep(
            AmWellChooseOnDemandSpecialtyStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellChooseOnDemandSpecialtyStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      AmWellChooseOnDemandSpecialtyStep_MembersInjector.injectAmWellPracticeProviderManager(instance, provideAmWellPracticeProviderManagerProvider.get());
      AmWellChooseOnDemandSpecialtyStep_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
      return instance;
    }

    /**
     * Only this step receives the exam manager in this component.
     */
    private AmWellAddTytoAttachmentsStep injectAmWellAddTytoAttachmentsStep(
        AmWellAddTytoAttachmentsStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellAddTytoAttachmentsStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      AmWellAddTytoAttachmentsStep_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
      AmWellAddTytoAttachmentsStep_MembersInjector.injectAmWellExamManager(instance, provideAmWellExamManagerProvider.get());
      return instance;
    }

    /**
     * This step is wired with the most dependencies in this component: three managers, the data
     * store, the Api, the patient sync service and the patients controller. Adding a dependency to
     * the step class means adding a matching setter call here, or that field stays unset.
     */
    private AmWellMutualLoginStep injectAmWellMutualLoginStep(
        AmWellMutualLoginStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectAmWellManager(instance, provideAmWellManagerProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectAmWellDataStore(instance, provideAmWellDataStoreProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectAmWellConsumerManager(instance, provideAmWellConsumerManagerProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectAmWellPracticeProviderManager(instance, provideAmWellPracticeProviderManagerProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectApi(instance, provideApiProvider.get());
      // The patient sync service is shared with the patients sync step below. Whether both steps
      // see the same instance depends on how that provider is scoped.
      AmWellMutualLoginStep_MembersInjector.injectAmWellPatientSyncService(instance, provideAmWellPatientSyncServiceProvider.get());
      AmWellMutualLoginStep_MembersInjector.injectPatientsController(instance, providePatientsControllerProvider.get());
      return instance;
    }

    /**
     * This step and the build-visit step both take the visit manager and dispatcher only, apart
     * from the base members.
     */
    private AmWellMatchmakingStep injectAmWellMatchmakingStep(
        AmWellMatchmakingStep instance) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(instance, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(instance, provideContextProvider.get());
      AmWellMatchmakingStep_MembersInjector.injectDispatcher(instance, provideRouterDispatcherProvider.get());
      AmWellMatchmakingStep_MembersInjector.injectAmWellVisitManager(instance, provideAmWellVisitManagerProvider.get());
      return instance;
    }

    private AmWellCheckOutstandingDisclaimerStep injectAmWellCheckOutstandingDisclaimerStep(
        AmWellCheckOutstandingDisclaimerStep step) {
      // This step receives only the base members and the data store. It gets no dispatcher, unlike
      // most other steps, so it cannot route through the dispatcher set here.
      BasePlatformStep_MembersInjector.injectDialogRegistry(step, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(step, provideContextProvider.get());
      AmWellCheckOutstandingDisclaimerStep_MembersInjector.injectAmWellDataStore(step, provideAmWellDataStoreProvider.get());
      return step;
    }

    /**
     * The patients sync step takes the AmWell manager, data store, consumer manager and sync
     * service, but no dispatcher.
     */
    private AmWellPatientsSyncStep injectAmWellPatientsSyncStep(
        AmWellPatientsSyncStep step) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(step, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(step, provideContextProvider.get());
      AmWellPatientsSyncStep_MembersInjector.injectAmWellManager(step, provideAmWellManagerProvider.get());
      AmWellPatientsSyncStep_MembersInjector.injectAmWellDataStore(step, provideAmWellDataStoreProvider.get());
      AmWellPatientsSyncStep_MembersInjector.injectAmWellConsumerManager(step, provideAmWellConsumerManagerProvider.get());
      AmWellPatientsSyncStep_MembersInjector.injectAmWellPatientSyncService(step, provideAmWellPatientSyncServiceProvider.get());
      return step;
    }

    /**
     * The location step receives no dispatcher or managers, only registry and context members.
     */
    private AmWellVerifyLocationStep injectAmWellVerifyLocationStep(
        AmWellVerifyLocationStep step) {
      BasePlatformStep_MembersInjector.injectDialogRegistry(step, provideDialogStepRegistryProvider.get());
      BasePlatformStep_MembersInjector.injectContextProvider(step, provideContextProvider.get());
      // This second registry lookup is a separate get() from the base-class injection above. The
      // two fields hold the same object only if the registry provider returns a shared instance.
      // Do not assume they are identical unless that provider is scoped.
      AmWellVerifyLocationStep_MembersInjector.injectDialogStepRegistry(step, provideDialogStepRegistryProvider.get());
      return step;
    }
  }
}
