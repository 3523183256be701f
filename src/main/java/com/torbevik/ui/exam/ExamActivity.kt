package com.torbevik.ui.exam

import android.os.Bundle
import android.view.WindowManager

import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.exam.choose_practice.AmWellChoosePracticeFragment
import com.torbevik.amwell.ui.exam.payment.AmWellCreateUpdatePaymentFragment
import com.torbevik.amwell.ui.exam.payment.AmWellPaymentFragment
import com.torbevik.amwell.ui.exam.visit_details.AmWellVisitDetailsFragment
import com.torbevik.amwell.ui.exam.waiting_room.AmWellWaitingRoomFragment
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscribersDetailsFragment
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscriptionCodeFragment
import com.torbevik.amwell.ui.insurer.AmWellSelectInsurerFragment
import com.torbevik.amwell.ui.profile.pharmacy.AmWellPharmacyFragment
import com.torbevik.amwell.ui.terms.OutstandingDisclaimerFragment
import com.torbevik.amwell.ui.terms.TermsCategoriesFragment
import com.torbevik.amwell.ui.terms.TermsDetailedFragment
import com.torbevik.amwell.ui.terms.TermsListFragment
import com.torbevik.amwell.ui.terms.TytoDisclaimerFragment
import com.torbevik.di.ActivityComponent
import com.torbevik.generated.ExamType
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.base.FlowHolderActivity
import com.torbevik.ui.device_pairing.DevicePairingWelcomeFragment
import com.torbevik.ui.exam.attachments.AttachmentsFragment
import com.torbevik.ui.exam.attachments.PreviewAttachmentFragment
import com.torbevik.ui.exam.billing.BillingPrePaymentFragment
import com.torbevik.ui.exam.billing.BillingWebViewFragment
import com.torbevik.ui.exam.examReflection.ExamReflectionFragment
import com.torbevik.ui.exam.examReflection.ProfExamReflectionFragment
import com.torbevik.ui.exam.health_insurance_plan.ChooseHealthInsurancePlanFragment
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitMessageFragment
import com.torbevik.ui.exam.survey.cancelled_visit.CancelledVisitSurveyFragment
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsMessageFragment
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsSurveyFragment
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyFragment
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyMessageFragment
import com.torbevik.ui.offline_exam.OfflineExamRCAnalyzingFragment
import com.torbevik.ui.patient_history.fragments.PatientHistoryFragment
import com.torbevik.ui.patient_history.fragments.VisitSummaryFragment
import com.torbevik.ui.share.ActiveSharedExamsFragment
import com.torbevik.ui.share.ShareWithFriendCompletedFragment
import com.torbevik.ui.share.ShareWithFriendInputFragment

import nucleus.factory.RequiresPresenter

/**
 * Nucleus reads this annotation to build the ExamPresenter used as `presenter` below. The activity
 * also implements the presenter's View interface, which declares no methods, so nothing more is
 * needed to satisfy it.
 */
@RequiresPresenter(ExamPresenter::class)
class ExamActivity : FlowHolderActivity<ExamPresenter, ActivityComponent>(), ExamPresenter.View {

    /**
     * Prefixes the base key with "Exam", so a base key of "X" becomes "ExamX"; the rest of the key
     * comes unchanged from the base class.
     */
    override fun getActivityScreenKey() = "Exam${super.getActivityScreenKey()}"

