// Stand-in for the native core's Api (built by NativeApiStub): plain stubs, no logic.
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
import com.torbevik.generated.AsyncTask
import com.torbevik.generated.AskToShowNewNoteController
import com.torbevik.generated.AttachmentsController
import com.torbevik.generated.BillingPrePaymentController
import com.torbevik.generated.BillingWebViewController
import com.torbevik.generated.BiometricSaveCredentialsDialogController
import com.torbevik.generated.BirthdayController
import com.torbevik.generated.Branding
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
import com.torbevik.generated.DispatchUrlCallback
import com.torbevik.generated.EmailController
import com.torbevik.generated.EventLoop
import com.torbevik.generated.ExamController
import com.torbevik.generated.ExamForwardSentController
import com.torbevik.generated.ExternalExamsController
import com.torbevik.generated.ExternalIdController
import com.torbevik.generated.FlowModelRegistry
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
import com.torbevik.generated.NavigationController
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
import java.lang.reflect.Modifier
import java.util.Date

/*
Api whose controllers return the injected mock when one is set, otherwise an empty stub.
Controllers without a mock slot always return their empty stub.
Stand-in for the native core (torbevik_jni) through NativeApiStub: the stubs run no business
logic; they answer listeners with success and neutral data, keep observers, and send the next
screen where the core would.
*/
open class EmptyApi
    : Api() {
    // The core's ways back into the app, set by NativeApiStub. Stubs post their answers on
    // eventLoop (at once while it is null), send router URLs through dispatchUrlCallback (none
    // while it is null) and take their flow model from flowModelRegistry.
    var eventLoop: EventLoop? = null
    var dispatchUrlCallback: DispatchUrlCallback? = null
    var flowModelRegistry: FlowModelRegistry? = null

    // The one navigation controller every stub hands out: its steps do nothing.
    val navigation: NavigationController = NavigationControllerStub()

    // Runs a task on eventLoop when one is set, otherwise on the caller's thread before post
    // returns. In that case a listener can be called back inside the very call that asked for the
    // result, before the caller's next line runs. Code that sets up state after starting a request
    // should not rely on that state being there when the answer arrives.
    fun post(task: () -> Unit) {
        // The loop takes the core's AsyncTask type, so the Kotlin lambda is wrapped in an
        // anonymous AsyncTask whose execute() just invokes it.
        eventLoop?.post(object : AsyncTask() {
            override fun execute() = task()
        }) ?: task()
    }

    // Posts listener.onSuccess(value) and never onError, so every answer given this way is a
    // success. The `in T` projection lets a listener typed for a supertype of the value be passed,
    // and `*` leaves its error type open. A null listener is allowed: the task is still posted and
    // then does nothing.
    fun <T> answer(listener: ResultListener<in T, *>?, value: T) = post { listener?.onSuccess(value) }

    // dispatchUrlCallback is read when the posted task runs, not when dispatch is called. With a
    // loop set, a callback assigned after dispatch but before the task runs still gets the URL. A
    // callback cleared in that window means the URL is dropped.
    fun dispatch(url: String) = post { dispatchUrlCallback?.dispatchUrl(url) }

    // Only hook for init. When it is null, init does nothing at all.
    var mockInit: MockInit? = null

    // Without mockInit the callback is never invoked, neither with success nor with an error.
    // Anything that waits for init to finish will keep waiting unless a test sets mockInit. When
    // set, the three arguments are passed through unchanged and the mock decides whether and how
    // to answer.
    override fun init(platformInfo: PlatformInfo?, cachedServerUrl: String?, callback: ResultListener<Boolean, NativeError>?) {
        mockInit?.init(platformInfo, cachedServerUrl, callback)
    }

    // Has the same parameters as Api.init, so a test can supply just this one method instead of
    // overriding EmptyApi.
    interface MockInit {
        fun init(platformInfo: PlatformInfo?, cachedServerUrl: String?, callback: ResultListener<Boolean, NativeError>?)
    }

    // When set, the same instance is returned on every call, so observers registered on it are
    // shared by all callers.
    var mockNetworkStateObserver: NetworkStateObserver? = null

    // The fallback is a new EmptyApiNetworkStateObserver per call and is not handed this Api.
    // Observers added to one returned object are therefore not seen by the object the next call
    // returns.
    override fun getNetworkStateObserver(): NetworkStateObserver {
        // The `return` inside let leaves the getter itself, so the fallback line below runs only
        // when the mock is null. The same pattern is used in every mock-backed getter in this
        // class.
        mockNetworkStateObserver?.let {
            return it
        }
        return EmptyApiNetworkStateObserver()
    }

    // When null, each call builds its own EmptyPushNotificationHandler, which is not given this
    // Api.
    var mockPushNotificationHandler: PushNotificationHandler? = null

    override fun getPushNotificationHandler(): PushNotificationHandler {
        mockPushNotificationHandler?.let {
            return it
        }
        return EmptyPushNotificationHandler()
    }

    // Null means a fresh EmptyApiDeepLinkHandler is returned on each request.
    var mockDeepLinkHandler: DeepLinkHandler? = null

    // Unlike the observer fallback, this one gets `this`, so it can reach the Api's post, answer,
    // dispatch and navigation members.
    override fun getDeepLinkHandler(): DeepLinkHandler {
        mockDeepLinkHandler?.let {
            return it
        }
        return EmptyApiDeepLinkHandler(this)
    }

    var mockLoginController: LoginController? = null

    // The mock is returned as is, with no wrapping, so its answers bypass eventLoop unless the
    // mock posts them itself.
    override fun getLoginController(): LoginController {
        mockLoginController?.let {
            return it
        }
        // This fallback is created anew per call. Its behaviour comes from EmptyApiLoginController
        // alone.
        return EmptyApiLoginController(this)
    }

    // When null, each call builds its own SettingsControllerStub.
    var mockSettingsController: SettingsController? = null

    // The fallback gets `this`, which gives it post, answer, dispatch and the shared navigation
    // controller. Answers it sends through post follow whatever eventLoop holds at that moment.
    override fun getSettingsController(): SettingsController {
        mockSettingsController?.let {
            return it
        }
        return SettingsControllerStub(this)
    }

    // A single mock serves both values of isExpired.
    var mockPasswordController: PasswordController? = null

    // isExpired does not reach either branch: the mock and the fallback are chosen the same way
    // whether it is true or false.
    override fun getPasswordController(isExpired: Boolean): PasswordController {
        mockPasswordController?.let {
            return it
        }
        // A new EmptyApiPasswordController per call, given this Api.
        return EmptyApiPasswordController(this)
    }

    // Null means a fresh EmptyApiMainController is returned on each call.
    var mockMainController: MainController? = null

    override fun getMainController(): MainController {
        mockMainController?.let {
            return it
        }
        // The fallback is built without `this`.
        return EmptyApiMainController()
    }

    // Null means a fresh EmptyApiOnlineSessionController is returned on each call.
    var mockOnlineSessionController: OnlineSessionController? = null

    override fun getOnlineSessionController(): OnlineSessionController {
        mockOnlineSessionController?.let {
            return it
        }
        // The fallback is built without `this`.
        return EmptyApiOnlineSessionController()
    }

    // When null, each call builds its own EmptyServiceController, which is not given this Api.
    var mockServiceController: IServiceController? = null

    override fun getServiceController(): IServiceController {
        mockServiceController?.let {
            return it
        }
        return EmptyServiceController()
    }

    // Null means each call yields a new EmptyPatientsController.
    var mockPatientsController: PatientsController? = null

    override fun getPatientsController(): PatientsController {
        mockPatientsController?.let {
            return it
        }
        // The fallback gets this Api, so it can answer through post.
        return EmptyPatientsController(this)
    }

    // Null means each call yields a new EmptyApiPatientHistoryController.
    var mockPatientHistoryController: PatientHistoryController? = null

    override fun getPatientHistoryController(): PatientHistoryController {
        mockPatientHistoryController?.let {
            return it
        }
        return EmptyApiPatientHistoryController(this)
    }

    // Null means each call yields a new EmptyWaitingRoomController.
    var mockWaitingRoomController: WaitingRoomController? = null

    override fun getWaitingRoomController(): WaitingRoomController {
        mockWaitingRoomController?.let {
            return it
        }
        // The fallback is built without `this`.
        return EmptyWaitingRoomController()
    }

    // Null means each call yields a new GeneralImpressionControllerStub.
    var mockStartGeneralImpressionController: StartGeneralImpressionController? = null

    override fun getStartGeneralImpressionController(): StartGeneralImpressionController {
        mockStartGeneralImpressionController?.let {
            return it
        }
        // The fallback type does not share the getter's name: it is a
        // GeneralImpressionControllerStub, given this Api.
        return GeneralImpressionControllerStub(this)
    }

    // When null, each call builds its own VisitNotificationControllerStub, which is not given this
    // Api.
    var mockVisitNotificationController: VisitNotificationController? = null

    override fun getVisitNotificationController(): VisitNotificationController {
        mockVisitNotificationController?.let {
            return it
        }
        return VisitNotificationControllerStub()
    }

    // When null, each call builds its own StartSessionControllerStub, which is not given this Api.
    var mockStartSessionController: StartSessionController? = null

    override fun getStartSessionController(): StartSessionController {
        mockStartSessionController?.let {
            return it
        }
        return StartSessionControllerStub()
    }

    // Null means each call yields a new EmptyApiDeviceController.
    var mockDeviceController: DeviceController? = null

    override fun getDeviceController(): DeviceController {
        mockDeviceController?.let {
            return it
        }
        // A new EmptyApiDeviceController per call, so any device state it keeps lasts only as long
        // as the caller holds that object.
        return EmptyApiDeviceController(this)
    }

    // Null means each call yields a new EmptyApiDevicePairingController.
    var mockDevicePairingController: DevicePairingController? = null

    override fun getDevicePairingController(): DevicePairingController {
        mockDevicePairingController?.let {
            return it
        }
        return EmptyApiDevicePairingController(this)
    }

    // Null means each call yields a new EmptyWhatToDoController.
    var mockWhatToDoController: WhatToDoController? = null

    override fun getWhatToDoController(): WhatToDoController {
        mockWhatToDoController?.let {
            return it
        }
        // The fallback gets this Api.
        return EmptyWhatToDoController(this)
    }

    // Null means each call yields a new EmptyApiOrganizationCodeController.
    var mockOrganizationCodeController: OrganizationCodeController? = null

    override fun getOrganizationCodeController(): OrganizationCodeController {
        mockOrganizationCodeController?.let {
            return it
        }
        return EmptyApiOrganizationCodeController(this)
    }

    // Null means each call yields a new EmptyApiExamController.
    var mockExamController: ExamController? = null

    override fun getExamController(): ExamController {
        mockExamController?.let {
            return it
        }
        // The fallback gets this Api.
        return EmptyApiExamController(this)
    }

    // Null means each call yields a new EmptyApiChooseProviderController.
    var mockChooseProviderController: ChooseProviderController? = null

    override fun getChooseProviderController(): ChooseProviderController {
        mockChooseProviderController?.let {
            return it
        }
        return EmptyApiChooseProviderController(this)
    }

    // Null means each call yields a new EmptyRecordVideoController.
    var mockRecordVideoController: RecordVideoController? = null

    override fun getRecordVideoController(): RecordVideoController {
        mockRecordVideoController?.let {
            return it
        }
        // The fallback gets this Api.
        return EmptyRecordVideoController(this)
    }

    // Serves getReviewAndUploadVideoController. The field's name does not match that getter's
    // name.
    var mockReviewVideoController: ReviewAndUploadVideoController? = null

    // This returns mockReviewVideoController when set, otherwise a new
    // EmptyReviewAndUploadVideoController.
    override fun getReviewAndUploadVideoController(): ReviewAndUploadVideoController {
        mockReviewVideoController?.let {
            return it
        }
        return EmptyReviewAndUploadVideoController(this)
    }

    // Null means each call yields a new EmptyApiAttachmentsController.
    var mockAttachmentsController: AttachmentsController? = null

    override fun getAttachmentsController(): AttachmentsController {
        mockAttachmentsController?.let {
            return it
        }
        return EmptyApiAttachmentsController(this)
    }

    // Null means each call yields a new EmptyApiExternalExamsController.
    var mockExternalExamsController: ExternalExamsController? = null

    override fun getExternalExamsController(): ExternalExamsController {
        mockExternalExamsController?.let {
            return it
        }
        return EmptyApiExternalExamsController(this)
    }

    // No mock field backs the getters from here to the end of the class. Since EmptyApi is open
    // and these are overrides, a test changes one by subclassing and overriding the getter. Each
    // call still builds a fresh stub.
    override fun getValidateApprovedEulaController(): ValidateApprovedEulaController {
        // Each call returns a distinct object, so two callers never share this stub's state.
        return ValidateApprovedEulaControllerStub(this)
    }

    override fun getOutstandingDisclaimerController(): OutstandingDisclaimerController {
        return OutstandingDisclaimerControllerStub(this)
    }

    override fun getChooseCountryController(): ChooseCountryController {
        return ChooseCountryControllerStub(this)
    }

    override fun getRegistrationWebViewTosController(): RegistrationWebViewTosController {
        return RegistrationWebViewTosControllerStub(this)
    }

    override fun getPushNotificationSurveyController(): PushNotificationSurveyController {
        return PushNotificationSurveyControllerStub(this)
    }

    override fun getJoinActiveVisitConfirmationController(): JoinActiveVisitConfirmationController {
        return JoinActiveVisitConfirmationControllerStub(this)
    }

    override fun getAcademyContinueController(): AcademyContinueController {
        // Built without `this`, so it is not handed the Api's post, answer, dispatch or navigation
        // members.
        return AcademyContinueControllerStub()
    }

    override fun getFlowRunner(): FlowRunner {
        // A new FlowRunnerStub per call, not given this Api.
        return FlowRunnerStub()
    }

    override fun getRequestPushNotificationPermissionsController(): RequestPushNotificationPermissionsController {
        return RequestPushNotificationPermissionsControllerStub(this)
    }

    override fun getJoinVisitAlertController(): JoinVisitAlertController {
        // Built without `this`.
        return JoinVisitAlertControllerStub()
    }

    override fun getAskToShowNewNoteController(): AskToShowNewNoteController {
        return AskToShowNewNoteControllerStub(this)
    }

    override fun getCreateOnlineVisitController(): CreateOnlineVisitController {
        return CreateOnlineVisitControllerStub(this)
    }

    override fun getForwardExamController(): ForwardExamController {
        return ForwardExamControllerStub(this)
    }

    override fun getCreateOfflineVisitController(): CreateOfflineVisitController {
        // Built without `this`.
        return CreateOfflineVisitControllerStub()
    }

    override fun getAcademyController(): AcademyController {
        return AcademyControllerStub(this)
    }

    override fun getRequestPermissionsController(): RequestPermissionsController {
        return RequestPermissionsControllerStub(this)
    }

    override fun getGeneralConsentController(): GeneralConsentController {
        return GeneralConsentControllerStub(this)
    }

    override fun getShowOnlineSupportController(): ShowOnlineSupportController {
        return ShowOnlineSupportControllerStub(this)
    }

    override fun getSymptomsSurveyController(): SymptomsSurveyController {
        return SymptomsSurveyControllerStub(this)
    }

    override fun getPostVisitSurveyController(): PostVisitSurveyController {
        return PostVisitSurveyControllerStub(this)
    }

    override fun getCancelledVisitSurveyController(): CancelledVisitSurveyController {
        return CancelledVisitSurveyControllerStub(this)
    }

    override fun getOfflineExamReflectionController(): OfflineExamReflectionController {
        return OfflineExamReflectionControllerStub(this)
    }

    override fun getShowCreateOfflineExternalExamAlertController(): ShowCreateOfflineExternalExamAlertController {
        return ShowCreateOfflineExternalExamAlertControllerStub(this)
    }

    override fun getVisitSummaryController(): VisitSummaryController {
        return VisitSummaryControllerStub(this)
    }

    override fun getValidateAllPreviousStepsFinishedDataProcessingController(): ValidateAllPreviousStepsFinishedDataProcessingController {
        return ValidateAllPreviousStepsFinishedDataProcessingControllerStub(this)
    }

    override fun getDialogController(): DialogController {
        // Calling this twice gives two distinct DialogControllerStub objects. The stub is not
        // given this Api.
        return DialogControllerStub()
    }

    override fun getConfirmUserDetailsController(): ConfirmUserDetailsController {
        return ConfirmUserDetailsControllerStub(this)
    }

    override fun getExamForwardSentController(): ExamForwardSentController {
        return ExamForwardSentControllerStub(this)
    }

    override fun getJoinOnlineVisitAccordingToStatusController(): JoinOnlineVisitAccordingToStatusController {
        return JoinOnlineVisitAccordingToStatusControllerStub(this)
    }

    override fun getCheckIfOfflineExamIsInProgressOrTryToJoinOnlineController(): CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController {
        return CheckIfOfflineExamIsInProgressOrTryToJoinOnlineControllerStub(this)
    }

    override fun getWifiValidationController(): WifiValidationController {
        // Built without `this`.
        return WifiValidationControllerStub()
    }

    override fun getCheckIfPhoneCallRunningController(): CheckIfPhoneCallRunningController {
        return CheckIfPhoneCallRunningControllerStub(this)
    }

    override fun getRegistrationController(): RegistrationController {
        return RegistrationControllerStub(this)
    }

    override fun getEmailController(): EmailController {
        return EmailControllerStub(this)
    }

    override fun getBirthdayController(): BirthdayController {
        return BirthdayControllerStub(this)
    }

    override fun getNameController(): NameController {
        return NameControllerStub(this)
    }

    override fun getUsernameController(): UsernameController {
        return UsernameControllerStub(this)
    }

    override fun getProfessionalIdController(): ProfessionalIdController {
        return ProfessionalIdControllerStub(this)
    }

    override fun getGenderController(): GenderController {
        return GenderControllerStub(this)
    }

    override fun getSelectPasswordController(): SelectPasswordController {
        return SelectPasswordControllerStub(this)
    }

    override fun getPhoneNumberController(): PhoneNumberController {
        return PhoneNumberControllerStub(this)
    }

    override fun getExternalIdController(): ExternalIdController {
        return ExternalIdControllerStub(this)
    }

    override fun getProfilePreviewController(): ProfilePreviewController {
        return ProfilePreviewControllerStub(this)
    }

    override fun getWelcomeController(): WelcomeController {
        return WelcomeControllerStub(this)
    }

    override fun getSignUpController(): SignUpController {
        return SignUpControllerStub(this)
    }

    override fun getTermsOfUseController(): TermsOfUseController {
        return TermsOfUseControllerStub(this)
    }

    override fun getChooseZipCodeController(): ChooseZipCodeController {
        return ChooseZipCodeControllerStub(this)
    }

    override fun getChooseStateController(): ChooseStateController {
        return ChooseStateControllerStub(this)
    }

    override fun getChooseInsurerController(): ChooseInsurerController {
        return ChooseInsurerControllerStub(this)
    }

    override fun getCustomFieldsController(): CustomFieldsController {
        return CustomFieldsControllerStub(this)
    }

    override fun getWelcomeExclusiveStateController(): WelcomeExclusiveStateController {
        return WelcomeExclusiveStateControllerStub(this)
    }

    override fun getPatientProfilePreviewController(): PatientProfilePreviewController {
        return PatientProfilePreviewControllerStub(this)
    }

    override fun getCreatePatientController(): CreatePatientController {
        return CreatePatientControllerStub(this)
    }

    override fun getNewPatientController(): NewPatientController {
        return NewPatientControllerStub(this)
    }

    override fun getUpdatePatientController(): UpdatePatientController {
        // Built without `this`, as is the UpdateUserControllerStub below.
        return UpdatePatientControllerStub()
    }

    override fun getUpdateUserController(): UpdateUserController {
        return UpdateUserControllerStub()
    }

    override fun getBillingWebViewController(): BillingWebViewController {
        return BillingWebViewControllerStub(this)
    }

    override fun getBillingPrePaymentController(): BillingPrePaymentController {
        return BillingPrePaymentControllerStub(this)
    }

    override fun getChooseHealthInsurancePlanController(): ChooseHealthInsurancePlanController {
        return ChooseHealthInsurancePlanControllerStub(this)
    }

    override fun getKeepAliveService(): KeepAliveService {
        // A new KeepAliveServiceStub per call, not given this Api.
        return KeepAliveServiceStub()
    }

    override fun getShareWithFriendController(): ShareWithFriendController {
        return ShareWithFriendControllerStub(this)
    }

    override fun getActiveSharedExamsController(): ActiveSharedExamsController {
        return ActiveSharedExamsControllerStub(this)
    }

    override fun getAmWellChoosePracticeController(): AmWellChoosePracticeController {
        // AmWell stubs from here on each get this Api, the same as most registration and terms
        // stubs above.
        return AmWellChoosePracticeControllerStub(this)
    }

    override fun getAmWellCreateUpdatePaymentController(): AmWellCreateUpdatePaymentController {
        return AmWellCreateUpdatePaymentControllerStub(this)
    }

    override fun getAmWellPaymentController(): AmWellPaymentController {
        return AmWellPaymentControllerStub(this)
    }

    override fun getAmWellWaitingRoomController(): AmWellWaitingRoomController {
        return AmWellWaitingRoomControllerStub(this)
    }

    override fun getTermsCategoriesController(): TermsCategoriesController {
        return TermsCategoriesControllerStub(this)
    }

    override fun getTermsListController(): TermsListController {
        return TermsListControllerStub(this)
    }

    override fun getTermsDetailedController(): TermsDetailedController {
        return TermsDetailedControllerStub(this)
    }

    override fun getAmWellVisitDetailsController(): AmWellVisitDetailsController {
        return AmWellVisitDetailsControllerStub(this)
    }

    override fun getAmWellSelectInsurerController(): AmWellSelectInsurerController {
        return AmWellSelectInsurerControllerStub(this)
    }

    override fun getAmWellInsertSubscribersDetailsController(): AmWellInsertSubscribersDetailsController {
        return AmWellInsertSubscribersDetailsControllerStub(this)
    }

    override fun getAmWellInsertSubscriptionCodeController(): AmWellInsertSubscriptionCodeController {
        return AmWellInsertSubscriptionCodeControllerStub(this)
    }

    override fun getAmWellPharmacyController(): AmWellPharmacyController {
        return AmWellPharmacyControllerStub(this)
    }

    override fun getAmWellShippingAddressController(): AmWellShippingAddressController {
        return AmWellShippingAddressControllerStub(this)
    }

    override fun getAmWellChooseStateController(): AmWellChooseStateController {
        return AmWellChooseStateControllerStub(this)
    }

    override fun getAmWellVisitProfilePreviewController(): AmWellVisitProfilePreviewController {
        return AmWellVisitProfilePreviewControllerStub(this)
    }

    override fun getPairingWelcomeController(): PairingWelcomeController {
        return PairingWelcomeControllerStub(this)
    }

    override fun getListRecommendedCheckupsBySymptomsListController(): ListRecommendedCheckupsBySymptomsListController {
        return ListRecommendedCheckupsBySymptomsListControllerStub(this)
    }

    override fun getRestoreRecommendedCheckupsListController(): RestoreRecommendedCheckupsListController {
        return RestoreRecommendedCheckupsListControllerStub(this)
    }

    override fun getBiometricSaveCredentialsDialogController(): BiometricSaveCredentialsDialogController {
        // The last getter. Like every getter without a mock slot, it builds a new stub on each
        // call.
        return BiometricSaveCredentialsDialogControllerStub(this)
    }

}

