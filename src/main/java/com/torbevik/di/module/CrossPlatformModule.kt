/*
 * Builds one shared cross-platform Api for the Dagger graph and exposes each controller and
 * service it carries as a separate injectable binding. provideApi gathers Android-side
 * collaborators that Dagger already supplies, adds a fresh event loop, thread launcher, URL
 * callback, logger and RxBus, and passes them all to Api.createApi. Every other provider takes
 * that Api as its only parameter and returns one of its properties, so Dagger must build the Api
 * before any of those types can be injected. Because all providers are @Singleton, each binding is
 * created at most once per component and then reused for every later injection.
 */
package com.torbevik.di.module

import android.content.Context

import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry
import com.torbevik.data.RxBus
import com.torbevik.generated.AcademyContinueController
import com.torbevik.generated.AcademyController
import com.torbevik.generated.ActiveSharedExamsController
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.Api
import com.torbevik.generated.AttachmentsController
import com.torbevik.generated.BillingPrePaymentController
import com.torbevik.generated.BillingWebViewController
import com.torbevik.generated.BiometricSaveCredentialsDialogController
import com.torbevik.generated.BirthdayController
import com.torbevik.generated.CancelledVisitSurveyController
import com.torbevik.generated.CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController
import com.torbevik.generated.ChooseCountryController
import com.torbevik.generated.ChooseHealthInsurancePlanController
import com.torbevik.generated.ChooseInsurerController
import com.torbevik.generated.ChooseProviderController
import com.torbevik.generated.ChooseStateController
import com.torbevik.generated.ChooseZipCodeController
import com.torbevik.generated.ConfirmUserDetailsController
import com.torbevik.generated.CreateOfflineVisitController
import com.torbevik.generated.CreateOnlineVisitController
import com.torbevik.generated.CustomFieldsController
import com.torbevik.generated.DeviceController
import com.torbevik.generated.DevicePairingController
import com.torbevik.generated.DispatchUrlCallback
import com.torbevik.generated.EmailController
import com.torbevik.generated.ExamController
import com.torbevik.generated.ExamForwardSentController
import com.torbevik.generated.ExternalExamsController
import com.torbevik.generated.ExternalIdController
import com.torbevik.generated.ForwardExamController
import com.torbevik.generated.GenderController
import com.torbevik.generated.GeneralConsentController
import com.torbevik.generated.HttpPlatformClient
import com.torbevik.generated.IActivityMonitor
import com.torbevik.generated.IServiceController
import com.torbevik.generated.JoinOnlineVisitAccordingToStatusController
import com.torbevik.generated.JoinVisitAlertController
import com.torbevik.generated.KeepAliveService
import com.torbevik.generated.ListRecommendedCheckupsBySymptomsListController
import com.torbevik.generated.LocaleHelper
import com.torbevik.generated.LoginController
import com.torbevik.generated.MainController
import com.torbevik.generated.NameController
import com.torbevik.generated.NetworkAnalyzer
import com.torbevik.generated.NewPatientController
import com.torbevik.generated.OfflineExamReflectionController
import com.torbevik.generated.OnlineSessionController
import com.torbevik.generated.OrganizationCodeController
import com.torbevik.generated.PairingWelcomeController
import com.torbevik.generated.PatientHistoryController
import com.torbevik.generated.PatientProfilePreviewController
import com.torbevik.generated.PatientsController
import com.torbevik.generated.PhoneNumberController
import com.torbevik.generated.PlatformDelegate
import com.torbevik.generated.PlatformStepFactory
import com.torbevik.generated.PostVisitSurveyController
import com.torbevik.generated.ProfessionalIdController
import com.torbevik.generated.ProfilePreviewController
import com.torbevik.generated.PushNotificationHandler
import com.torbevik.generated.PushNotificationSurveyController
import com.torbevik.generated.RecordVideoController
import com.torbevik.generated.RegistrationWebViewTosController
import com.torbevik.generated.RestoreRecommendedCheckupsListController
import com.torbevik.generated.ReviewAndUploadVideoController
import com.torbevik.generated.SelectPasswordController
import com.torbevik.generated.SettingsController
import com.torbevik.generated.ShareWithFriendController
import com.torbevik.generated.StartGeneralImpressionController
import com.torbevik.generated.StorageHelper
import com.torbevik.generated.SymptomsSurveyController
import com.torbevik.generated.TermsOfUseController
import com.torbevik.generated.TytoLoggerCallback
import com.torbevik.generated.UsernameController
import com.torbevik.generated.ValidateAllPreviousStepsFinishedDataProcessingController
import com.torbevik.generated.ValidateApprovedEulaController
import com.torbevik.generated.VisitSummaryController
import com.torbevik.generated.WaitingRoomController
import com.torbevik.generated.WelcomeController
import com.torbevik.generated.WelcomeExclusiveStateController
import com.torbevik.generated.WhatToDoController
import com.torbevik.logs.TytoLogger
import com.torbevik.threads.AndroidEventLoop
import com.torbevik.threads.AndroidThreadLauncher
import com.torbevik.ui.router.IActionDispatcher

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger resolves these providers by their return types and parameter types only. Method names
 * play no part in lookup, so two providers returning the same unqualified type here would be a
 * duplicate binding and fail at compile time.
 */
