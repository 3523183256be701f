package com.torbevik.di.module

import android.app.Activity
import android.content.Intent
import com.torbevik.generated.Api
import com.torbevik.ui.about.AboutActivity
import com.torbevik.ui.academy.AcademyCongratsActivity
import com.torbevik.ui.academy.AcademySplashActivity
import com.torbevik.ui.academy.AcademySubstepCheckupActivity
import com.torbevik.ui.academy.AcademySubstepFeedbackActivity
import com.torbevik.ui.academy.AcademySubstepIntroActivity
import com.torbevik.ui.academy.AcademySubstepPrecheckupActivity
import com.torbevik.ui.academy.AcademySubstepVideoActivity
import com.torbevik.ui.base.branding.IBrandingDataStore
import com.torbevik.ui.base.dialog.DialogType
import com.torbevik.ui.change_password.ChangePasswordActivity
import com.torbevik.ui.debug.DebugSettingsActivity
import com.torbevik.ui.device_pairing.DevicePairingActivity
import com.torbevik.ui.device_pairing.DevicePairingQrActivity
import com.torbevik.ui.exam.ExamActivity
import com.torbevik.ui.exam.survey.pn_survey.SurveyByTokenActivity
import com.torbevik.ui.external_exam.ExternalExamActivity
import com.torbevik.ui.external_exam.ExternalExamHomeActivity
import com.torbevik.ui.general.NoRestringActivity
import com.torbevik.ui.login.ForgotPasswordActivity
import com.torbevik.ui.login.LoginActivity
import com.torbevik.ui.main.GeneralConsentActivity
import com.torbevik.ui.main.HelpTutorialActivity
import com.torbevik.ui.main.MainActivity
import com.torbevik.ui.main.WhatToDoNextActivity
import com.torbevik.ui.offline_exam.ExamForwardSentActivity
import com.torbevik.ui.online_exam.ConferenceSessionActivity
import com.torbevik.ui.online_exam.VisitSummaryActivity
import com.torbevik.ui.online_exam.WaitingRoomActivity
import com.torbevik.ui.player.PlayerActivity
import com.torbevik.ui.registration.RegistrationActivity
import com.torbevik.ui.router.ActivityActionProcessor
import com.torbevik.ui.router.AlertManager
import com.torbevik.ui.router.AppActionProcessor
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.router.DialogActionProcessor
import com.torbevik.ui.router.IActionProcessor
import com.torbevik.ui.router.IAlertManager
import com.torbevik.ui.router.NativeRunnerProcessor
import com.torbevik.ui.router.SystemActionViewProcessor
import com.torbevik.ui.rtc_test.TestConnectionActivity
import com.torbevik.ui.settings.LanguageSettingsActivity
import com.torbevik.ui.settings.PersonalSettingsActivity
import com.torbevik.ui.splash.SplashScreenActivity
import com.torbevik.utils.RingtoneHelper
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
class RouterModule {
    @Provides
    @IntoSet
    @Singleton
    fun provideActivityActionProcessor(
        activityMap: Map<String, @JvmSuppressWildcards Pair<Class<out Activity>, Array<Int>?>>,
        contextProvider: ContextProvider
    ): IActionProcessor = ActivityActionProcessor(
        activityMap,
        contextProvider
    )

    /**
     * The only processor in this module built without a lookup table; it receives just the
     * ContextProvider, so whichever URLs it accepts are decided inside SystemActionViewProcessor
     * and cannot be changed from this module.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideSystemActionProcessor(
        contextProvider: ContextProvider
    ): IActionProcessor = SystemActionViewProcessor(
        contextProvider
    )

    /**
     * Receives the URL-to-DialogType table and the alert manager from provideAlertManager. Both
     * are singletons, and the alert manager is built from the same table, so the processor and the
     * manager consult one shared map instance and an entry added for one is visible to the other.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideDialogActionProcessor(
        dialogSet: Map<String, @JvmSuppressWildcards DialogType>,
        alertManager: IAlertManager
    ): IActionProcessor = DialogActionProcessor(
        dialogSet,
        alertManager
    )

    /**
     * The native map's lambdas receive the Api instance and the URL parameters. Most of them
     * ignore the parameters.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideNativeRunnerProcessor(
        nativeMap: Map<String, @JvmSuppressWildcards (Api, Map<String, String>) -> Unit>
    ): IActionProcessor = NativeRunnerProcessor(
        nativeMap
    )

    /**
     * Contributes the processor for lambdas that take only the URL parameters and no Api. Its
     * table comes from provideAppMap and is matched through the same wildcard suppression as the
     * other map parameters.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideAppActionProcessor(
        appMap: Map<String, @JvmSuppressWildcards (Map<String, String>) -> Unit>
    ): IActionProcessor = AppActionProcessor(
        appMap
    )

    /**
     * Not contributed to the processor set: it is a plain singleton binding of IAlertManager,
     * which the dialog processor above requests. It gets the same dialog table as that processor,
     * plus the ContextProvider and a RingtoneHelper.
     */
    @Provides
    @Singleton
    fun provideAlertManager(
        dialogSet: Map<String, @JvmSuppressWildcards DialogType>,
        contextProvider: ContextProvider,
        ringtoneHelper: RingtoneHelper
    ): IAlertManager = AlertManager(
        dialogSet,
        contextProvider,
        ringtoneHelper
    )