    /**
     * Applies adjust-resize only when the base implementation returns false, so a mode the base
     * class sets is not overwritten; the method reports true in both cases.
     */
    override fun updateSoftInputMode(): Boolean {
        if (!super.updateSoftInputMode()) {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Keeps the display on only while an offline exam is in the foreground; other exam types
        // leave the window flags untouched. The exam type is read fresh from the presenter on
        // every resume.
        if (presenter.examType() == ExamType.OFFLINE) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the keep-screen-on flag set in onResume so it does not stay on the window once
        // the activity leaves the foreground; it is cleared only under the same offline check.
        if (presenter.examType() == ExamType.OFFLINE) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Routes a screen request to its fragment. The request is identified only by the
     * "extra_screen" string in the bundle, and any other extras are ignored here.
     */
    override fun onReceive(extras: Bundle?) {

        // A null bundle and a missing key both yield an empty string, so the builder below always
        // gets a non-null value.
        val screenFlow = extras?.getString("extra_screen") ?: ""

        // Each branch compares the builder's prepared string exactly, so keys are case sensitive
        // and must match literally, for example "ATTACHMENTS" but "terms_list". The when has no
        // else branch: a value that matches no literal opens nothing and leaves the current
        // fragment in place. GENERAL_IMPRESSION and GENERAL_IMPRESSION_VIDEO open the same
        // fragment, and the two attachment preview keys differ only in the reflection flag passed
        // on.
        when (ActivityUrlBuilder("tyto://exam") { parameter("extra_screen", screenFlow)
        }.prepare()) {
            "tyto://exam?extra_screen=exam_internal_symptoms_survey" -> openInternalSymptomsSurvey()
            "tyto://exam?extra_screen=exam_internal_symptoms_message" -> openInternalSymptomsMessage()
            "tyto://exam?extra_screen=exam_post_visit_survey_survey" -> openPostVisitSurvey()
            "tyto://exam?extra_screen=exam_post_visit_survey_message" -> openPostVisitSurveyMessage()
            "tyto://exam?extra_screen=exam_cancelled_visit_survey_survey" -> openCancelledVisitSurvey()
            "tyto://exam?extra_screen=exam_cancelled_visit_survey_message" -> openCancelledVisitSurveyMessage()
            "tyto://exam?extra_screen=exam_td_reflection" -> openExamReflection()
            "tyto://exam?extra_screen=exam_td_prof_reflection" -> openProfExamReflection()
            "tyto://exam?extra_screen=exam_share_with_friend_input_screen" -> openShareWithFriendInputScreen()
            "tyto://exam?extra_screen=exam_share_with_friend_completed_screen" -> openShareWithFriendCompletedScreen()
            "tyto://exam?extra_screen=exam_share_with_friend_active_shared_exams" -> openActiveSharedExams()
            "tyto://exam?extra_screen=exam_choose_insurance_plan" -> openChooseHealthInsurancePlanFragment()
            "tyto://exam?extra_screen=ATTACHMENTS" -> openAttachmentsFragment()
            "tyto://exam?extra_screen=ATTACHMENTS_PREVIEW_REFLECTION" -> openAttachmentsPreviewFragment(true)
            "tyto://exam?extra_screen=ATTACHMENTS_PREVIEW" -> openAttachmentsPreviewFragment(false)
            "tyto://exam?extra_screen=GENERAL_IMPRESSION_RECORD_VIDEO" -> openVideoRecorderFragment()
            "tyto://exam?extra_screen=GENERAL_IMPRESSION_REVIEW_VIDEO" -> openVideoReviewFragment()
            "tyto://exam?extra_screen=FORWARD_EXAM" -> openForwardExamFragment()
            "tyto://exam?extra_screen=confirm_auth_partner_organization" -> openConfirmAuthPartnerOrganizationFragment()
            "tyto://exam?extra_screen=CHOOSE_CLINICIAN" -> openClinicianFragment()
            "tyto://exam?extra_screen=GENERAL_IMPRESSION" -> openGeneralImpressionFragment()
            "tyto://exam?extra_screen=GENERAL_IMPRESSION_VIDEO" -> openGeneralImpressionFragment()
            "tyto://exam?extra_screen=patient_history_home" -> openPatientHistoryFragment()
            "tyto://exam?extra_screen=patient_history_visit_status" -> openVisitSummaryFragment()
            "tyto://exam?extra_screen=BILLING_PRE_PAYMENT" -> openBillingPrePaymentFragment()
            "tyto://exam?extra_screen=BILLING_WEB_VIEW" -> openBillingWebViewFragment()
            "tyto://exam?extra_screen=OFFLINE_EXAM_RECOMMENDED_CHECKUPS_ANALYZING" -> openOfflineExamRecommendedCheckupsAnalyzing()
            "tyto://exam?extra_screen=amwell_outstanding_disclaimer" -> openOutstandingDisclaimerFragment()
            "tyto://exam?extra_screen=amwell_exam_choose_service" -> openAmWellChoosePracticeFragment()
            "tyto://exam?extra_screen=amwell_insert_subscribers_details" -> openAmWellInsertSubscribersDetails()
            "tyto://exam?extra_screen=amwell_select_insurer" -> openAmWellSelectInsurerFragment()
            "tyto://exam?extra_screen=amwell_insert_subscription_code" -> openAmWellInsertSubscriptionCode()
            "tyto://exam?extra_screen=amwell_pharmacy" -> openAmWellPharmacy()
            "tyto://exam?extra_screen=amwell_visit_details" -> openAmWellVisitDetailsFragment()
            "tyto://exam?extra_screen=amwell_payment" -> openAmWellPaymentFragment()
            "tyto://exam?extra_screen=amwell_create_update_payment" -> openAmWellCreateUpdatePaymentFragment()
            "tyto://exam?extra_screen=amwell_waiting_room" -> openAmWellWaitingRoomFragment()
            "tyto://exam?extra_screen=terms_categories" -> openTermsCategoriesFragment()
            "tyto://exam?extra_screen=terms_list" -> openTermsListFragment()
            "tyto://exam?extra_screen=terms_detailed" -> openTermsDetailedFragment()
            "tyto://exam?extra_screen=pairing_welcome" -> openPairingWelcomeScreen()
            "tyto://exam?extra_screen=end_user_agreement_tos_pp" -> openUserAgreementScreen()
        }
    }

    /**
     * Hands the back press to the presenter, which forwards it to the exam controller, and returns
     * false in every case regardless of what the controller does.
     */
    override fun goBack(): Boolean {
        presenter.onBack()
        return false
    }

    /*
    *
    * Nucleus
    *
    * */

    override fun presenterComponent(): ActivityComponent = TorbeVikApplication.appComponent.plus()

    /*
    *
    * Navigation
    *
    * */

    private fun openClinicianFragment() {
        // Every open method below builds a fresh fragment instance and passes it to
        // changeFragment; all but openVideoReviewFragment pass false as the second argument.
        changeFragment(ChooseProviderFragment(), false)
    }

    private fun openBillingWebViewFragment() {
        changeFragment(BillingWebViewFragment(), false)
    }

    private fun openBillingPrePaymentFragment() {
        changeFragment(BillingPrePaymentFragment(), false)
    }

    private fun openChooseHealthInsurancePlanFragment() {
        changeFragment(ChooseHealthInsurancePlanFragment(), false)
    }

    private fun openGeneralImpressionFragment() {
        // Reached from both GENERAL_IMPRESSION and GENERAL_IMPRESSION_VIDEO, so the fragment
        // itself gets no hint of which key was used.
        changeFragment(GeneralImpressionFragment(), false)
    }

    private fun openVideoRecorderFragment() {
        changeFragment(VideoRecorderFragment(), false)
    }

    private fun openVideoReviewFragment() {
        // This is the only call that omits the second changeFragment argument, so it relies on
        // that parameter's default rather than passing false like the other screens.
        changeFragment(VideoReviewFragment.newInstance())
    }

    private fun openAttachmentsFragment() {
        changeFragment(AttachmentsFragment(), false)
    }

    private fun openAttachmentsPreviewFragment(reflectionMode: Boolean) {
        // reflectionMode is true for ATTACHMENTS_PREVIEW_REFLECTION and false for
        // ATTACHMENTS_PREVIEW. It is handed to newInstance, and this is the only open method here
        // that forwards an argument.
        changeFragment(PreviewAttachmentFragment.newInstance(reflectionMode), false)
    }

    private fun openForwardExamFragment() {
        changeFragment(ForwardExamFragment(), false)
    }

    private fun openConfirmAuthPartnerOrganizationFragment() {
        changeFragment(ConfirmAuthPartnerOrganizationFragment(), false)
    }

    private fun openPatientHistoryFragment() {
        changeFragment(PatientHistoryFragment(), false)
    }

    private fun openVisitSummaryFragment() {
        // Opened for the patient_history_visit_status key, not a key named after the visit
        // summary.
        changeFragment(VisitSummaryFragment(), false)
    }

    private fun openInternalSymptomsSurvey() {
        changeFragment(SymptomsSurveyFragment(), false)
    }

    private fun openInternalSymptomsMessage() {
        changeFragment(SymptomsMessageFragment(), false)
    }

    private fun openPostVisitSurvey() {
        changeFragment(PostVisitSurveyFragment(), false)
    }

    private fun openPostVisitSurveyMessage() {
        changeFragment(PostVisitSurveyMessageFragment(), false)
    }

    private fun openCancelledVisitSurvey() {
        changeFragment(CancelledVisitSurveyFragment(), false)
    }

    private fun openCancelledVisitSurveyMessage() {
        changeFragment(CancelledVisitMessageFragment(), false)
    }

    private fun openExamReflection() {
        changeFragment(ExamReflectionFragment(), false)
    }

    private fun openProfExamReflection() {
        changeFragment(ProfExamReflectionFragment(), false)
    }

    private fun openOfflineExamRecommendedCheckupsAnalyzing() {
        // Opened for OFFLINE_EXAM_RECOMMENDED_CHECKUPS_ANALYZING. The screen stays on here only if
        // the presenter reported an offline exam on the last resume.
        changeFragment(OfflineExamRCAnalyzingFragment(), false)
    }

    private fun openShareWithFriendInputScreen() {
        changeFragment(ShareWithFriendInputFragment(), false)
    }

    private fun openShareWithFriendCompletedScreen() {
        changeFragment(ShareWithFriendCompletedFragment(), false)
    }

    private fun openActiveSharedExams() {
        changeFragment(ActiveSharedExamsFragment(), false)
    }

    private fun openAmWellChoosePracticeFragment() {
        changeFragment(AmWellChoosePracticeFragment(), false)
    }

    private fun openAmWellPaymentFragment() {
        // From here on, the AmWell and terms screens are created through newInstance factories
        // rather than constructors, so construction details are left to each factory.
        changeFragment(AmWellPaymentFragment.newInstance(), false)
    }

    private fun openAmWellCreateUpdatePaymentFragment() {
        changeFragment(AmWellCreateUpdatePaymentFragment.newInstance(), false)
    }

    private fun openAmWellWaitingRoomFragment() {
        changeFragment(AmWellWaitingRoomFragment.newInstance(), false)
    }

    private fun openTermsCategoriesFragment() {
        changeFragment(TermsCategoriesFragment.newInstance(), false)
    }

    private fun openTermsListFragment() {
        changeFragment(TermsListFragment.newInstance(), false)
    }

    private fun openTermsDetailedFragment() {
        changeFragment(TermsDetailedFragment.newInstance(), false)
    }

    private fun openOutstandingDisclaimerFragment() {
        changeFragment(OutstandingDisclaimerFragment.newInstance(), false)
    }

    private fun openAmWellVisitDetailsFragment() {
        changeFragment(AmWellVisitDetailsFragment.newInstance(), false)
    }

    private fun openAmWellSelectInsurerFragment() {
        changeFragment(AmWellSelectInsurerFragment.newInstance(), false)
    }

    private fun openAmWellInsertSubscribersDetails() {
        changeFragment(AmWellInsertSubscribersDetailsFragment.newInstance(), false)
    }

    private fun openAmWellInsertSubscriptionCode() {
        changeFragment(AmWellInsertSubscriptionCodeFragment.newInstance(), false)
    }

    private fun openAmWellPharmacy() {
        changeFragment(AmWellPharmacyFragment.newInstance(), false)
    }

    private fun openPairingWelcomeScreen() {
        // pairing_welcome opens the device pairing welcome screen as a fragment inside this exam
        // activity.
        changeFragment(DevicePairingWelcomeFragment(), false)
    }

    private fun openUserAgreementScreen() {
        // The end_user_agreement_tos_pp key maps to TytoDisclaimerFragment, even though the
        // fragment's name does not echo the key.
        changeFragment(TytoDisclaimerFragment.newInstance(), false)
    }
}