@Module
class CrossPlatformModule {

    @Provides
    @Singleton
    fun provideApi(context: Context,
                   http: HttpPlatformClient,
                   dispatcher: IActionDispatcher,
                   storageHelper: StorageHelper,
                   activityMonitor: IActivityMonitor,
                   networkAnalyzer: NetworkAnalyzer,
                   analyticsReporter: AnalyticsReporter,
                   platformDelegate: PlatformDelegate,
                   localeHelper: LocaleHelper,
                   flowModelRegistry: AndroidFlowModelRegistry,
                   platformStepFactory: PlatformStepFactory
    ): Api {
        // Arguments are positional and follow createApi's parameter order. The event loop and
        // thread launcher are constructed here rather than injected, so only this Api holds them.
        // The logger is cast with as, which throws ClassCastException during Api creation if it is
        // not a TytoLoggerCallback. RxBus is passed by name as a value, not through injection.
        return Api.createApi(
                AndroidEventLoop(),
                http,
                AndroidThreadLauncher(),
                object : DispatchUrlCallback() {
                    // Adapts the UI action dispatcher to the callback type createApi expects. This
                    // is an anonymous subclass of DispatchUrlCallback that captures the injected
                    // dispatcher.
                    override fun dispatchUrl(url: String) {
                        // The URL is forwarded unchanged, with no filtering or thread switch. It
                        // reaches dispatchUrl on whatever thread the Api invokes the callback
                        // from.
                        dispatcher.dispatchUrl(url)
                    }
                },
                TytoLogger.getTytoLoggerForIOC() as TytoLoggerCallback,
                storageHelper,
                localeHelper,
                RxBus,
                activityMonitor,
                networkAnalyzer,
                analyticsReporter,
                platformDelegate,
                flowModelRegistry,
                platformStepFactory
        )
    }

    /**
     * Like each provider below, this returns a property read from the singleton Api. The scope
     * caches the first value read, so later injections receive that same reference even if reading
     * the property again would yield a new object.
     */
    @Provides
    @Singleton
    fun provideKeepAliveService(api: Api): KeepAliveService = api.keepAliveService

    /**
     * Injecting this, or any controller below, first forces provideApi to run with all of its
     * dependencies. A class that needs only one controller still triggers construction of the
     * whole Api on first use.
     */
    @Provides
    @Singleton
    fun provideLoginController(api: Api): LoginController = api.loginController

    @Provides
    @Singleton
    fun providePatientsController(api: Api): PatientsController = api.patientsController

    @Provides
    @Singleton
    fun provideWhatToDoController(api: Api): WhatToDoController = api.whatToDoController

    @Provides
    @Singleton
    fun provideWaitingRoomController(api: Api): WaitingRoomController = api.waitingRoomController

    @Provides
    @Singleton
    fun provideOnlineSessionController(api: Api): OnlineSessionController = api.onlineSessionController

    @Provides
    @Singleton
    fun provideDeviceController(api: Api): DeviceController = api.deviceController

    @Provides
    @Singleton
    fun providePairingWelcomeController(api: Api): PairingWelcomeController = api.pairingWelcomeController

    @Provides
    @Singleton
    fun provideDevicePairingController(api: Api): DevicePairingController = api.devicePairingController

    @Provides
    @Singleton
    fun provideSettingsController(api: Api): SettingsController = api.settingsController

    /**
     * Not a controller, but obtained the same way. Whatever injects it shares the one instance
     * taken from the Api the first time it was requested.
     */
    @Provides
    @Singleton
    fun providePushNotificationHandler(api: Api): PushNotificationHandler = api.pushNotificationHandler

    /**
     * Bound under the interface type IServiceController. Consumers must inject the interface,
     * because no provider here returns a concrete implementation type.
     */
    @Provides
    @Singleton
    fun provideServiceController(api: Api): IServiceController = api.serviceController

    /**
     * The binding key is exactly ExamController. A supertype or subtype requested elsewhere would
     * not match this provider.
     */
    @Provides
    @Singleton
    fun provideExamController(api: Api): ExamController = api.examController