// The neutral value of a core type, for stubs that must return or answer one: an empty string,
// zero, false, an empty list or map, the epoch, an enum's first constant, or a record built
// through its fullest constructor from the neutral values of its fields. Abstract types get null,
// and so does Branding: no branding, so the app keeps its own colours.
private val zeros = listOf<Any>(0, 0L, 0f, 0.0, false, 0.toShort(), 0.toByte(), ' ')
    .flatMap { listOf<Pair<Class<*>?, Any>>(it.javaClass to it, it.javaClass.kotlin.javaPrimitiveType to it) }.toMap()

/**
 * Resolves the type in a fixed order: the zeros table, then String, enums, ArrayList- and
 * HashMap-compatible types, Date, then null for abstract types and Branding, and finally a
 * constructor call. zeros keys each value by both its boxed and its primitive class, so Int maps
 * to 0 whether it arrives as Integer or int. Char maps to a space, not to the zero character. The
 * final unchecked cast also lets null through for a non-null T, so the caller only fails later, at
 * first use.
 */
@Suppress("UNCHECKED_CAST")
fun <T> neutral(type: Class<T>): T = (zeros[type] ?: when {
    // Checked by identity, so only String itself gets "". A CharSequence parameter falls through
    // to the interface branch and gets null.
    type == String::class.java -> ""
    // The first declared constant. An enum with no constants throws IndexOutOfBoundsException
    // here.
    type.isEnum -> type.enumConstants!![0]
    // Matches every type ArrayList can be assigned to, not just List. Object, Collection,
    // Iterable, Cloneable and Serializable all get a new empty ArrayList, because this check comes
    // before the interface branch.
    type.isAssignableFrom(ArrayList::class.java) -> ArrayList<Any>()
    // Reached only by types that ArrayList did not already match, such as Map and AbstractMap,
    // which get a new empty HashMap.
    type.isAssignableFrom(HashMap::class.java) -> HashMap<Any, Any>()
    // Date(0) is the Unix epoch, 1970-01-01T00:00:00Z.
    type == Date::class.java -> Date(0)
    // Comes after the collection checks, so List and Map still get empty collections instead of
    // null. Branding is tested by identity, so a subclass of it goes on to the constructor branch.
    type.isInterface || Modifier.isAbstract(type.modifiers) || type == Branding::class.java -> null
    else -> type.constructors.maxByOrNull { it.parameterTypes.size }!!
        .let { c -> c.newInstance(*c.parameterTypes.map { neutral(it) }.toTypedArray()) }
}) as T

/**
 * Kotlin-side shorthand. For example, neutral<String>() gives "", and neutral<Boolean>() gives
 * false through the zeros table.
 */
inline fun <reified T> neutral(): T = neutral(T::class.java)
