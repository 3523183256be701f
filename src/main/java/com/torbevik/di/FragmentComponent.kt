/*
 * Declares the fragment-level Dagger child graph, built by ActivityComponent.plus(). Its overloads
 * fill the @Inject members of presenters for exam, survey, billing, patient history, registration,
 * profile preview and sharing screens. Those members can draw on application, activity and
 * @FragmentScope bindings. Fragment-scoped objects are cached once per instance of this component.
 * Presenters injected from the same instance share them, and those injected from another instance
 * get their own.
 */
package com.torbevik.di

import com.torbevik.amwell.ui.terms.TytoDisclaimerPresenter
import com.torbevik.di.scope.FragmentScope
import com.torbevik.ui.device_pairing.DevicePairingWelcomePresenter
import com.torbevik.ui.exam.ChooseProviderPresenter
import com.torbevik.ui.exam.ConfirmAuthPartnerOrganizationPresenter
import com.torbevik.ui.exam.ForwardExamPresenter
import com.torbevik.ui.exam.GeneralImpressionPresenter
import com.torbevik.ui.exam.VideoRecorderPresenter
import com.torbevik.ui.exam.VideoReviewPresenter
import com.torbevik.ui.exam.attachments.AttachmentsPresenter
import com.torbevik.ui.exam.attachments.PreviewAttachmentPresenter
import com.torbevik.ui.exam.billing.BillingPrePaymentPresenter
import com.torbevik.ui.exam.billing.BillingWebViewPresenter
import com.torbevik.ui.exam.health_insurance_plan.ChooseHealthInsurancePlanPresenter
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitMessagePresenter
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitSurveyPresenter
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsMessagePresenter
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsSurveyPresenter
import com.torbevik.ui.exam.survey.pn_survey.PnMessagePresenter
import com.torbevik.ui.exam.survey.pn_survey.PnSurveyLoaderPresenter
import com.torbevik.ui.exam.survey.pn_survey.PnSurveyPresenter
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyMessagePresenter
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyPresenter
import com.torbevik.ui.main.GeneralConsentPresenter
import com.torbevik.ui.main.WhatToDoNextPresenter
import com.torbevik.ui.main.patient.PatientListPresenter
import com.torbevik.ui.main.patient.PatientListSearchPresenter
import com.torbevik.ui.offline_exam.OfflineExamRCAnalyzingPresenter
import com.torbevik.ui.patient_history.fragments.PatientHistoryFragmentPresenter
import com.torbevik.ui.patient_history.fragments.VisitSummaryFragmentPresenter
import com.torbevik.ui.registration.BirthdayPresenter
import com.torbevik.ui.registration.CustomFieldPresenter
import com.torbevik.ui.registration.EmailPresenter
import com.torbevik.ui.registration.ExternalIdPresenter
import com.torbevik.ui.registration.GenderPresenter
import com.torbevik.ui.registration.NamePresenter
import com.torbevik.ui.registration.NewPatientPresenter
import com.torbevik.ui.registration.OrganizationCodePresenter
import com.torbevik.ui.registration.PhoneNumberPresenter
import com.torbevik.ui.registration.ProfessionalIdPresenter
import com.torbevik.ui.registration.RegistrationWebViewTosPresenter
import com.torbevik.ui.registration.SelectPasswordPresenter
import com.torbevik.ui.registration.TermsOfUsePresenter
import com.torbevik.ui.registration.UsernamePresenter
import com.torbevik.ui.registration.WelcomeExclusiveStatePresenter
import com.torbevik.ui.registration.WelcomePresenter
import com.torbevik.ui.registration.chooseCountry.ChooseCountryPresenter
import com.torbevik.ui.registration.choose_insurer.ChooseInsurerPresenter
import com.torbevik.ui.registration.choose_state.ChooseStatePresenter
import com.torbevik.ui.registration.choose_zip.ChooseZipCodePresenter
import com.torbevik.ui.registration.preview.ApproveProfilePreviewPresenter
import com.torbevik.ui.registration.preview.PatientProfilePreviewPresenter
import com.torbevik.ui.registration.preview.UserProfilePreviewPresenter
import com.torbevik.ui.share.ActiveSharedExamsPresenter
import com.torbevik.ui.share.ShareWithFriendCompletedPresenter
import com.torbevik.ui.share.ShareWithFriendInputPresenter

