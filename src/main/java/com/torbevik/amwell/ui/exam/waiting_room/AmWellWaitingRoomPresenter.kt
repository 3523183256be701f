/*
 * Runs the patient side of a telehealth waiting room. It starts a visit through the visit manager
 * and keeps a keep-alive timer firing while the call is pending or active. Each response of the
 * visit stream either updates the queue position, launches the call intent, or tears the screen
 * down and shows an end-of-visit dialog. Lifecycle and app foreground changes are reported to the
 * platform controller as encounter events keyed by the visit's sourceId. The start-visit
 * subscription and the timer live in the companion object, so they are shared across presenter
 * instances and must be stopped explicitly. A decline-and-transfer end reason leads to a transfer
 * prompt that may replace the visit and restart the flow.
 */
package com.torbevik.amwell.ui.exam.waiting_room

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.ImageView

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.provider.Provider
import com.taldavo.sdk.entity.provider.ProviderInfo
import com.taldavo.sdk.entity.visit.ChatItem
import com.taldavo.sdk.entity.visit.ChatReport
import com.taldavo.sdk.entity.visit.Visit
import com.taldavo.sdk.entity.visit.VisitContext
import com.taldavo.sdk.manager.helper.SdkImageLoader
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.DialogStepAction
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager
import com.torbevik.amwell.core.managers.AmWellVisitManager
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.data.RxBus
import com.torbevik.firebase.removeNotification
import com.torbevik.firebase.show
import com.torbevik.generated.AmWellWaitingRoomController
import com.torbevik.generated.PlatformController
import com.torbevik.generated.SurveyType
import com.torbevik.localization.LocalizationHelper
import com.torbevik.logs.TytoLogger.Companion.d
import com.torbevik.logs.TytoLogger.Companion.i
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.ActivityContextResolver
import com.torbevik.ui.router.ActivityMonitor
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.FileUtil

import io.reactivex.disposables.Disposable

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

/**
 * All view calls go through the nullable view, so they are skipped while no view is attached.
 */
class AmWellWaitingRoomPresenter : BasePlatformPresenter<AmWellWaitingRoomPresenter.View>() {

    /**
     * updatePatientsAhead receives the queue position while waiting and -1 once the call starts.
     */
    interface View {
        fun context(): Context?
        fun display(provider: Provider)
        fun setStatus(status: String)
        fun updatePatientsAhead(count: Int)
        fun launchIntent(intent: Intent)
        fun enableCancelButton(enable: Boolean)
        fun updateChat(items: List<ChatItem>, updateIcon: Boolean)
        fun hideAllViews()
    }

    @Inject
    lateinit var amWellVisitManager: AmWellVisitManager
    @Inject
    lateinit var amWellPracticeProviderManager: AmWellPracticeProviderManager
    @Inject
    lateinit var contextProvider: ContextProvider
    @Inject
    lateinit var activityMonitor: ActivityMonitor
    @Inject
    lateinit var dispatcher: IActionDispatcher
    @Inject
    lateinit var controller: AmWellWaitingRoomController

    /**
     * Restored from the flow model under this key; showVisitTransferAlert writes a replacement
     * visit back under the same key. Most methods that use the visit manager assert it is
     * non-null.
     */
    @SerializedKey("AmWellFlowModelKeys_amwell_visit")
    internal var visit: Visit? = null

    /**
     * Paired with visit. After an accepted transfer, a non-null value hands the flow to the
     * controller's visit transfer step instead of restarting here.
     */
    @SerializedKey("AmWellFlowModelKeys_amwell_visit_context")
    internal var visitContext: VisitContext? = null

    /**
     * Last chat report returned by a successful sendMessage.
     */
    private var chatReport: ChatReport? = null
    /**
     * Becomes true on the first response carrying a call intent. It stops the call from being
     * launched twice, makes later start failures be only logged, and chooses ACTIVE over PENDING
     * in background/foreground encounter updates.
     */
    private var visitHasStarted: Boolean = false

    override fun platformController(): PlatformController? {
        return controller.platformController()
    }