    @Provides
    @Singleton
    fun provideChooseProviderController(api: Api): ChooseProviderController = api.chooseProviderController

    @Provides
    @Singleton
    fun provideStartGeneralImpressionController(api: Api): StartGeneralImpressionController = api.startGeneralImpressionController

    @Provides
    @Singleton
    fun provideRecordVideoController(api: Api): RecordVideoController = api.recordVideoController

    @Provides
    @Singleton
    fun provideReviewAndUploadVideoController(api: Api): ReviewAndUploadVideoController = api.reviewAndUploadVideoController

    @Provides
    @Singleton
    fun provideAttachmentsController(api: Api): AttachmentsController = api.attachmentsController

    @Provides
    @Singleton
    fun provideExternalExamsController(api: Api): ExternalExamsController = api.externalExamsController

    /**
     * Online and offline visit creation are separate types with separate providers, each reading
     * its own Api property. Injecting one does not also create a binding for the other, though
     * both come from the same Api.
     */
    @Provides
    @Singleton
    fun provideCreateOnlineVisitController(api: Api): CreateOnlineVisitController = api.createOnlineVisitController

    @Provides
    @Singleton
    fun provideForwardExamController(api: Api): ForwardExamController = api.forwardExamController

    @Provides
    @Singleton
    fun provideAcademyController(api: Api): AcademyController = api.academyController

    @Provides
    @Singleton
    fun provideAcademyContinueController(api: Api): AcademyContinueController = api.academyContinueController

    @Provides
    @Singleton
    fun provideCreateOfflineVisitController(api: Api): CreateOfflineVisitController = api.createOfflineVisitController

    @Provides
    @Singleton
    fun providePatientHistoryController(api: Api): PatientHistoryController = api.patientHistoryController

    @Provides
    @Singleton
    fun provideSymptomsSurveyController(api: Api): SymptomsSurveyController = api.symptomsSurveyController

    @Provides
    @Singleton
    fun providePostVisitSurveyController(api: Api): PostVisitSurveyController = api.postVisitSurveyController

    @Provides
    @Singleton
    fun provideCancelledVisitSurveyController(api: Api): CancelledVisitSurveyController = api.cancelledVisitSurveyController

    @Provides
    @Singleton
    fun provideOfflineExamReflectionController(api: Api): OfflineExamReflectionController = api.offlineExamReflectionController

    @Provides
    @Singleton
    fun provideVisitSummaryController(api: Api): VisitSummaryController = api.visitSummaryController

    /**
     * The expression body continues on the next line. Dagger still keys the binding only by the
     * declared return type.
     */
    @Provides
    @Singleton
    fun provideValidateAllPreviousStepsFinishedDataProcessingController(api: Api): ValidateAllPreviousStepsFinishedDataProcessingController
            = api.validateAllPreviousStepsFinishedDataProcessingController

    @Provides
    @Singleton
    fun provideConfirmUserDetailsController(api: Api): ConfirmUserDetailsController = api.confirmUserDetailsController

    @Provides
    @Singleton
    fun provideMainController(api: Api): MainController = api.mainController

    @Provides
    @Singleton
    fun provideExamForwardSentController(api: Api): ExamForwardSentController = api.examForwardSentController

    @Provides
    @Singleton
    fun provideJoinOnlineVisitAccordingToStatusController(api: Api): JoinOnlineVisitAccordingToStatusController = api.joinOnlineVisitAccordingToStatusController

    /**
     * Split across two lines like the other long providers. The body is a single property read
     * with no extra logic.
     */
    @Provides
    @Singleton
    fun provideCheckIfOfflineExamIsInProgressOrTryToJoinOnlineController(api: Api): CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController
            = api.checkIfOfflineExamIsInProgressOrTryToJoinOnlineController

    @Provides
    @Singleton
    fun provideJoinVisitAlertController(api: Api): JoinVisitAlertController = api.joinVisitAlertController

    /**
     * The registration field controllers from here through the insurance and custom field
     * providers all follow the same single-property pattern. A new step controller can be exposed
     * by adding a provider of this shape that returns the matching Api property.
     */
    @Provides
    @Singleton
    fun provideEmailController(api: Api): EmailController = api.emailController

    @Provides
    @Singleton
    fun provideBirthdayController(api: Api): BirthdayController = api.birthdayController

    @Provides
    @Singleton
    fun provideNameController(api: Api): NameController = api.nameController

    @Provides
    @Singleton
    fun provideUsernameController(api: Api): UsernameController = api.usernameController

    @Provides
    @Singleton
    fun provideGenderController(api: Api): GenderController = api.genderController

    @Provides
    @Singleton
    fun providePhoneNumberController(api: Api): PhoneNumberController = api.phoneNumberController