    /**
     * Builds the table that maps each activity URL to its screen class and to an optional array of
     * Intent flag constants, where null means the entry supplies no flags. Keys are whole strings,
     * so a key with a query part, such as the show_qr one, is a different entry from the same URL
     * without it. mutableMapOf keeps only the last pair when a key repeats.
     */
    @Provides
    @Singleton
    fun provideActivityUrlMap(): MutableMap<String, Pair<Class<out Activity>, Array<Int>?>> {
        // The four local aliases only shorten the entries below, and each holds the platform
        // constant unchanged. How an entry's flags are combined into one Intent is left to
        // ActivityActionProcessor.
        val flagClearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The splash and login entries pair NEW_TASK with CLEAR_TASK because the platform honours
        // CLEAR_TASK only when NEW_TASK is also set. Together they drop the whole existing task
        // and start the screen as its new root.
        val flagNewTask = Intent.FLAG_ACTIVITY_NEW_TASK
        // CLEAR_TOP finishes every activity above an existing instance of the target in the task.
        // With SINGLE_TOP as well, that instance is kept and receives the new Intent. Without it,
        // a target using the standard launch mode is itself finished and recreated.
        val flagClearTop = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // SINGLE_TOP alone, as in the help entry, reuses the target only when it is already at the
        // top of the stack; otherwise a new instance is pushed.
        val flagSingleTop = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Entries group by flag set. Splash and login reset the task, and main and most later
        // entries reuse an existing instance through CLEAR_TOP plus SINGLE_TOP. what_to_do_next,
        // waiting_room and exam_forward_sent use CLEAR_TOP plus NEW_TASK, and null entries such as
        // about or the settings screens add no flags. The two exam?extra_screen keys open
        // ExternalExamActivity, not ExamActivity, and both push survey keys open
        // SurveyByTokenActivity, so in those pairs only the query part of the key tells the
        // entries apart.
        return mutableMapOf(
            "tyto://splash" to Pair(
                SplashScreenActivity::class.java,
                arrayOf(flagClearTask, flagNewTask)
            ),
            "tyto://about" to Pair(AboutActivity::class.java, null),
            "tyto://forgot_password" to Pair(ForgotPasswordActivity::class.java, null),
            "tyto://login" to Pair(LoginActivity::class.java, arrayOf(flagClearTask, flagNewTask)),
            "tyto://main" to Pair(
                MainActivity::class.java,
                arrayOf(flagClearTop, flagSingleTop)
            ),
            "tyto://help" to Pair(
                HelpTutorialActivity::class.java,
                arrayOf(flagSingleTop)
            ),
            "tyto://personal_settings" to Pair(
                PersonalSettingsActivity::class.java,
                null
            ),
            "tyto://language_settings" to Pair(
                LanguageSettingsActivity::class.java,
                null
            ),
            "tyto://what_to_do_next" to Pair(
                WhatToDoNextActivity::class.java,
                arrayOf(flagClearTop, flagNewTask)
            ),
            "tyto://waiting_room" to Pair(
                WaitingRoomActivity::class.java,
                arrayOf(flagClearTop, flagNewTask)
            ),
            "tyto://exam_forward_sent" to Pair(
                ExamForwardSentActivity::class.java,
                arrayOf(flagClearTop, flagNewTask)
            ),
            "tyto://conference_session" to Pair(
                ConferenceSessionActivity::class.java,
                null
            ),
            "tyto://debug_settings" to Pair(
                DebugSettingsActivity::class.java,
                null
            ),
            "tyto://change_password" to Pair(
                ChangePasswordActivity::class.java,
                null
            ),
            "tyto://visit_summary" to Pair(
                VisitSummaryActivity::class.java,
                null
            ),
            "tyto://video_player" to Pair(
                PlayerActivity::class.java,
                null
            ),
            "tyto://pairing_screen" to Pair(
                DevicePairingActivity::class.java,
                null
            ),
            "tyto://test_connection" to Pair(
                TestConnectionActivity::class.java,
                null
            ),
            "tyto://show_qr?forResult=10" to Pair(
                DevicePairingQrActivity::class.java,
                arrayOf(flagClearTop, flagSingleTop)
            ),
            "tyto://exam" to Pair(
                ExamActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),
            "tyto://registration_flow" to Pair(
                RegistrationActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),
            "tyto://no_restring" to Pair(
                NoRestringActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),
            "tyto://external_exam_home" to Pair(
                ExternalExamHomeActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),
            "tyto://external_exam" to Pair(
                ExternalExamActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),
            "tyto://exam?extra_screen=patient_history_home" to Pair(
                ExternalExamActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),

            "tyto://exam?extra_screen=patient_history_visit_status" to Pair(
                ExternalExamActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),
            "tyto://external_exam" to Pair(
                ExternalExamActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),

            // Academy screens
            "tyto://academy_splash" to Pair(
                AcademySplashActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),
            "tyto://academy_substep_intro" to Pair(
                AcademySubstepIntroActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),
            "tyto://academy_substep_video" to Pair(
                AcademySubstepVideoActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),
            "tyto://academy_substep_precheckup" to Pair(
                AcademySubstepPrecheckupActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),
            "tyto://academy_substep_checkup" to Pair(
                AcademySubstepCheckupActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),
            "tyto://academy_substep_feedback" to Pair(
                AcademySubstepFeedbackActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),
            "tyto://academy_congrats" to Pair(
                AcademyCongratsActivity::class.java,
                arrayOf(
                    flagClearTop,
                    flagSingleTop
                )
            ),

            "tyto://push_notification_survey?extra_screen=push_notification_survey_message" to Pair(
                SurveyByTokenActivity::class.java,
                null
            ),

            "tyto://push_notification_survey?extra_screen=push_notification_survey_survey" to Pair(
                SurveyByTokenActivity::class.java,
                null
            ),

            "tyto://flow/navigation/general_consent_screen" to Pair(
                GeneralConsentActivity::class.java,
                arrayOf(flagClearTop, flagSingleTop)
            )
        )
    }