    /**
     * Logs entry and shows the assigned provider if a visit is set. It then starts the visit
     * before subscribing to app state changes.
     */
    override fun onTakeView(view: View) {
        super.onTakeView(view)
        i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellWaitingRoom enter")
        logEnteredWaitingRoom()
        visit?.let {
            view.display(it.assignedProvider)
        }
        startVisit()

        // subscribe to AppStateChanged
        val appStateChangedListenDisposable = RxBus.listen(ActivityContextResolver.AppStateChanged::class.java).subscribe { changed ->
            d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellWaitingRoomPresenter.kt:onTakeView() AppStateChanged-" + changed.inBackground)
            // Each app background/foreground switch is reported for the current visit; nothing is
            // sent without a visit or a sourceId. Example: the app goes to background after the
            // provider joined, giving status "ACTIVE" and move "background".
            visit?.let {
                val sourceId = it.sourceId ?: return@subscribe
                val encounterStatus = if (visitHasStarted) "ACTIVE" else "PENDING"
                val encounterMoveAction = if (changed.inBackground) ENCOUNTER_MOVE_BACKGROUND else ENCOUNTER_MOVE_FOREGROUND
                platformController()?.updateAmWellEncounter(sourceId, encounterStatus, ENCOUNTER_ACTION, encounterMoveAction, "")
            }
        }

        // Registered with the base presenter's disposables so the app state subscription ends with
        // them.
        addDisposable(appStateChangedListenDisposable)
    }

    /**
     * Returns a function that builds a loader for a given provider and image view, always at the
     * "EXTRA_EXTRA_LARGE" size.
     */
    fun imageLoader(): (providerInfo: ProviderInfo, imageView: ImageView) -> SdkImageLoader.Builder{
        return { providerInfo, imageView ->
            amWellPracticeProviderManager.imageLoader(providerInfo, imageView, "EXTRA_EXTRA_LARGE")
        }
    }

    /**
     * Requires visit to be set; the non-null assertions throw otherwise. It is called again after
     * an accepted transfer to start the new visit.
     */
    internal fun startVisit() {
        i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellWaitingRoom startVisit")
        // Drops any earlier start-visit subscription held in the companion before a new one
        // replaces it.
        disposeStartVisitCallback()
        // Marks a call in progress and starts keep-alive pings before subscribing. Both are undone
        // on a start failure before the call began and on a non-transfer visit end.
        controller.setAmwellCallState(true)
        startKeepAliveTimer()
        // The manager emits a stream of responses; the intent for the visit-finished activity is
        // handed to it up front.
        startVisitCallback = amWellVisitManager.startVisit(visit!!, visit!!.consumer.address, Intent(view?.context(), AmWellVisitFinishedActivity::class.java)).subscribe({
            if (it.isSuccess) {
                i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellWaitingRoom startVisit success")
                // Fields are checked in this order and only the first non-null one is acted on. So
                // a response with both an intent and a place in line only starts the call.
                if (it.intent != null) {
                    // Only the first call intent is launched.
                    if (!visitHasStarted) {
                        visitHasStarted = true
                        startCall(it.intent!!, joinVisitNotificationId)
                    }
                } else if (it.chatReport != null) {
                    // chat reports are not handled while waiting
                } else if (it.visitEndReason != null && it.visitEndReason.isNotEmpty()) {
                    // The end reason must be non-empty; an empty string falls through to the
                    // placeInLine check.
                    handleVisitEnded(it.visitEndReason!!, joinVisitNotificationId)
                } else if (it.placeInLine != null) {
                    view?.updatePatientsAhead(it.placeInLine)
                } else if (it.throwable != null) {
                }
            } else {
                i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellWaitingRoom startVisit fail " + (it.error?.sdkErrorReason ?: ""))
                // Once the call has started, failures are only logged.
                if (!visitHasStarted) {
                    controller.setAmwellCallState(false)
                    // Credit card reasons get the fixed code 706 dialog. Every other reason gets
                    // the generic dialog with the SDK reason as its code, or an empty code when no
                    // reason is given.
                    if (isCreditCardError(it.error?.sdkErrorReason)) {
                        showCreditCardErrorMsg()
                    } else {
                        val reason = it.error?.sdkErrorReason ?: ""
                        disposeStartVisitCallback()
                        stopKeepAliveTimer()
                        val errorBuilder = DialogUrlBuilder("tyto://general/status") {
                            message(R.string.AMWELL_GENERIC_ERROR_MSG_WITH_CODE, reason)
                            parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
                        }
                        // Dismissing the error dialog moves the flow on with next().
                        dialogRegistry.show(errorBuilder) {
                            next()
                        }
                    }
                }
            }
        })
    }

