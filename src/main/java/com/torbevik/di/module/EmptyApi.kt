package com.torbevik.di.module

import com.torbevik.generated.AcademyContinueController
import com.torbevik.generated.AcademyController
import com.torbevik.generated.ActiveSharedExamsController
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
import com.torbevik.generated.AskToShowNewNoteController
import com.torbevik.generated.AttachmentsController
import com.torbevik.generated.BillingPrePaymentController
import com.torbevik.generated.BillingWebViewController
import com.torbevik.generated.BiometricSaveCredentialsDialogController
import com.torbevik.generated.BirthdayController
import com.torbevik.generated.CancelledVisitSurveyController
import com.torbevik.generated.CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController
import com.torbevik.generated.CheckIfPhoneCallRunningController
import com.torbevik.generated.ChooseCountryController
import com.torbevik.generated.ChooseHealthInsurancePlanController
import com.torbevik.generated.ChooseInsurerController
import com.torbevik.generated.ChooseProviderController
import com.torbevik.generated.ChooseStateController
import com.torbevik.generated.ChooseZipCodeController
import com.torbevik.generated.ConfirmUserDetailsController
import com.torbevik.generated.CreateOfflineVisitController
import com.torbevik.generated.CreateOnlineVisitController
import com.torbevik.generated.CreatePatientController
import com.torbevik.generated.CustomFieldsController
import com.torbevik.generated.DeepLinkHandler
import com.torbevik.generated.DeviceController
import com.torbevik.generated.DevicePairingController
import com.torbevik.generated.DialogController
import com.torbevik.generated.EmailController
import com.torbevik.generated.ExamController
import com.torbevik.generated.ExamForwardSentController
import com.torbevik.generated.ExternalExamsController
import com.torbevik.generated.ExternalIdController
import com.torbevik.generated.FlowRunner
import com.torbevik.generated.ForwardExamController
import com.torbevik.generated.GenderController
import com.torbevik.generated.GeneralConsentController
import com.torbevik.generated.IServiceController
import com.torbevik.generated.JoinActiveVisitConfirmationController
import com.torbevik.generated.JoinOnlineVisitAccordingToStatusController
import com.torbevik.generated.JoinVisitAlertController
import com.torbevik.generated.KeepAliveService
import com.torbevik.generated.ListRecommendedCheckupsBySymptomsListController
import com.torbevik.generated.LoginController
import com.torbevik.generated.MainController
import com.torbevik.generated.NameController
import com.torbevik.generated.NativeError
import com.torbevik.generated.NetworkStateObserver
import com.torbevik.generated.NewPatientController
import com.torbevik.generated.OfflineExamReflectionController
import com.torbevik.generated.OnlineSessionController
import com.torbevik.generated.OrganizationCodeController
import com.torbevik.generated.OutstandingDisclaimerController
import com.torbevik.generated.PairingWelcomeController
import com.torbevik.generated.PasswordController
import com.torbevik.generated.PatientHistoryController
import com.torbevik.generated.PatientProfilePreviewController
import com.torbevik.generated.PatientsController
import com.torbevik.generated.PhoneNumberController
import com.torbevik.generated.PlatformInfo
import com.torbevik.generated.PostVisitSurveyController
import com.torbevik.generated.ProfessionalIdController
import com.torbevik.generated.ProfilePreviewController
import com.torbevik.generated.PushNotificationHandler
import com.torbevik.generated.PushNotificationSurveyController
import com.torbevik.generated.RecordVideoController
import com.torbevik.generated.RegistrationController
import com.torbevik.generated.RegistrationWebViewTosController
import com.torbevik.generated.RequestPermissionsController
import com.torbevik.generated.RequestPushNotificationPermissionsController
import com.torbevik.generated.RestoreRecommendedCheckupsListController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.ReviewAndUploadVideoController
import com.torbevik.generated.SelectPasswordController
import com.torbevik.generated.SettingsController
import com.torbevik.generated.ShareWithFriendController
import com.torbevik.generated.ShowCreateOfflineExternalExamAlertController
import com.torbevik.generated.ShowOnlineSupportController
import com.torbevik.generated.SignUpController
import com.torbevik.generated.StartGeneralImpressionController
import com.torbevik.generated.StartSessionController
import com.torbevik.generated.SymptomsSurveyController
import com.torbevik.generated.TermsCategoriesController
import com.torbevik.generated.TermsDetailedController
import com.torbevik.generated.TermsListController
import com.torbevik.generated.TermsOfUseController
import com.torbevik.generated.UpdatePatientController
import com.torbevik.generated.UpdateUserController
import com.torbevik.generated.UsernameController
import com.torbevik.generated.ValidateAllPreviousStepsFinishedDataProcessingController
import com.torbevik.generated.ValidateApprovedEulaController
import com.torbevik.generated.VisitNotificationController
import com.torbevik.generated.VisitSummaryController
import com.torbevik.generated.WaitingRoomController
import com.torbevik.generated.WelcomeController
import com.torbevik.generated.WelcomeExclusiveStateController
import com.torbevik.generated.WhatToDoController
import com.torbevik.generated.WifiValidationController