    /**
     * Maps dialog URLs to the DialogType that the dialog processor and the alert manager read.
     * Many different URLs share one type, so the type alone does not identify which URL was
     * opened; only the key does.
     */
    @Provides
    @Singleton
    fun provideDialogUrlSet(): MutableMap<String, DialogType> {
        // Filled through apply on an empty map, which returns that same MutableMap instance. A
        // second assignment to a key would replace its earlier type.
        return mutableMapOf<String, DialogType>().apply {
            // SIMPLE_ERROR is the common pick in this table: it is used by every key except the
            // progress, stop_last, countdown, detailed, web view, button list, device and
            // biometric ones. That includes cancel, help, join and success keys, so the type name
            // does not mean the case is an error.
            this["tyto://general/error"] = DialogType.SIMPLE_ERROR
            this["tyto://start_session/online_session"] = DialogType.SIMPLE_ERROR
            this["tyto://exam/start_exam_dialog"] = DialogType.SIMPLE_ERROR
            this["tyto://waiting_room/cancel"] = DialogType.SIMPLE_ERROR
            this["tyto://clinician_list/empty"] = DialogType.SIMPLE_ERROR
            this["tyto://conference_session/abort"] = DialogType.SIMPLE_ERROR
            this["tyto://conference_session/finish"] = DialogType.SIMPLE_ERROR
            this["tyto://logout"] = DialogType.SIMPLE_ERROR
            this["tyto://waiting_room/join"] = DialogType.SIMPLE_ERROR
            this["tyto://patient_delete"] = DialogType.SIMPLE_ERROR
            this["tyto://general/status"] = DialogType.SIMPLE_ERROR
            // Among the general/ keys, progress, stop_last, the two timers and detailed have their
            // own types, while general/error and general/status share SIMPLE_ERROR.
            this["tyto://general/progress"] = DialogType.SIMPLE_PROGRESS
            this["tyto://general/stop_last"] = DialogType.SIMPLE_STOP_LAST
            // timer and logout_timer both resolve to SIMPLE_COUNTDOWN, so any difference between
            // the two has to come from the URL or its parameters, not from this table.
            this["tyto://general/timer"] = DialogType.SIMPLE_COUNTDOWN
            this["tyto://general/logout_timer"] = DialogType.SIMPLE_COUNTDOWN
            this["tyto://general/detailed"] = DialogType.SIMPLE_DETAILED
            this["tyto://internal_symptoms/skip_dialog"] = DialogType.SIMPLE_ERROR
            this["tyto://post_visit_survey/skip_dialog"] = DialogType.SIMPLE_ERROR
            this["tyto://cancelled_visit_survey/skip_dialog"] = DialogType.SIMPLE_ERROR
            // Three dialog/ keys here and two amwell keys further down map to SIMPLE_WEB_VIEW.
            // This table carries only the type, not which page is loaded.
            this["tyto://dialog/dialog_general_consent"] = DialogType.SIMPLE_WEB_VIEW
            this["tyto://dialog/dialog_medical_disclaimer_web"] = DialogType.SIMPLE_WEB_VIEW
            this["tyto://dialog/dialog_web_view"] = DialogType.SIMPLE_WEB_VIEW
            this["tyto://dialog/dialog_login_or_provider_app"] = DialogType.SIMPLE_ERROR
            // The only SIMPLE_BUTTON_LIST entry in the table.
            this["tyto://offline_reflection/help"] = DialogType.SIMPLE_BUTTON_LIST
            this["tyto://visit/note"] = DialogType.SIMPLE_ERROR
            this["tyto://dialog_controller/dialog"] = DialogType.SIMPLE_ERROR
            this["tyto://td/dialog_connect_td_continue_without_td"] = DialogType.SIMPLE_ERROR
            this["tyto://td/dialog_connect_retry_or_continue_without_td"] = DialogType.SIMPLE_ERROR
            this["tyto://dialog_join_online_while_in_offline"] = DialogType.SIMPLE_ERROR
            this["tyto://dialog_tyto_device_connected_controller"] = DialogType.SIMPLE_ERROR
            this["tyto://dialog_wifi_validation_controller"] = DialogType.SIMPLE_ERROR
            this["tyto://dialog_td_locked_to_other_organization"] = DialogType.SIMPLE_ERROR
            this["tyto://dialog_td_incompatible"] = DialogType.SIMPLE_ERROR
            this["tyto://dialog_check_if_phone_call_running_controller"] = DialogType.SIMPLE_ERROR

            // The two device keys use dedicated types instead of a SIMPLE_ one, each used by no
            // other key here.
            this["tyto://device_not_found"] = DialogType.DIALOG_DEVICE_NOT_FOUND
            this["tyto://device_searching"] = DialogType.DIALOG_DEVICE_SEARCHING

            //Registration
            this["tyto://dialog_registration_flow_preview_controller/cancel"] = DialogType.SIMPLE_ERROR
            this["tyto://dialog_organization_code_help"] = DialogType.SIMPLE_ERROR
            this["tyto://dialog_create_patient_controller_fail"] = DialogType.SIMPLE_ERROR
            this["tyto://dialog_registration_flow_patient_preview_controller/cancel"] = DialogType.SIMPLE_ERROR
            this["tyto://dialog_update_patient_failed"] = DialogType.SIMPLE_ERROR
            this["tyto://dialog_update_user_failed"] = DialogType.SIMPLE_ERROR

            //Billing
            this["tyto://dialog_billing_web_view_controller/error"] = DialogType.SIMPLE_ERROR
            // The billing error and success keys share SIMPLE_ERROR, so the dialog type alone
            // cannot tell the two outcomes apart.
            this["tyto://dialog_billing_web_view_controller/success"] = DialogType.SIMPLE_ERROR

            //AMWELL
            this["tyto://amwell/dialog/dialog_visit_consent"] = DialogType.SIMPLE_WEB_VIEW
            // Web view types are not tied to the dialog/ prefix; these amwell keys use
            // SIMPLE_WEB_VIEW under their own prefix.
            this["tyto://amwell/dialog/dialog_registration_terms"] = DialogType.SIMPLE_WEB_VIEW

            // The remaining amwell keys use SIMPLE_ERROR, including the cancel and visit note
            // ones.
            this["tyto://amwell/dialog/dialog_amwell_init_sdk_error"] = DialogType.SIMPLE_ERROR
            this["tyto://amwell/dialog/dialog_amwell_verify_location"] = DialogType.SIMPLE_ERROR
            this["tyto://amwell/dialog/dialog_amwell_cancel_visit"] = DialogType.SIMPLE_ERROR
            this["tyto://amwell/dialog/dialog_amwell_ask_to_see_visit_note"] = DialogType.SIMPLE_ERROR
            // The only key using DIALOG_BIOMETRIC_SAVE_CREDENTIALS; it follows the amwell group
            // but has no amwell prefix.
            this["tyto://dialog_biometric_save_credentials"] = DialogType.DIALOG_BIOMETRIC_SAVE_CREDENTIALS
        }
    }

