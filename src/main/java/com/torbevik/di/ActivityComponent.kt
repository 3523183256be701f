/*
 * Declares the activity-level Dagger child graph, obtained from AppComponent.plus(). Its overloads
 * fill the @Inject members of screens, presenters, dialogs, views and an analytics reporter, using
 * bindings from the application graph plus any cached at @ActivityScope. Everything injected
 * through one instance shares those activity-scoped objects. Objects injected from different
 * instances do not. It also creates two narrower graphs: a fragment-scoped child and a conference
 * child that needs a WebRtcModule from the caller.
 */
package com.torbevik.di

import com.torbevik.amwell.ui.exam.waiting_room.AmWellVisitFinishedPresenter
import com.torbevik.di.module.WebRtcModule
import com.torbevik.di.scope.ActivityScope
import com.torbevik.firebase.FireBaseAnalyticsReporterImpl
import com.torbevik.ui.about.AboutPresenter
import com.torbevik.ui.academy.AcademyCongratsPresenter
import com.torbevik.ui.academy.AcademyContinueDialog
import com.torbevik.ui.academy.AcademyExitDialog
import com.torbevik.ui.academy.AcademySkipDialog
import com.torbevik.ui.academy.AcademySplashPresenter
import com.torbevik.ui.academy.AcademySubstepFeedbackPresenter
import com.torbevik.ui.academy.AcademySubstepIntroPresenter
import com.torbevik.ui.academy.AcademySubstepPrecheckupPresenter
import com.torbevik.ui.academy.AcademySubstepVideoPresenter
import com.torbevik.ui.assistance.AssistanceDialog
import com.torbevik.ui.base.SecureAppCompatActivity
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.dialog.tytodialog.BiometricSaveCredentialsDialog
import com.torbevik.ui.base.dialog.tytodialog.DeviceNotFoundDialog
import com.torbevik.ui.base.dialog.tytodialog.DeviceSearchingDialog
import com.torbevik.ui.change_password.ChangePasswordPresenter
import com.torbevik.ui.debug.DebugSettingsPresenter
import com.torbevik.ui.device_pairing.DevicePairingPresenter
import com.torbevik.ui.device_pairing.DevicePairingQrPresenter
import com.torbevik.ui.exam.ExamPresenter
import com.torbevik.ui.exam.survey.pn_survey.SurveyByTokenActivityPresenter
import com.torbevik.ui.external_exam.ExternalExamHomePresenter
import com.torbevik.ui.external_exam.ExternalExamPresenter
import com.torbevik.ui.login.ForgotPasswordPresenter
import com.torbevik.ui.login.LoginActivity
import com.torbevik.ui.login.LoginPresenter
import com.torbevik.ui.main.HelpTutorialPresenter
import com.torbevik.ui.main.MainPresenter
import com.torbevik.ui.offline_exam.ExamForwardSentPresenter
import com.torbevik.ui.online_exam.JoinVisitAlertPresenter
import com.torbevik.ui.online_exam.PrepareForSessionPresenter
import com.torbevik.ui.online_exam.VisitSummaryPresenter
import com.torbevik.ui.online_exam.WaitingRoomPresenter
import com.torbevik.ui.player.PlayerActivity
import com.torbevik.ui.registration.RegistrationPresenter
import com.torbevik.ui.registration.preview.ApproveProfilePreviewPresenter
import com.torbevik.ui.rtc_test.TestConnectionActivity
import com.torbevik.ui.rtc_test.TestConnectionPresenter
import com.torbevik.ui.settings.LanguageSettingsPresenter
import com.torbevik.ui.settings.PersonalSettingsPresenter
import com.torbevik.ui.splash.SplashScreenPresenter
import com.torbevik.ui.widget.CheckupBodyView
import com.torbevik.ui.widget.CheckupUnGuidedBodyView
import com.torbevik.ui.widget.tips.TipsView

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface ActivityComponent {
    /**
     * Each call builds a new FragmentComponent that can read every binding visible here, including
     * the activity-scoped objects cached in this instance.
     */
    fun plus(): FragmentComponent
    /**
     * Builds a ConferenceComponent around the given WebRtcModule instance, so the WebRTC bindings
     * come from that object and everything else resolves through this component; ServiceComponent
     * offers the same entry, so the conference graph can sit under either parent.
     */
    fun extend(module: WebRtcModule): ConferenceComponent

    //region Base
    fun inject(activity: DeviceNotFoundDialog)
    fun inject(activity: DeviceSearchingDialog)
    /**
     * Only the parameter type matters to Dagger here; the parameter name has no effect on what
     * gets injected.
     */
    fun inject(activity: ChangePasswordPresenter)
    fun inject(activity: AmWellVisitFinishedPresenter)

    //endregion
    //region Splash Screen
    fun inject(activity: SplashScreenPresenter)

    //endregion
    //region Presenters
    fun inject(brandingHelper: BrandingHelper)
    fun inject(presenter: MainPresenter)
    fun inject(presenter: CheckupBodyView)
    fun inject(presenter: CheckupUnGuidedBodyView)
    fun inject(presenter: LoginPresenter)
    fun inject(presenter: ForgotPasswordPresenter)
    fun inject(activity: SecureAppCompatActivity)
    fun inject(activity: VisitSummaryPresenter)
    fun inject(presenter: DebugSettingsPresenter)
    fun inject(presenter: ExamForwardSentPresenter)
    fun inject(presenter: SurveyByTokenActivityPresenter)

    fun inject(presenter: PrepareForSessionPresenter)

    fun inject(presenter: LanguageSettingsPresenter)
    fun inject(presenter: AboutPresenter)
    fun inject(presenter: PersonalSettingsPresenter)
    fun inject(presenter: WaitingRoomPresenter)

    //endregion
    //region Device
    fun inject(activity: DevicePairingPresenter)
    fun inject(presenter: DevicePairingQrPresenter)

    //endregion
    //region Fragments
    fun inject(activity: ExamPresenter)
    fun inject(assistanceDialog: AssistanceDialog)
    fun inject(activity: LoginActivity)

    //endregion
    //region Registration
    fun inject(registrationPresenter: RegistrationPresenter)
    fun inject(activity: ApproveProfilePreviewPresenter)

    //endregion
    //region Academy
    fun inject(presenter: AcademySplashPresenter)
    fun inject(presenter: AcademySubstepIntroPresenter)
    fun inject(presenter: AcademySubstepVideoPresenter)
    fun inject(presenter: AcademySubstepPrecheckupPresenter)
    fun inject(presenter: AcademySubstepFeedbackPresenter)
    fun inject(presenter: AcademyCongratsPresenter)
    //endregion

    //region Academy Dialogs
    fun inject(academyContinueDialog: AcademyContinueDialog)
    fun inject(academySkipDialog: AcademySkipDialog)
    fun inject(academyExitDialog: AcademyExitDialog)

    fun inject(presenter: HelpTutorialPresenter)
    //endregion

    //region TestConnection

    fun inject(activity: TestConnectionActivity)

    fun inject(activity: TestConnectionPresenter)

    fun inject(presenter: ExternalExamHomePresenter)
    /**
     * Activities injected directly here can use activity-scoped bindings. They cannot use
     * fragment-scoped or WebRtcModule bindings, which exist only in the child graphs.
     */
    fun inject(activity: PlayerActivity)
    fun inject(biometricSaveCredentialsDialog: BiometricSaveCredentialsDialog)
    fun inject(tipsView: TipsView)
    fun inject(presenter: JoinVisitAlertPresenter)

    fun inject(presenter: ExternalExamPresenter)
    //endregion

    fun inject(fireBaseAnalyticsReporter: FireBaseAnalyticsReporterImpl)
}