import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface FragmentComponent {

    //region Terms

    fun inject(presenter: TytoDisclaimerPresenter)

    //endregion

    //region Device Pairing

    fun inject(presenter: DevicePairingWelcomePresenter)

    //endregion

    //region Exam

    fun inject(presenter: ChooseProviderPresenter)

    /**
     * A presenter injected here cannot request bindings that only WebRtcModule provides, because
     * those exist solely in ConferenceComponent. Dagger's graph check fails at build time instead.
     */
    fun inject(presenter: ConfirmAuthPartnerOrganizationPresenter)

    fun inject(presenter: ForwardExamPresenter)

    fun inject(presenter: GeneralImpressionPresenter)

    fun inject(presenter: VideoRecorderPresenter)

    fun inject(presenter: VideoReviewPresenter)

    //endregion

    //region Exam Attachments

    fun inject(presenter: AttachmentsPresenter)

    /**
     * Fragment-scoped objects are shared only among objects injected from the same
     * FragmentComponent instance. Two presenters injected after separate plus() calls each get
     * their own copy.
     */
    fun inject(presenter: PreviewAttachmentPresenter)

    //endregion

    //region Exam Billing

    fun inject(presenter: BillingPrePaymentPresenter)

    fun inject(presenter: BillingWebViewPresenter)

    //endregion

    //region Exam HIP

    fun inject(presenter: ChooseHealthInsurancePlanPresenter)

    //endregion

    //region Exam Survey

    fun inject(presenter: CancelledVisitMessagePresenter)

    fun inject(presenter: CancelledVisitSurveyPresenter)

    fun inject(presenter: SymptomsMessagePresenter)

    fun inject(presenter: SymptomsSurveyPresenter)

    fun inject(presenter: PnMessagePresenter)

    fun inject(presenter: PnSurveyLoaderPresenter)

    fun inject(presenter: PnSurveyPresenter)

    fun inject(presenter: PostVisitSurveyMessagePresenter)

    fun inject(presenter: PostVisitSurveyPresenter)

    //endregion

    //region What To Do Next

    fun inject(presenter: GeneralConsentPresenter)

    fun inject(presenter: WhatToDoNextPresenter)

    //endregion

    //region Pick Patient

    fun inject(presenter: PatientListPresenter)

    fun inject(presenter: PatientListSearchPresenter)

    //endregion

    //region Offline RC

    fun inject(presenter: OfflineExamRCAnalyzingPresenter)

    //endregion

    //region Patient History

    fun inject(presenter: PatientHistoryFragmentPresenter)

    /**
     * Removing an overload can still compile if the argument's type matches another overload
     * through a supertype. Kotlin then resolves to that one, and only the supertype's members get
     * injected.
     */
    fun inject(presenter: VisitSummaryFragmentPresenter)

    //endregion

    //region Onboard

    fun inject(presenter: BirthdayPresenter)

    fun inject(presenter: CustomFieldPresenter)

    fun inject(presenter: EmailPresenter)

    fun inject(presenter: ExternalIdPresenter)

    fun inject(presenter: GenderPresenter)

    fun inject(presenter: NamePresenter)

    fun inject(presenter: NewPatientPresenter)

    /**
     * Dagger checks the full dependency set of every overload when the app is built. Each binding
     * these registration presenters request must therefore be reachable from this graph or its
     * ancestors, or compilation fails.
     */
    fun inject(presenter: OrganizationCodePresenter)

    fun inject(presenter: PhoneNumberPresenter)

    fun inject(presenter: ProfessionalIdPresenter)

    fun inject(presenter: RegistrationWebViewTosPresenter)

    fun inject(presenter: SelectPasswordPresenter)

    fun inject(presenter: TermsOfUsePresenter)

    fun inject(presenter: UsernamePresenter)

    fun inject(presenter: WelcomeExclusiveStatePresenter)

    fun inject(presenter: WelcomePresenter)

    //endregion

    //region Choose placeOfOriginData

    fun inject(presenter: ChooseCountryPresenter)

    fun inject(presenter: ChooseInsurerPresenter)

    fun inject(presenter: ChooseStatePresenter)

    fun inject(presenter: ChooseZipCodePresenter)

    //endregion

    //region Profile Preview

    fun inject(presenter: ApproveProfilePreviewPresenter)

    fun inject(presenter: PatientProfilePreviewPresenter)

    fun inject(presenter: UserProfilePreviewPresenter)

    //endregion

    //region Shared Exams

    fun inject(presenter: ActiveSharedExamsPresenter)

    fun inject(presenter: ShareWithFriendCompletedPresenter)

    /**
     * Any activity-scoped object these presenters request comes from the ActivityComponent
     * instance that created this graph. It is the same object for every FragmentComponent created
     * from that parent.
     */
    fun inject(presenter: ShareWithFriendInputPresenter)

    //endregion
}