    /**
     * Lambdas here get only the URL parameter map, no Api, and are run through AppActionProcessor.
     * Each passes the whole map unchanged to its route call. The declared type returns Unit, so
     * whatever that call yields is dropped.
     */
    @Provides
    @Singleton
    fun provideAppMap(): MutableMap<String, (Map<String, String>) -> Unit> {
        // Same fill-by-apply pattern as the dialog table: assigning a key a second time replaces
        // its lambda, so the last assignment is the one that runs.
        return mutableMapOf<String, (Map<String, String>) -> Unit>().apply {
            // The lambda is only created here. Building the map calls none of the routes; a route
            // runs only when a processor looks its key up and invokes the lambda.
            this["tyto://join_visit_alert_screen"] = { data ->
                JoinVisitAlertRoute(data)
            }
            this["tyto://settings/application_details_settings"] = { data ->
                AppDetailsSettingsRoute(data)
            }
            this["tyto://exit"] = { data ->
                ExitAppRoute(data)
            }
            this["tyto://restart"] = { data ->
                RestartAppRoute(data)
            }
            this["tyto://assistance_dialog"] = { data ->
                LiveAssistanceRoute(data)
            }
            // The whole parameter map is handed on as is. This table checks no keys, so a
            // parameter the caller left out is simply absent from the map the route receives.
            this["tyto://open_external_app"] = { data ->
                ExternalUriRoute(data)
            }
            // These four academy keys have dialog-like names but sit in this parameter-only table,
            // not in the dialog table. No DialogType is assigned to them, and their routes get no
            // Api.
            this["tyto://academy_continue_dialog"] = { data ->
                ContinueAcademyRoute(data)
            }
            this["tyto://academy_exit_dialog"] = { data ->
                ExitAcademyRoute(data)
            }
            this["tyto://academy_skip_dialog"] = { data ->
                SkipAcademyRoute(data)
            }
            this["tyto://academy_td_not_connected_dialog"] = { data ->
                TdDisconnectedAcademyRoute(data)
            }
            this["tyto://dialog_step_registry/action"] = { data ->
                DialogActionRoute(data)
            }
        }
    }

