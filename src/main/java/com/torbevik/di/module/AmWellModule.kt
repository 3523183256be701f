/*
 * Declares Dagger bindings for the SDK-backed managers, the flow registries and a set of generated
 * controllers, each scoped @Singleton so one component creates at most one of each. A single
 * AWSDK, built from the Context in the graph, is passed to every manager implementation, and the
 * consumer manager and the patient sync service also share the one AmWellDataStore. The
 * controllers are not built here: each is read as a property of the Api resolved from the graph,
 * so Api must be bound wherever this module is installed. CrossPlatformModule is installed along
 * with this module, and the open providers let a subclass module swap those implementations.
 */
package com.torbevik.di.module

import android.content.Context

import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.AWSDKFactory
import com.taldavo.sdk.logging.AWSDKLogger
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistryImpl
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry
import com.torbevik.amwell.core.flow.steps.DialogStepRegistryImpl
import com.torbevik.amwell.core.flow.steps.PlatformStepFactoryImpl
import com.torbevik.amwell.core.logs.AmWellLogger
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.managers.AmWellConsumerManagerImpl
import com.torbevik.amwell.core.managers.AmWellConsumerPaymentManager
import com.torbevik.amwell.core.managers.AmWellConsumerPaymentManagerImpl
import com.torbevik.amwell.core.managers.AmWellExamManager
import com.torbevik.amwell.core.managers.AmWellExamManagerImpl
import com.torbevik.amwell.core.managers.AmWellInsurerManager
import com.torbevik.amwell.core.managers.AmWellInsurerManagerImpl
import com.torbevik.amwell.core.managers.AmWellManager
import com.torbevik.amwell.core.managers.AmWellManagerImpl
import com.torbevik.amwell.core.managers.AmWellPatientSyncService
import com.torbevik.amwell.core.managers.AmWellPatientSyncServiceImpl
import com.torbevik.amwell.core.managers.AmWellPharmacyManager
import com.torbevik.amwell.core.managers.AmWellPharmacyManagerImpl
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManagerImpl
import com.torbevik.amwell.core.managers.AmWellVisitManager
import com.torbevik.amwell.core.managers.AmWellVisitManagerImpl
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.core.model.AmWellDataStoreImpl
import com.torbevik.generated.AmWellChoosePracticeController
import com.torbevik.generated.AmWellChooseStateController
import com.torbevik.generated.AmWellCreateUpdatePaymentController
import com.torbevik.generated.AmWellInsertSubscribersDetailsController
import com.torbevik.generated.AmWellInsertSubscriptionCodeController
import com.torbevik.generated.AmWellPaymentController
import com.torbevik.generated.AmWellPharmacyController
import com.torbevik.generated.AmWellSelectInsurerController
import com.torbevik.generated.AmWellShippingAddressController
import com.torbevik.generated.AmWellVisitDetailsController
import com.torbevik.generated.AmWellVisitProfilePreviewController
import com.torbevik.generated.AmWellWaitingRoomController
import com.torbevik.generated.Api
import com.torbevik.generated.OutstandingDisclaimerController
import com.torbevik.generated.PatientsController
import com.torbevik.generated.PlatformStepFactory
import com.torbevik.generated.TermsCategoriesController
import com.torbevik.generated.TermsDetailedController
import com.torbevik.generated.TermsListController
import com.torbevik.ui.router.IActionDispatcher

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [CrossPlatformModule::class])
open class AmWellModule {

    @Provides
    @Singleton
    fun provideAWSDK(context: Context): AWSDK = AWSDKFactory.getAWSDK(context)

    /**
     * Bound under the AWSDKLogger interface, so whatever requests that type gets this AmWellLogger
     * instead of a concrete class.
     */
    @Provides
    @Singleton
    fun provideAmWellLogger(): AWSDKLogger = AmWellLogger()

    /**
     * One data store per component: the consumer manager, the patient sync service and AppModule's
     * platform delegate all receive this same object.
     */
    @Provides
    @Singleton
    fun provideAmWellDataStore(): AmWellDataStore = AmWellDataStoreImpl()

    /**
     * Open so a subclass module can return another registry; Dagger still calls whichever version
     * wins only once per component.
     */
    @Provides
    @Singleton
    open fun provideAndroidFlowModelRegistry(): AndroidFlowModelRegistry = AndroidFlowModelRegistryImpl()

    @Provides
    @Singleton
    open fun providePlatformStepFactory(): PlatformStepFactory = PlatformStepFactoryImpl()

    /**
     * The dispatcher comes from the graph; AppModule binds IActionDispatcher to an
     * ActionDispatcher built over the multibound processor set.
     */
    @Provides
    @Singleton
    open fun provideDialogStepRegistry(dispatcher: IActionDispatcher): DialogStepRegistry = DialogStepRegistryImpl(dispatcher)