    /**
     * Exact, case-sensitive match against six SDK reason strings; null gives false.
     */
    private fun isCreditCardError(error: String?): Boolean {
        return error == "CREDIT_CARD_DECLINED_ERROR" || error == "CREDIT_CARD_INCORRECT_CVV" ||
               error == "CREDIT_CARD_VALIDATION_ERROR" || error == "CREDIT_CARD_INVALID_ZIP" ||
               error == "CREDIT_CARD_MISSING" || error == "CREDIT_CARD_RESIDENCY_CHECK_FAILED"
    }

    /**
     * Runs once per visit, when the first call intent arrives. It reports the provider joining,
     * notifies the controller and clears the queue count. It then posts a notification if the app
     * is in the background, sets a status text by modality, and finally launches the call.
     */
    private fun startCall(intent: Intent, mId: Int) {
        i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellWaitingRoom startCall")
        logProviderEnteredVisit()
        controller.videoWithDoctorStarted()
        view?.updatePatientsAhead(-1)
        showNotificationIfNeeded(intent, mId)
        // Only the "PHONE" modality gets the phone-call status; any other or missing modality gets
        // the online meeting title.
        val phoneCall = visit?.modality?.modalityType == "PHONE"
        if (phoneCall) {
            view?.setStatus(contextProvider.getContext()!!.getString(R.string.WAITING_ROOM_PHONE_CALL_VISIT_STARTED))
        } else {
            view?.setStatus(contextProvider.getContext()!!.getString(R.string.EXAM_CHECK_IF_OFFLINE_EXAM_IN_PROGRESS_ONLINE_MEETING_TITLE))
        }
        view?.launchIntent(intent)
    }