/*
Api whose controllers return the injected mock when one is set, otherwise an empty stub.
Controllers without a mock slot are not implemented.
*/
open class EmptyApi
    : Api() {
    // This is read on every init call, so replacing or clearing it takes effect on the next call.
    // Leaving it null makes init do nothing.
    var mockInit: MockInit? = null

    // With no mockInit set this is a no-op, and the callback is never invoked with either a result
    // or an error. Code that waits on the callback before going on will therefore wait forever
    // unless a mock is set.
    override fun init(platformInfo: PlatformInfo?, cachedServerUrl: String?, callback: ResultListener<Boolean, NativeError>?) {
        // All three arguments go to the mock unchanged, nulls included, so the mock decides how to
        // treat a null callback or a missing cached server url.
        mockInit?.init(platformInfo, cachedServerUrl, callback)
    }

    // This is a single-method hook so a caller can supply init behaviour without subclassing
    // EmptyApi. It mirrors the signature of Api.init exactly, so the values reach the mock as they
    // were passed in.
    interface MockInit {
        fun init(platformInfo: PlatformInfo?, cachedServerUrl: String?, callback: ResultListener<Boolean, NativeError>?)
    }

    // This is consulted on each getter call rather than cached. Setting it after a stub was
    // already handed out does not replace that stub in the hands of whoever holds it.
    var mockNetworkStateObserver: NetworkStateObserver? = null

    // This never returns null. A set mock wins, otherwise the caller gets a fresh stub.
    override fun getNetworkStateObserver(): NetworkStateObserver {
        // The let block reads the mutable property once and returns that captured value. A plain
        // null check on a var could not be smart cast, and a reset to null between check and
        // return could not slip through here.
        mockNetworkStateObserver?.let {
            return it
        }
        // A new stub is built on every call when no mock is set, so two calls never return the
        // same object. State kept by one stub instance is not seen by the next caller.
        return NetworkStateObserverStub()
    }

    // Null means the fallback stub is used.
    var mockPushNotificationHandler: PushNotificationHandler? = null

    override fun getPushNotificationHandler(): PushNotificationHandler {
        // The same rule applies as for the network observer: the mock is returned as the same
        // instance every time, and the fallback is a new stub per call.
        mockPushNotificationHandler?.let {
            return it
        }
        return PushNotificationHandlerStub()
    }

    // Null means a fresh DeepLinkHandlerStub is returned on each request.
    var mockDeepLinkHandler: DeepLinkHandler? = null

    override fun getDeepLinkHandler(): DeepLinkHandler {
        // The value is captured once so a concurrent reset cannot make the getter return null.
        mockDeepLinkHandler?.let {
            return it
        }
        return DeepLinkHandlerStub()
    }

    // The mock instance is shared across all getLoginController calls while it stays set.
    var mockLoginController: LoginController? = null

    override fun getLoginController(): LoginController {
        // This returns the mock as is, so any state it holds carries over between callers.
        mockLoginController?.let {
            return it
        }
        // This fallback is created anew per call. Its behaviour comes from LoginControllerStub
        // alone.
        return LoginControllerStub()
    }

    // Null means getSettingsController falls back to a new SettingsControllerStub each time.
    var mockSettingsController: SettingsController? = null

    override fun getSettingsController(): SettingsController {
        mockSettingsController?.let {
            return it
        }
        return SettingsControllerStub()
    }

    // One mock slot serves every value of isExpired.
    var mockPasswordController: PasswordController? = null

    // The result here does not depend on isExpired. The mock, or else a new stub, is returned for
    // both true and false.
    override fun getPasswordController(isExpired: Boolean): PasswordController {
        mockPasswordController?.let {
            return it
        }
        return PasswordControllerStub()
    }

    // Null means a fresh MainControllerStub is returned on each call.
    var mockMainController: MainController? = null

    override fun getMainController(): MainController {
        mockMainController?.let {
            return it
        }
        return MainControllerStub()
    }

    // Null means a fresh OnlineSessionControllerStub is returned on each call.
    var mockOnlineSessionController: OnlineSessionController? = null

    override fun getOnlineSessionController(): OnlineSessionController {
        mockOnlineSessionController?.let {
            return it
        }
        return OnlineSessionControllerStub()
    }

    // This is typed to the interface IServiceController, so any implementation of it can be
    // injected, not just one concrete class.
    var mockServiceController: IServiceController? = null

    override fun getServiceController(): IServiceController {
        mockServiceController?.let {
            return it
        }
        return ServiceControllerStub()
    }

    // Null means each call yields a new PatientsControllerStub.
    var mockPatientsController: PatientsController? = null

    override fun getPatientsController(): PatientsController {
        mockPatientsController?.let {
            return it
        }
        return PatientsControllerStub()
    }

    // Null means each call yields a new PatientHistoryControllerStub.
    var mockPatientHistoryController: PatientHistoryController? = null

    override fun getPatientHistoryController(): PatientHistoryController {
        mockPatientHistoryController?.let {
            return it
        }
        return PatientHistoryControllerStub()
    }

    // Null means each call yields a new WaitingRoomControllerStub.
    var mockWaitingRoomController: WaitingRoomController? = null

    override fun getWaitingRoomController(): WaitingRoomController {
        mockWaitingRoomController?.let {
            return it
        }
        return WaitingRoomControllerStub()
    }

    // Null means each call yields a new StartGeneralImpressionControllerStub.
    var mockStartGeneralImpressionController: StartGeneralImpressionController? = null

    override fun getStartGeneralImpressionController(): StartGeneralImpressionController {
        mockStartGeneralImpressionController?.let {
            return it
        }
        return StartGeneralImpressionControllerStub()
    }

    // Null means each call yields a new VisitNotificationControllerStub.
    var mockVisitNotificationController: VisitNotificationController? = null

    override fun getVisitNotificationController(): VisitNotificationController {
        mockVisitNotificationController?.let {
            return it
        }
        return VisitNotificationControllerStub()
    }

    // Null means each call yields a new StartSessionControllerStub.
    var mockStartSessionController: StartSessionController? = null

    override fun getStartSessionController(): StartSessionController {
        mockStartSessionController?.let {
            return it
        }
        return StartSessionControllerStub()
    }

    // Null means each call yields a new DeviceControllerStub.
    var mockDeviceController: DeviceController? = null

    override fun getDeviceController(): DeviceController {
        mockDeviceController?.let {
            return it
        }
        return DeviceControllerStub()
    }

    // Null means each call yields a new DevicePairingControllerStub.
    var mockDevicePairingController: DevicePairingController? = null

    override fun getDevicePairingController(): DevicePairingController {
        mockDevicePairingController?.let {
            return it
        }
        return DevicePairingControllerStub()
    }

    // Null means each call yields a new WhatToDoControllerStub.
    var mockWhatToDoController: WhatToDoController? = null

    override fun getWhatToDoController(): WhatToDoController {
        mockWhatToDoController?.let {
            return it
        }
        return WhatToDoControllerStub()
    }

    // Null means each call yields a new OrganizationCodeControllerStub.
    var mockOrganizationCodeController: OrganizationCodeController? = null

    override fun getOrganizationCodeController(): OrganizationCodeController {
        mockOrganizationCodeController?.let {
            return it
        }
        return OrganizationCodeControllerStub()
    }

    // Null means each call yields a new ExamControllerStub.
    var mockExamController: ExamController? = null

    override fun getExamController(): ExamController {
        mockExamController?.let {
            return it
        }
        return ExamControllerStub()
    }

    // Null means each call yields a new ChooseProviderControllerStub.
    var mockChooseProviderController: ChooseProviderController? = null

    override fun getChooseProviderController(): ChooseProviderController {
        mockChooseProviderController?.let {
            return it
        }
        return ChooseProviderControllerStub()
    }

    // Null means each call yields a new RecordVideoControllerStub.
    var mockRecordVideoController: RecordVideoController? = null

    override fun getRecordVideoController(): RecordVideoController {
        mockRecordVideoController?.let {
            return it
        }
        return RecordVideoControllerStub()
    }

    // The name of this slot is not the getter name minus "get": it feeds
    // getReviewAndUploadVideoController. Anyone searching for mockReviewAndUploadVideoController
    // will not find it.
    var mockReviewVideoController: ReviewAndUploadVideoController? = null

    // This returns mockReviewVideoController when set, otherwise a new
    // ReviewAndUploadVideoControllerStub.
    override fun getReviewAndUploadVideoController(): ReviewAndUploadVideoController {
        mockReviewVideoController?.let {
            return it
        }
        return ReviewAndUploadVideoControllerStub()
    }

    // Null means each call yields a new AttachmentsControllerStub.
    var mockAttachmentsController: AttachmentsController? = null

    override fun getAttachmentsController(): AttachmentsController {
        mockAttachmentsController?.let {
            return it
        }
        return AttachmentsControllerStub()
    }

    // Null means each call yields a new ExternalExamsControllerStub.
    var mockExternalExamsController: ExternalExamsController? = null

    override fun getExternalExamsController(): ExternalExamsController {
        mockExternalExamsController?.let {
            return it
        }
        return ExternalExamsControllerStub()
    }

    override fun getValidateApprovedEulaController(): ValidateApprovedEulaController {
        TODO("not implemented")
    }

    override fun getOutstandingDisclaimerController(): OutstandingDisclaimerController {
        TODO("not implemented")
    }

    override fun getChooseCountryController(): ChooseCountryController {
        TODO("not implemented")
    }

    override fun getRegistrationWebViewTosController(): RegistrationWebViewTosController {
        TODO("not implemented")
    }

    override fun getPushNotificationSurveyController(): PushNotificationSurveyController {
        TODO("not implemented")
    }

    override fun getJoinActiveVisitConfirmationController(): JoinActiveVisitConfirmationController {
        TODO("not implemented")
    }

    override fun getAcademyContinueController(): AcademyContinueController {
        TODO("not implemented")
    }

    override fun getFlowRunner(): FlowRunner {
        TODO("not implemented")
    }

    override fun getRequestPushNotificationPermissionsController(): RequestPushNotificationPermissionsController {
        TODO("not implemented")
    }

    override fun getJoinVisitAlertController(): JoinVisitAlertController {
        TODO("not implemented")
    }

    override fun getAskToShowNewNoteController(): AskToShowNewNoteController {
        TODO("not implemented")
    }

    override fun getCreateOnlineVisitController(): CreateOnlineVisitController {
        TODO("not implemented")
    }

    override fun getForwardExamController(): ForwardExamController {
        TODO("not implemented")
    }

    override fun getCreateOfflineVisitController(): CreateOfflineVisitController {
        TODO("not implemented")
    }

    override fun getAcademyController(): AcademyController {
        TODO("not implemented")
    }

    override fun getRequestPermissionsController(): RequestPermissionsController {
        TODO("not implemented")
    }

    override fun getGeneralConsentController(): GeneralConsentController {
        TODO("not implemented")
    }

    override fun getShowOnlineSupportController(): ShowOnlineSupportController {
        TODO("not implemented")
    }

    override fun getSymptomsSurveyController(): SymptomsSurveyController {
        TODO("not implemented")
    }

    override fun getPostVisitSurveyController(): PostVisitSurveyController {
        TODO("not implemented")
    }

    override fun getCancelledVisitSurveyController(): CancelledVisitSurveyController {
        TODO("not implemented")
    }

    override fun getOfflineExamReflectionController(): OfflineExamReflectionController {
        TODO("not implemented")
    }

    override fun getShowCreateOfflineExternalExamAlertController(): ShowCreateOfflineExternalExamAlertController {
        TODO("not implemented")
    }

    override fun getVisitSummaryController(): VisitSummaryController {
        TODO("not implemented")
    }

    override fun getValidateAllPreviousStepsFinishedDataProcessingController(): ValidateAllPreviousStepsFinishedDataProcessingController {
        TODO("not implemented")
    }

    override fun getDialogController(): DialogController {
        TODO("not implemented")
    }

    override fun getConfirmUserDetailsController(): ConfirmUserDetailsController {
        TODO("not implemented")
    }

    override fun getExamForwardSentController(): ExamForwardSentController {
        TODO("not implemented")
    }

    override fun getJoinOnlineVisitAccordingToStatusController(): JoinOnlineVisitAccordingToStatusController {
        TODO("not implemented")
    }

    override fun getCheckIfOfflineExamIsInProgressOrTryToJoinOnlineController(): CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController {
        TODO("not implemented")
    }

    override fun getWifiValidationController(): WifiValidationController {
        TODO("not implemented")
    }

    override fun getCheckIfPhoneCallRunningController(): CheckIfPhoneCallRunningController {
        TODO("not implemented")
    }

    override fun getRegistrationController(): RegistrationController {
        TODO("not implemented")
    }

    override fun getEmailController(): EmailController {
        TODO("not implemented")
    }

    override fun getBirthdayController(): BirthdayController {
        TODO("not implemented")
    }

    override fun getNameController(): NameController {
        TODO("not implemented")
    }

    override fun getUsernameController(): UsernameController {
        TODO("not implemented")
    }

    override fun getProfessionalIdController(): ProfessionalIdController {
        TODO("not implemented")
    }

    override fun getGenderController(): GenderController {
        TODO("not implemented")
    }

    override fun getSelectPasswordController(): SelectPasswordController {
        TODO("not implemented")
    }

    override fun getPhoneNumberController(): PhoneNumberController {
        TODO("not implemented")
    }

    override fun getExternalIdController(): ExternalIdController {
        TODO("not implemented")
    }

    override fun getProfilePreviewController(): ProfilePreviewController {
        TODO("not implemented")
    }

    override fun getWelcomeController(): WelcomeController {
        TODO("not implemented")
    }

    override fun getSignUpController(): SignUpController {
        TODO("not implemented")
    }

    override fun getTermsOfUseController(): TermsOfUseController {
        TODO("not implemented")
    }

    override fun getChooseZipCodeController(): ChooseZipCodeController {
        TODO("not implemented")
    }

    override fun getChooseStateController(): ChooseStateController {
        TODO("not implemented")
    }

    override fun getChooseInsurerController(): ChooseInsurerController {
        TODO("not implemented")
    }

    override fun getCustomFieldsController(): CustomFieldsController {
        TODO("not implemented")
    }

    override fun getWelcomeExclusiveStateController(): WelcomeExclusiveStateController {
        TODO("not implemented")
    }

    override fun getPatientProfilePreviewController(): PatientProfilePreviewController {
        TODO("not implemented")
    }

    override fun getCreatePatientController(): CreatePatientController {
        TODO("not implemented")
    }

    override fun getNewPatientController(): NewPatientController {
        TODO("not implemented")
    }

    override fun getUpdatePatientController(): UpdatePatientController {
        TODO("not implemented")
    }

    override fun getUpdateUserController(): UpdateUserController {
        TODO("not implemented")
    }

    override fun getBillingWebViewController(): BillingWebViewController {
        TODO("not implemented")
    }

    override fun getBillingPrePaymentController(): BillingPrePaymentController {
        TODO("not implemented")
    }

    override fun getChooseHealthInsurancePlanController(): ChooseHealthInsurancePlanController {
        TODO("not implemented")
    }

    override fun getKeepAliveService(): KeepAliveService {
        TODO("not implemented")
    }

    override fun getShareWithFriendController(): ShareWithFriendController {
        TODO("not implemented")
    }

    override fun getActiveSharedExamsController(): ActiveSharedExamsController {
        TODO("not implemented")
    }

    override fun getAmWellChoosePracticeController(): AmWellChoosePracticeController {
        TODO("not implemented")
    }

    override fun getAmWellCreateUpdatePaymentController(): AmWellCreateUpdatePaymentController {
        TODO("not implemented")
    }

    override fun getAmWellPaymentController(): AmWellPaymentController {
        TODO("not implemented")
    }

    override fun getAmWellWaitingRoomController(): AmWellWaitingRoomController {
        TODO("not implemented")
    }

    override fun getTermsCategoriesController(): TermsCategoriesController {
        TODO("not implemented")
    }

    override fun getTermsListController(): TermsListController {
        TODO("not implemented")
    }

    override fun getTermsDetailedController(): TermsDetailedController {
        TODO("not implemented")
    }

    override fun getAmWellVisitDetailsController(): AmWellVisitDetailsController {
        TODO("not implemented")
    }

    override fun getAmWellSelectInsurerController(): AmWellSelectInsurerController {
        TODO("not implemented")
    }

    override fun getAmWellInsertSubscribersDetailsController(): AmWellInsertSubscribersDetailsController {
        TODO("not implemented")
    }

    override fun getAmWellInsertSubscriptionCodeController(): AmWellInsertSubscriptionCodeController {
        TODO("not implemented")
    }

    override fun getAmWellPharmacyController(): AmWellPharmacyController {
        TODO("not implemented")
    }

    override fun getAmWellShippingAddressController(): AmWellShippingAddressController {
        TODO("not implemented")
    }

    override fun getAmWellChooseStateController(): AmWellChooseStateController {
        TODO("not implemented")
    }

    override fun getAmWellVisitProfilePreviewController(): AmWellVisitProfilePreviewController {
        TODO("not implemented")
    }

    override fun getPairingWelcomeController(): PairingWelcomeController {
        TODO("not implemented")
    }

    override fun getListRecommendedCheckupsBySymptomsListController(): ListRecommendedCheckupsBySymptomsListController {
        TODO("not implemented")
    }

    override fun getRestoreRecommendedCheckupsListController(): RestoreRecommendedCheckupsListController {
        TODO("not implemented")
    }

    override fun getBiometricSaveCredentialsDialogController(): BiometricSaveCredentialsDialogController {
        TODO("not implemented")
    }

}