    /**
     * The manager providers from here through the exam manager differ only in the implementation
     * class; each wraps the shared AWSDK and none depends on another manager.
     */
    @Provides
    @Singleton
    fun provideAmWellManager(awsdk: AWSDK): AmWellManager = AmWellManagerImpl(awsdk)

    @Provides
    @Singleton
    fun provideAmWellPracticeProviderManager(awsdk: AWSDK): AmWellPracticeProviderManager = AmWellPracticeProviderManagerImpl(awsdk)

    @Provides
    @Singleton
    fun provideAmWellVisitManager(awsdk: AWSDK): AmWellVisitManager = AmWellVisitManagerImpl(awsdk)

    @Provides
    @Singleton
    fun provideAmWellConsumerPaymentManager(awsdk: AWSDK): AmWellConsumerPaymentManager = AmWellConsumerPaymentManagerImpl(awsdk)

    @Provides
    @Singleton
    fun provideAmWellInsurerManager(awsdk: AWSDK): AmWellInsurerManager = AmWellInsurerManagerImpl(awsdk)

    @Provides
    @Singleton
    fun provideAmWellPharmacyManager(awsdk: AWSDK): AmWellPharmacyManager = AmWellPharmacyManagerImpl(awsdk)

    @Provides
    @Singleton
    fun provideAmWellExamManager(awsdk: AWSDK): AmWellExamManager = AmWellExamManagerImpl(awsdk)

    /**
     * Unlike the other managers, this one also takes the data store, and it is an input to
     * provideAmWellPatientSyncService, so Dagger builds it before the sync service.
     */
    @Provides
    @Singleton
    fun provideAmWellConsumerManager(awsdk: AWSDK, amWellDataStore: AmWellDataStore): AmWellConsumerManager = AmWellConsumerManagerImpl(awsdk, amWellDataStore)

    @Provides
    @Singleton
    fun provideAmWellChoosePracticeController(api: Api): AmWellChoosePracticeController = api.amWellChoosePracticeController

    @Provides
    @Singleton
    fun provideAmWellCreateUpdatePaymentController(api: Api): AmWellCreateUpdatePaymentController = api.amWellCreateUpdatePaymentController

    @Provides
    @Singleton
    fun provideAmWellPaymentController(api: Api): AmWellPaymentController = api.amWellPaymentController

    @Provides
    @Singleton
    fun provideAmWellWaitingRoomController(api: Api): AmWellWaitingRoomController = api.amWellWaitingRoomController

    @Provides
    @Singleton
    fun provideTermsCategoriesController(api: Api): TermsCategoriesController = api.termsCategoriesController

    @Provides
    @Singleton
    fun provideOutstandingDisclaimerController(api: Api): OutstandingDisclaimerController = api.outstandingDisclaimerController

    @Provides
    @Singleton
    fun provideTermsListController(api: Api): TermsListController = api.termsListController

    @Provides
    @Singleton
    fun provideTermsDetailedController(api: Api): TermsDetailedController = api.termsDetailedController

    @Provides
    @Singleton
    fun provideAmWellVisitDetailsController(api: Api): AmWellVisitDetailsController = api.amWellVisitDetailsController

    /**
     * The parameter order differs from the constructor's order (awsdk, patientsController,
     * consumerManager, data store), so keep the call matched when editing; PatientsController is
     * injected from the graph, not read from Api like the controllers around it.
     */
    @Provides
    @Singleton
    fun provideAmWellPatientSyncService(amWellDataStore: AmWellDataStore, awsdk: AWSDK, patientsController: PatientsController, consumerManager: AmWellConsumerManager): AmWellPatientSyncService =
            AmWellPatientSyncServiceImpl(awsdk, patientsController, consumerManager, amWellDataStore)

    /**
     * The providers from here to the end follow the same Api-property pattern as those above the
     * sync service.
     */
    @Provides
    @Singleton
    fun provideAmWellSelectInsurerController(api: Api): AmWellSelectInsurerController = api.amWellSelectInsurerController

    @Provides
    @Singleton
    fun provideAmWellInsertSubscribersDetailsController(api: Api): AmWellInsertSubscribersDetailsController = api.amWellInsertSubscribersDetailsController

    @Provides
    @Singleton
    fun provideAmWellInsertSubscriptionCodeController(api: Api): AmWellInsertSubscriptionCodeController = api.amWellInsertSubscriptionCodeController

    @Provides
    @Singleton
    fun provideAmWellPharmacyController(api: Api): AmWellPharmacyController = api.amWellPharmacyController

    @Provides
    @Singleton
    fun provideAmWellShippingAddressController(api: Api): AmWellShippingAddressController = api.amWellShippingAddressController

    @Provides
    @Singleton
    fun provideAmWellChooseStateController(api: Api): AmWellChooseStateController = api.amWellChooseStateController

    @Provides
    @Singleton
    fun provideAmWellVisitProfilePreviewController(api: Api): AmWellVisitProfilePreviewController = api.amWellVisitProfilePreviewController
}