    /**
     * Each entry runs its route with the Api and the URL parameters. brandingDataStore is used
     * only by the support entry.
     */
    @Provides
    @Singleton
    fun provideNativeMap(brandingDataStore: IBrandingDataStore): MutableMap<String, (Api, Map<String, String>) -> Unit> {
        // Every lambda forwards the Api and the parameter map unchanged as two arguments; only the
        // support entry first builds its route from brandingDataStore. Building the map invokes no
        // route, and because entries are plain assignments, a key assigned twice keeps only the
        // last lambda.
        return mutableMapOf<String, (Api, Map<String, String>) -> Unit>().apply {
            this["tyto://login/continue"] = { api, params ->
                ContinueLoginRoute(api, params)
            }
            this["tyto://logout/accept"] = { api, params ->
                LogoutAcceptRoute(api, params)
            }
            this["tyto://waiting_room/join/accept"] = { api, params ->
                WaitingRoomJoinAcceptRoute(api, params)
            }
            this["tyto://conference_session/finish/accept"] = { api, params ->
                ConferenceSessionFinishAcceptRoute(api, params)
            }
            this["tyto://conference_session/abort/accept"] = { api, params ->
                ConferenceSessionAbortAcceptRoute(api, params)
            }
            this["tyto://patient_list/resume_visit/accept"] = { api, params ->
                PatientListResumeVisitAcceptRoute(api, params)
            }
            // The decline key calls PatientsControllerSkipResume, while the matching accept key
            // calls PatientListResumeVisitAcceptRoute. Route names do not follow the key wording,
            // so find a handler by its key string.
            this["tyto://patient_list/resume_visit/decline"] = { api, params ->
                PatientsControllerSkipResume(api, params)
            }
            this["tyto://waiting_room/cancel/accept"] = { api, params ->
                WaitingRoomConfirmCancelVisit(api, params)
            }
            this["tyto://visit_ringer/cancel/accept"] = { api, params ->
                CancelJoinVisitAlert(api, params)
            }
            this["tyto://waiting_room/cancel/finish"] = { api, params ->
                FinishCancelVisitRoute(api, params)
            }
            this["tyto://online_session/abort"] = { api, params ->
                OnlineSessionAbortRoute(api, params)
            }
            this["tyto://online_session/join"] = { api, params ->
                OnlineSessionJoinRoute(api, params)
            }
            // start_session, start_session/offline and start_session/go_back are three independent
            // keys. A URL with a new suffix under start_session finds no entry in this map unless
            // it is added here.
            this["tyto://start_session"] = { api, params ->
                StartSessionRoute(api, params)
            }
            this["tyto://start_session/offline"] = { api, params ->
                StartSessionOfflineRoute(api, params)
            }
            this["tyto://start_session/go_back"] = { api, params ->
                StartSessionGoBackRoute(api, params)
            }
            this["tyto://main_screen_with_clear_state"] = { api, params ->
                MainScreenWithClearStateRoute(api, params)
            }
            this["tyto://start_session/online_session/see_doctor"] = { api, params ->
                StartSessionOnlineSessionSeeDoctorRoute(api, params)
            }
            // The resume_visit keys come in four: accept and decline under both
            // start_session/online_session and what_to_do/online_session, each with its own route.
            this["tyto://start_session/online_session/resume_visit/accept"] = { api, params ->
                StartSessionOnlineSessionResumeVisitAcceptRoute(api, params)
            }
            this["tyto://what_to_do/online_session/resume_visit/accept"] = { api, params ->
                WhatToDoOnlineSessionResumeVisitAcceptRoute(api, params)
            }
            this["tyto://start_session/online_session/resume_visit/decline"] = { api, params ->
                StartSessionOnlineSessionResumeVisitDeclineRoute(api, params)
            }
            this["tyto://what_to_do/online_session/resume_visit/decline"] = { api, params ->
                WhatToDoOnlineSessionResumeVisitDeclineRoute(api, params)
            }
            // device_pairing has accept, decline, confirm/accept and show_retry keys. The
            // pairing_screen keys that follow use a prefix that also names DevicePairingActivity
            // in the activity table, as a separate string.
            this["tyto://device_pairing/accept"] = { api, params ->
                DevicePairingAcceptRoute(api, params)
            }
            this["tyto://device_pairing/decline"] = { api, params ->
                DevicePairingDeclineRoute(api, params)
            }
            this["tyto://device_pairing/confirm/accept"] = { api, params ->
                DevicePairingConfirmAcceptRoute(api, params)
            }
            this["tyto://pairing_screen/show_td_connection"] = { api, params ->
                PairingScreenShowTdConnectionRoute(api, params)
            }
            this["tyto://pairing_screen/close_td_connection"] = { api, params ->
                PairingScreenCloseTdConnectionRoute(api, params)
            }
            this["tyto://pairing_screen/show_td_connection_detailed"] = { api, params ->
                PairingScreenShowTdConnectionDetailedRoute(api, params)
            }
            this["tyto://device_pairing/show_retry"] = { api, params ->
                DevicePairingShowRetryRoute(api, params)
            }
            this["tyto://pairing_screen/retry_paring"] = { api, params ->
                PairingScreenRetryPairingRoute(api, params)
            }
            this["tyto://request_permition"] = { api, params ->
                RequestPermissionRoute(api, params)
            }
            this["tyto://request_push_notification_permition"] = { api, params ->
                RequestPushNotificationPermissionRoute(api, params)
            }
            this["tyto://go_back"] = { api, params ->
                GoBackRoute(api, params)
            }
            this["tyto://online_session/wait_connection"] = { api, params ->
                OnlineSessionWaitConnectionRoute(api, params)
            }
            this["tyto://internet/connection_changed"] = { api, params ->
                InternetConnectionChangedRoute(api, params)
            }
            this["tyto://general/dismiss"] = { api, params ->
                GeneralDismissRoute(api, params)
            }
            this["tyto://general/clear"] = { api, params ->
                GeneralClearRoute(api, params)
            }
            this["tyto://practice_mode/start"] = { api, params ->
                PracticeModeStartRoute(api, params)
            }
            this["tyto://online_support_dialog_ok"] = { api, params ->
                OnlineSupportDialogOkRoute(api, params)
            }
            this["tyto://online_support_dialog_cancel"] = { api, params ->
                OnlineSupportDialogCancelRoute(api, params)
            }
            // The three exam_prepare variants, online, online_support and offline, and
            // exam_patient_history each call a separate route with the same two arguments.
            this["tyto://exam_prepare_online"] = { api, params ->
                ExamPrepareOnlineRoute(api, params)
            }
            this["tyto://exam_prepare_online_support"] = { api, params ->
                ExamPrepareOnlineSupportRoute(api, params)
            }
            this["tyto://exam_prepare_offline"] = { api, params ->
                ExamPrepareOfflineRoute(api, params)
            }
            this["tyto://exam_patient_history"] = { api, params ->
                ExamPatientHistoryRoute(api, params)
            }
            this["tyto://registration_start"] = { api, params ->
                RegistrationStartRoute(api, params)
            }
            this["tyto://flow/clinician/go_back"] = { api, params ->
                FlowClinicianGoBackRoute(api, params)
            }
            this["tyto://internal_symptoms/skip"] = { api, params ->
                InternalSymptomsSkipRoute(api, params)
            }
            this["tyto://post_visit_survey/skip"] = { api, params ->
                PostVisitSurveySkipRoute(api, params)
            }
            this["tyto://cancelled_visit_survey/skip"] = { api, params ->
                CancelledVisitSurveySkipRoute(api, params)
            }
            this["tyto://create_online_visit/choose_clinician"] = { api, params ->
                CreateOnlineVisitChooseClinicianRoute(api, params)
            }
            this["tyto://create_online_visit/discard"] = { api, params ->
                CreateOnlineVisitDiscardRoute(api, params)
            }
            this["tyto://create_online_visit/back"] = { api, params ->
                CreateOnlineVisitBackRoute(api, params)
            }
            // Academy keys in this map take the Api, while the academy dialog keys such as
            // academy_exit_dialog live in the app map and receive only the parameters.
            this["tyto://academy_controller"] = { api, params ->
                AcademyControllerRoute(api, params)
            }
            this["tyto://academy_move_back"] = { api, params ->
                AcademyMoveBackRoute(api, params)
            }
            this["tyto://academy_move_forward"] = { api, params ->
                AcademyMoveForwardRoute(api, params)
            }
            this["tyto://academy_skip_step"] = { api, params ->
                AcademySkipStepRoute(api, params)
            }
            // The online exam variant has only an ok key, while the offline variant has yes and no
            // keys, each with its own route.
            this["tyto://academy_online_exam_is_active_dialog_ok"] = { api, params ->
                AcademyOnlineExamIsActiveDialogOkRoute(api, params)
            }
            this["tyto://academy_offline_exam_is_active_dialog_yes"] = { api, params ->
                AcademyOfflineExamIsActiveDialogYesRoute(api, params)
            }
            this["tyto://academy_offline_exam_is_active_dialog_no"] = { api, params ->
                AcademyOfflineExamIsActiveDialogNoRoute(api, params)
            }
            // Both permission controllers, the general one and the push notification one, have
            // separate back and next keys.
            this["tyto://flow/navigation/request_permissions_controller_back"] = { api, params ->
                FlowNavigationRequestPermissionsControllerBackRoute(api, params)
            }
            this["tyto://flow/navigation/request_permissions_controller_next"] = { api, params ->
                FlowNavigationRequestPermissionsControllerNextRoute(api, params)
            }
            this["tyto://flow/navigation/request_push_notifications_permissions_controller_back"] = { api, params ->
                FlowNavigationRequestPushNotificationsPermissionsControllerBackRoute(api, params)
            }
            this["tyto://flow/navigation/request_push_notifications_permissions_controller_next"] = { api, params ->
                FlowNavigationRequestPushNotificationsPermissionsControllerNextRoute(api, params)
            }
            this["tyto://flow/navigation/general_consent_controller_next"] = { api, params ->
                GeneralConsentNext(api, params)
            }
            this["tyto://flow/navigation/general_consent_controller_back"] = { api, params ->
                GeneralConsentBack(api, params)
            }
            this["tyto://flow/navigation/general_consent_controller_discard"] = { api, params ->
                GeneralConsentDiscard(api, params)
            }
            // join_active_visit_confirmation has three outcome keys: next, discard, and
            // discard_and_abort_visit.
            this["tyto://flow/navigation/join_active_visit_confirmation_controller_next"] = { api, params ->
                JoinActiveVisitConfirmationNext(api, params)
            }

            this["tyto://flow/navigation/join_active_visit_confirmation_controller_discard"] = { api, params ->
                JoinActiveVisitConfirmationDiscard(api, params)
            }

            this["tyto://flow/navigation/join_active_visit_confirmation_controller_discard_and_abort_visit"] = { api, params ->
                JoinActiveVisitConfirmationDiscardAndAbort(api, params)
            }

            this["tyto://flow/navigation/show_visit_note_controller_next"] = { api, params ->
                AskToShowNewNoteNext(api, params)
            }

            // The back key of show_visit_note_controller calls AskToShowNewNoteSkip, so the key
            // suffix and the route name differ.
            this["tyto://flow/navigation/show_visit_note_controller_back"] = { api, params ->
                AskToShowNewNoteSkip(api, params)
            }

            // The three offline_exam keys, external_only, connect_to_tyto and no_td_cancel, call
            // the ShowCreateOfflineExternalExam routes ending in ExternalOnly, GoToQr and Back.
            this["tyto://flow/navigation/offline_exam_external_only"] = { api, params ->
                ShowCreateOfflineExternalExamExternalOnly(api, params)
            }

            this["tyto://flow/navigation/offline_exam_connect_to_tyto"] = { api, params ->
                ShowCreateOfflineExternalExamGoToQr(api, params)
            }

            this["tyto://flow/navigation/offline_exam_no_td_cancel"] = { api, params ->
                ShowCreateOfflineExternalExamBack(api, params)
            }

            this["tyto://exam_refection/connectionToTdLost"] = { api, params ->
                OfflineExamConnectionLostAlertPressed(api, params)
            }

            this["tyto://waiting_room/handle_visit_cancel"] = { api, params ->
                WaitingRoomVisitCancel(api, params)
            }

            // The four wait_for_step_complete keys use camelCase suffixes. String keys compare
            // case-sensitively, so a caller must send them with exactly this casing.
            this["tyto://wait_for_step_complete/continue"] = { api, params ->
                ValidateContinueSelected(api, params)
            }

            this["tyto://wait_for_step_complete/continueWaiting"] = { api, params ->
                ValidateKeepWaitingSelected(api, params)
            }

            this["tyto://wait_for_step_complete/tryAgainUploadGeneralImpression"] = { api, params ->
                ValidateRetryUploadGeneralImpression(api, params)
            }

            this["tyto://wait_for_step_complete/continueWithoutVideo"] = { api, params ->
                ValidateContinueWithoutGeneralImpression(api, params)
            }

            // The whole parameter map goes to the dialog controller.
            this["tyto://dialog_controller/handle_action"] = { api, params ->
                DialogHandleAction(api, params)
            }

            this["tyto://offline_reflection/cancel_help"] = { api, params ->
                OfflineExamCancelHelp(api, params)
            }

            // These two keys name the accept or decline outcome twice, in the controller part and
            // again after /offline/, and a caller must send them in exactly this form to match.
            this["tyto://flow/check_if_offline_exam_is_in_progress_or_try_to_join_online_controller_accept/offline/accept"] = { api, params ->
                CheckOfflineExamAccept(api, params)
            }

            this["tyto://flow/check_if_offline_exam_is_in_progress_or_try_to_join_online_controller_decline/offline/decline"] = { api, params ->
                CheckOfflineExamDecline(api, params)
            }

            this["tyto://academy_exit_and_continue_to_online_visit"] = { api, params ->
                ExitAndContinueToOnlineVisit(api, params)
            }

            this["tyto://flow/wifi_validation_controller/cancel"] = { api, params ->
                CancelWifiValidation(api, params)
            }

            this["tyto://attachments/discardExam"] = { api, params ->
                DiscardAttachmentsNavigation(api, params)
            }
            //skip image
            this["tyto://flow/navigation/request_permissions_generalImpression_skip"] = { api, params ->
                SkipStartGeneralImpressionNavigation(api, params)
            }

            this["tyto://reset_td_incompatible_message"] = { api, params ->
                ResetTdIncompatibleMessage(api, params)
            }

            this["tyto://reset_td_locked_to_other_org_message"] = { api, params ->
                ResetTdLockedToOtherOrgMessage(api, params)
            }

            this["tyto://failed_to_create_offline_exam_alret_pressed"] = { api, params ->
                FailedToCreateOfflineExamAlertPressed(api, params)
            }

            this["tyto://check_if_phone_call_running_controller/discard"] = { api, params ->
                DiscardCheckPhoneCallNavigation(api, params)
            }

            this["tyto://check_if_phone_call_running_controller/retry"] = { api, params ->
                RetryCheckPhoneCall(api, params)
            }


            //REGISTRATION
            this["tyto://flow/navigation/sign_up_controller/back"] = { api, params ->
                SignUpBack(api, params)
            }

            // In the registration group, sign_up has back and next keys, both preview controllers
            // have discard keys, and create_patient_step has back.
            this["tyto://flow/navigation/sign_up_controller/next"] = { api, params ->
                SignUpNext(api, params)
            }

            this["tyto://flow/navigation/registration_flow_preview_controller/discard"] = { api, params ->
                DiscardProfilePreviewNavigation(api, params)
            }

            this["tyto://flow/navigation/create_patient_step_controller/back"] = { api, params ->
                BackCreatePatient(api, params)
            }

            this["tyto://flow/navigation/registration_flow_patient_preview_controller/discard"] = { api, params ->
                DiscardPatientProfilePreviewNavigation(api, params)
            }

            // These failed_ok keys share controller words with the dialog table's
            // dialog_update_patient_failed and dialog_update_user_failed keys, but nothing in this
            // module links the two tables.
            this["tyto://update_patient_controller/failed_ok"] = { api, params ->
                UpdatePatientFailedOk(api, params)
            }

            this["tyto://update_user_controller/failed_ok"] = { api, params ->
                UpdateUserFailedOk(api, params)
            }

            this["tyto://patient_preview_controller/delete/ok"] = { api, params ->
                DeletePatientRoute(api, params)
            }

            this["tyto://exam_forward_sent_flow_controller_dialog_close"] = { api, params ->
                CloseAreYouSureRoute(api, params)
            }

            this["tyto://exam_forward_sent_flow_controller_dialog_call_provider"] = { api, params ->
                LaunchCallRoute(api, params)
            }

            this["tyto://rate_app"] = { api, params ->
                RateApplicationRoute(api, params)
            }

            this["tyto://welcome_exclusive_state/image/fail"] = { api, params ->
                WelcomeImageFailRoute(api, params)
            }

            this["tyto://welcome_exclusive_state/image/success"] = { api, params ->
                WelcomeExclusiveStateImageSuccessRoute(api, params)
            }

            // billing_web_view_controller has back, next and exit_to_main keys. The dialog table's
            // billing error and success keys are separate strings.
            this["tyto://billing_web_view_controller/back"] = { api, params ->
                BillingWebViewControllerBackRoute(api, params)
            }
            this["tyto://billing_web_view_controller/next"] = { api, params ->
                BillingWebViewControllerNextRoute(api, params)
            }
            this["tyto://billing_web_view_controller/exit_to_main"] = { api, params ->
                BillingWebViewControllerExitToMainRoute(api, params)
            }

            // Copies the settings controller's support data into the branding data store.
            this["tyto://update_settings/support"] = { api, params ->
                UpdateSettingsSupportRoute(brandingDataStore)(api, params)
            }

            this["tyto://welcome_exclusive_state/image/fail"] = { api, params ->
                WelcomeExclusiveStateImageFailRoute(api, params)
            }
            // The billing prepayment image has only a success key in this map.
            this["tyto://billing_pre_payment_controller/image/success"] = { api, params ->
                BillingPrePaymentControllerImageSuccessRoute(api, params)
            }
            // The braces are literal characters of this key. Nothing in this method replaces
            // {general_text_overrides} with a value, so a lookup matches only a string that
            // contains them as written.
            this["tyto://update_settings/generalTexts/{general_text_overrides}"] = { api, params ->
                UpdateSettingsGeneralTextsRoute(api, params)
            }

            // Same literal-brace form as the generalTexts key above.
            this["tyto://update_settings/organizationTexts/{organization_text_overrides}"] = { api, params ->
                UpdateSettingsOrganizationTextsRoute(api, params)
            }

            // Abort in the state chooser discards its navigation.
            this["tyto://registration_flow/chooseState/abort"] = { api, params ->
                RegistrationFlowChooseStateAbortRoute(api, params)
            }
        }
    }
}