    private fun showNotificationIfNeeded(intent: Intent, mId: Int) {
        // In the foreground the call launches directly, so no notification is posted.
        if (!activityMonitor.isAppInBackground()) {
            return
        }

        d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellWaitingRoomPresenter::showNotificationIfNeeded")
        val notificationSoundUri = FileUtil.getResourceUri(R.raw.notification_sound)
        // Tapping the notification opens the call intent and dismisses the notification.
        // handleVisitEnded uses the same id to remove it.
        val mBuilder = NotificationCompat.Builder(contextProvider.getContext(), "tyto_notification_channel_id")
                .setContentTitle(contextProvider.getContext()!!.getString(R.string.EXAM_CHECK_IF_OFFLINE_EXAM_IN_PROGRESS_ONLINE_MEETING_TITLE))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(notificationSoundUri)
                .setSmallIcon(R.drawable.ic_notifications_white_24dp)
                .setColor(ContextCompat.getColor(contextProvider.getContext(), R.color.colorPrimary))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(contextProvider.getContext(), 0, intent, 0))
                .build()
        val notificationManager = contextProvider.getContext()!!.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.show(mId, mBuilder)
    }

    /**
     * Asks for confirmation first; only a positive choice logs the abort and calls the manager.
     */
    fun cancelVisit() {
        i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellWaitingRoom cancelVisit")
        val builder = DialogUrlBuilder("tyto://amwell/dialog/dialog_amwell_cancel_visit") {
            title(R.string.CANCEL_MEETING_ARE_YOU_SURE)
            parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_YES).toString())
            parameter("negative_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_NO).toString())
        }
        dialogRegistry.show(builder) {
            if (it == DialogStepAction.POSITIVE) {
                // YES
                logAmWellCancelVisit()
                // The button and progress are restored only on failure; the success branch just
                // logs.
                view?.enableCancelButton(false)
                showProgress(dispatcher)
                amWellVisitManager.cancelVisit(visit!!).subscribe {
                    if (!it.isSuccess) {
                        i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellWaitingRoom cancelVisit failed 707")
                        view?.enableCancelButton(true)
                        hideProgress(dispatcher)
                        val failedBuilder = DialogUrlBuilder("tyto://general/status") {
                            message(R.string.AMWELL_GENERIC_ERROR_MSG_WITH_CODE, "707")
                            parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
                        }
                        // The cancel-visit survey is shown after the 707 error dialog is
                        // dismissed.
                        dialogRegistry.show(failedBuilder) {
                            controller.showSurvey(SurveyType.SURVEY_CANCEL_VISIT)
                        }
                    } else {
                        i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellWaitingRoom cancelVisit success")
                    }
                }
            }
        }
    }

    /**
     * Each encounter log helper sends one updateAmWellEncounter call for the current visit. It
     * returns without sending when there is no visit or no sourceId, because that return exits the
     * whole helper.
     */
    private fun logEnteredWaitingRoom() {
        visit?.let {
            val sourceId = it.sourceId ?: return
            val encounterStatus = "PENDING"
            val encounterAction = ENTER_WAITING_ROOM
            val encounterMoveAction = "COMPLETE"
            platformController()?.updateAmWellEncounter(sourceId, encounterStatus, encounterAction, encounterMoveAction, "")
        }
    }

    /**
     * Reports the cancel as status "ENDED" with move "ABORT".
     */
    internal fun logAmWellCancelVisit() {
        visit?.let {
            val sourceId = it.sourceId ?: return
            val encounterMoveAction = ENCOUNTER_ABORT
            val encounterStatus = "ENDED"
            platformController()?.updateAmWellEncounter(sourceId, encounterStatus, ENCOUNTER_STATUS_ACTION, encounterMoveAction, "")
        }
    }

    private fun logProviderEnteredVisit() {
        visit?.let {
            val sourceId = it.sourceId ?: return
            val encounterStatus = "ACTIVE"
            val encounterAction = ENCOUNTER_ACTION
            val encounterMoveAction = PROVIDER_JOINED
            platformController()?.updateAmWellEncounter(sourceId, encounterStatus, encounterAction, encounterMoveAction, "")
        }
    }

    private fun logVisitEnded(visitEndReason: String) {
        // Empty end reasons are not reported.
        if (visitEndReason.isEmpty()) return
        visit?.let {
            val sourceId = it.sourceId ?: return
            val encounterStatus = "ENDED"
            val encounterAction = WAITING_ROOM_ENDED
            val encounterMoveAction = "COMPLETE"
            platformController()?.updateAmWellEncounter(sourceId, encounterStatus, encounterAction, encounterMoveAction, visitEndReason)
        }
    }

    /**
     * Stops the start-visit subscription and keep-alive before showing the 706 dialog, then moves
     * the flow on when it is dismissed.
     */
    private fun showCreditCardErrorMsg() {
        disposeStartVisitCallback()
        stopKeepAliveTimer()

        val builder = DialogUrlBuilder("tyto://general/status") {
            message(R.string.AMWELL_GENERIC_ERROR_MSG_WITH_CODE, "706")
            parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())

        }

        dialogRegistry.show(builder) {
            next()
        }
    }

    /**
     * Maps an SDK end reason to a localized message, and several reasons share one message. For
     * example, "MEMBER_DISCONNECT_PRE_THRESHOLD" and "MEMBER_FORCED_DISCONNECT" both give the
     * consumer-disconnect text. Any unlisted reason gets the unknown text.
     */
    private fun messageForEndReason(endReason: String): String {
        val messageResId = when(endReason) {
            "PROVIDER_END" -> {
                R.string.AMWELL_VISITEND_providerEnded
            }
            "MEMBER_END" -> {
                R.string.AMWELL_VISITEND_consumerEnded
            }
            "MEMBER_CANCEL" -> {
                R.string.AMWELL_VISITEND_consumerCancel
            }
            "PROVIDER_BAIL" -> {
                R.string.AMWELL_VISITEND_providerCancel
            }
            "PROVIDER_DISCONNECT" -> {
                R.string.AMWELL_VISITEND_providerDisconnected
            }
            "MEMBER_FORCED_DISCONNECT", "MEMBER_DISCONNECT_POST_THRESHOLD", "MEMBER_DISCONNECT_PRE_THRESHOLD" -> {
                R.string.AMWELL_VISITEND_consumerDisconnect
            }
            "ASSISTANT_DECLINE_AND_TRANSFER", "PROVIDER_DECLINE_AND_TRANSFER" -> {
                R.string.AMWELL_VISITEND_providerDeclinedAndTransferDeclined
            }
            "ASSISTANT_DECLINE", "PROVIDER_DECLINE" -> {
                R.string.AMWELL_VISITEND_providerDeclined
            }
            "PROVIDER_LOGOUT" -> {
                R.string.AMWELL_VISITEND_providerUnavailable
            }
            "ENGAGEMENT_EXPIRED" -> {
                R.string.AMWELL_VISITEND_visitExpired
            }
            else -> {
                R.string.AMWELL_VISITEND_unknown
            }
        }
        return contextProvider.getContext()!!.getString(messageResId)
    }

    /**
     * Only provider or member ends get the post-visit survey, and only "MEMBER_CANCEL" gets the
     * cancel survey. For example, "ENGAGEMENT_EXPIRED" maps to SURVEY_NONE.
     */
    private fun getSurveyType(endReason: String): SurveyType {
        return when (endReason) {
            "PROVIDER_END", "MEMBER_END" -> {
                SurveyType.SURVEY_POST_VISIT
            }
            "MEMBER_CANCEL" -> {
                SurveyType.SURVEY_CANCEL_VISIT
            }
            else -> {
                SurveyType.SURVEY_NONE
            }
        }
    }

    /**
     * Logs the end and clears the join notification and progress in every case; the rest of the
     * teardown depends on the reason.
     */
    private fun handleVisitEnded(endReason: String, mId: Int) {
        i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellWaitingRoom handleVisitEnded")

        logVisitEnded(endReason)

        val notificationManager = contextProvider.getContext()!!.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.removeNotification(mId)
        hideProgress(dispatcher)
        // A decline-and-transfer with a visit present returns early. The call state, start-visit
        // subscription and keep-alive timer stay running while the transfer prompt is shown.
        if (endReason in arrayOf("ASSISTANT_DECLINE_AND_TRANSFER", "PROVIDER_DECLINE_AND_TRANSFER")) {
            visit?.let {
                showVisitTransferAlert(it)
                return
            }
        }
        controller.setAmwellCallState(false)

        disposeStartVisitCallback()
        stopKeepAliveTimer()
        // Views are hidden before the end dialog appears.
        view?.hideAllViews()

        val dialogUrl = DialogUrlBuilder("tyto://general/status") {
            title(R.string.AMWELL_VISITEND_title)
            fullTextMessage(messageForEndReason(endReason))
            parameter(
                "positive_button_text",
                LocalizationHelper.getNativeIdByResourceId(
                    R.string.KEY_OK
                ).toString()
            )
        }

        // Once the dialog is dismissed, the survey type is chosen from the end reason.
        dialogRegistry.show(dialogUrl){
            controller.showSurvey(getSurveyType(endReason))
        }
    }

    /**
     * Requires visit; the result subscription is tracked with the presenter's disposables.
     */
    fun sendMessage(message: String) {
        val disposable = amWellVisitManager.addChatMessage(visit!!, message)
                .subscribe(
                        {
                            handleSendMessageResult(it)
                        },
                        {
                            handleSendMessageError(it)
                        }
                )
        addDisposable(disposable)
    }

    /**
     * Failed responses are ignored. A success stores the report and redraws the chat without
     * updating the icon, using an empty list if the report has no items.
     */
    private fun handleSendMessageResult(result: SDKResponse<ChatReport, SDKError>) {
        if (result.isSuccess) {
            chatReport = result.result
            view?.updateChat(result.result?.chatItems ?: listOf(), false)
        }
    }

    /**
     * Errors without a message show nothing.
     */
    private fun handleSendMessageError(error: Throwable?) {
        if (error != null && error.message != null) {
            showSendMessageError(error.message!!)
        }
    }

    /**
     * Dispatched straight through the dispatcher, so no callback runs when the dialog closes.
     */
    private fun showSendMessageError(message :String){
        val dialogUrl = DialogUrlBuilder("tyto://general/error"){
            title(R.string.KEY_ERROR)
            fullTextMessage(message)
            positiveButton(R.string.KEY_OK)
        }.prepare()

        dispatcher.dispatchUrl(dialogUrl)
    }

    /**
     * Offers the provider suggested by the decline-and-transfer, with an empty name if none is
     * given.
     */
    private fun showVisitTransferAlert(tmpVisit: Visit) {
        i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellWaitingRoom showVisitTransferAlert")
        val message = contextProvider.getContext()!!.getString(R.string.AMWELL_TRANSFER_SUGGESTION_TITLE, tmpVisit.declineAndTransfer?.provider?.fullName ?: "")
        val builder = DialogUrlBuilder("tyto://amwell/dialog/dialog_amwell_cancel_visit"){
            localizedMessage(message)
            parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
            parameter("negative_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_DECLINE).toString())

        }

        dialogRegistry.show(builder){
            if (it == DialogStepAction.POSITIVE) {
                showProgress(dispatcher)
                amWellVisitManager.acceptDeclineAndTransfer(tmpVisit)
                    .subscribe {
                        hideProgress(dispatcher)
                        if (!it.isSuccess) {
                            next()
                        } else {
                            // On success the new visit and context replace the current ones. They
                            // are written back to the flow model under the keys the serialized
                            // fields use.
                            visit = it.visit
                            visitContext = it.newVisitContext

                            flowModel?.add("AmWellFlowModelKeys_amwell_visit", visit)
                            flowModel?.add("AmWellFlowModelKeys_amwell_visit_context", visitContext)

                            // Without a new visit context, the transfer is handled here by showing
                            // the new provider and starting the new visit; otherwise the
                            // controller takes over.
                            if (visitContext == null) {
                                visit?.let {
                                    view?.display(it.assignedProvider)
                                }
                                startVisit()
                            } else {
                                controller.visitTransfer()
                            }
                        }
                    }
            } else {
                // NO
                showProgress(dispatcher)
                // Declining cancels the original visit and shows the cancel survey whatever the
                // cancel result.
                amWellVisitManager.cancelVisit(tmpVisit).subscribe {
                    hideProgress(dispatcher)
                    controller.showSurvey(SurveyType.SURVEY_CANCEL_VISIT)
                }
            }
        }
    }

    /**
     * State here is static and outlives any single presenter, so the start-visit subscription and
     * timer must be stopped through these functions.
     */
    companion object {
        /**
         * Notification id used both to show the join notification and to remove it when the visit
         * ends.
         */
        var joinVisitNotificationId = 457463637

        private var startVisitCallback: Disposable? = null

        fun disposeStartVisitCallback() {
            // Disposes and clears the stored subscription unless it is already disposed; in that
            // case the reference is left in place.
            if (startVisitCallback == null || startVisitCallback?.isDisposed == false) {
                startVisitCallback?.dispose()
                startVisitCallback =  null
            }
        }

        private var keepAliveTimer: Timer? = null
        private var keepAliveTimerTask: TimerTask? = null

        /**
         * Works when nothing is running, since every step tolerates null fields.
         */
        fun stopKeepAliveTimer() {
            keepAliveTimer?.cancel()
            keepAliveTimer?.purge()
            keepAliveTimer = null
            keepAliveTimerTask?.cancel()
            keepAliveTimerTask = null
        }

        fun startKeepAliveTimer() {
            // Stopping first means repeated starts leave at most one timer running.
            stopKeepAliveTimer()

            keepAliveTimer = Timer()
            keepAliveTimerTask = object : TimerTask() {
                override fun run() {
                    d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "Sending tyto keep alive request during amwell call.")
                    val tempApi = TorbeVikApplication.instance.api
                    tempApi.keepAliveService.onEvent()
                }
            }
            // Fires immediately and then every 30000 ms (30 s), on the Timer's own background
            // thread.
            keepAliveTimer?.scheduleAtFixedRate(keepAliveTimerTask, 0, 30000)

        }

        /**
         * Fixed strings sent as action and move values in the encounter updates.
         */
        const val ENCOUNTER_ACTION = "Amwell waiting room event"
        const val ENTER_WAITING_ROOM = "Amwell enter waiting room"
        const val ENCOUNTER_STATUS_ACTION = "Amwell visit status"
        const val ENCOUNTER_ABORT = "ABORT"
        const val ENCOUNTER_MOVE_BACKGROUND = "background"
        const val ENCOUNTER_MOVE_FOREGROUND = "foreground"
        const val PROVIDER_JOINED = "provider joined"
        const val WAITING_ROOM_ENDED = "Amwell waiting room ended"
    }
}