    @Provides
    @Singleton
    fun provideSelectPasswordController(api: Api): SelectPasswordController = api.selectPasswordController

    @Provides
    @Singleton
    fun provideOrganizationCodeController(api: Api): OrganizationCodeController = api.organizationCodeController

    @Provides
    @Singleton
    fun provideExternalIdController(api: Api): ExternalIdController = api.externalIdController

    @Provides
    @Singleton
    fun provideProfessionalIdController(api: Api): ProfessionalIdController = api.professionalIdController

    @Provides
    @Singleton
    fun provideProfilePreviewController(api: Api): ProfilePreviewController = api.profilePreviewController

    @Provides
    @Singleton
    fun provideWelcomeController(api: Api): WelcomeController = api.welcomeController

    @Provides
    @Singleton
    fun provideTermsOfUseController(api: Api): TermsOfUseController = api.termsOfUseController

    @Provides
    @Singleton
    fun provideChooseZipCodeController(api: Api): ChooseZipCodeController = api.chooseZipCodeController

    @Provides
    @Singleton
    fun provideChooseStateController(api: Api): ChooseStateController = api.chooseStateController

    @Provides
    @Singleton
    fun provideChooseCountryController(api: Api): ChooseCountryController = api.chooseCountryController

    @Provides
    @Singleton
    fun provideChooseInsurerController(api: Api): ChooseInsurerController = api.chooseInsurerController

    @Provides
    @Singleton
    fun provideCustomFieldsController(api: Api): CustomFieldsController = api.customFieldsController

    @Provides
    @Singleton
    fun provideWelcomeExclusiveStateController(api: Api): WelcomeExclusiveStateController = api.welcomeExclusiveStateController

    @Provides
    @Singleton
    fun providePatientProfilePreviewController(api: Api): PatientProfilePreviewController = api.patientProfilePreviewController

    @Provides
    @Singleton
    fun provideNewPatientController(api: Api): NewPatientController = api.newPatientController

    /**
     * The billing web view and pre-payment controllers are independent bindings. Their
     * relationship, if any, is defined inside the Api rather than in this module.
     */
    @Provides
    @Singleton
    fun provideBillingWebViewController(api: Api): BillingWebViewController = api.billingWebViewController

    @Provides
    @Singleton
    fun provideBillingPrePaymentController(api: Api): BillingPrePaymentController = api.billingPrePaymentController

    @Provides
    @Singleton
    fun provideRegistrationWebViewTosController(api: Api): RegistrationWebViewTosController = api.registrationWebViewTosController

    @Provides
    @Singleton
    fun provideChooseHealthInsurancePlanController(api: Api): ChooseHealthInsurancePlanController = api.chooseHealthInsurancePlanController

    @Provides
    @Singleton
    fun provideShareWithFriendController(api: Api): ShareWithFriendController = api.shareWithFriendController

    @Provides
    @Singleton
    fun provideActiveSharedExamsController(api: Api): ActiveSharedExamsController = api.activeSharedExamsController

    @Provides
    @Singleton
    fun provideValidateApprovedEulaController(api: Api): ValidateApprovedEulaController = api.validateApprovedEulaController

    /**
     * The return type is written on the declaration line and the property read on the next. The
     * binding is ListRecommendedCheckupsBySymptomsListController.
     */
    @Provides
    @Singleton
    fun provideListRecommendedCheckupsBySymptomsListController(api: Api): ListRecommendedCheckupsBySymptomsListController
            = api.listRecommendedCheckupsBySymptomsListController

    /**
     * The method name includes Step but the return type does not. Dagger binds
     * RestoreRecommendedCheckupsListController, and renaming the method would not change what
     * consumers inject.
     */
    @Provides
    @Singleton
    fun provideRestoreRecommendedCheckupsListStepController(api: Api): RestoreRecommendedCheckupsListController
            = api.restoreRecommendedCheckupsListController

    @Provides
    @Singleton
    fun providePushNotificationSurveyController(api: Api): PushNotificationSurveyController = api.pushNotificationSurveyController

    /**
     * As with the restore provider above, the Step in the method name has no effect. The bound
     * type is GeneralConsentController.
     */
    @Provides
    @Singleton
    fun provideGeneralConsentStepController(api: Api): GeneralConsentController = api.generalConsentController

    /**
     * The last binding read from the Api. Any Api property without a provider in this module
     * cannot be injected directly and is reachable only by injecting Api itself and reading it.
     */
    @Provides
    @Singleton
    fun provideBiometricSaveCredentialsDialogController(api: Api): BiometricSaveCredentialsDialogController = api.biometricSaveCredentialsDialogController
}
