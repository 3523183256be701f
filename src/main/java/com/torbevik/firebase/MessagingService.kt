/*
 * Receives Firebase push messages and token updates, turns message data into system notifications,
 * and offers static helpers that check the app's notification channel settings. A message goes
 * from onMessageReceived through initApiIfNeeded, which may first start the injected Api
 * asynchronously, to onMessageReceivedImpl. That method either shows a survey notification at once
 * or hands the data to PushNotificationHandler, and showNotificationIfPossible then builds the
 * notification. The companion object holds shared state: a running notification id counter and the
 * last service instance that received a token, which survey notifications use as their Context.
 * The injected fields are set in onCreate and must be in place before any message or token
 * callback uses them.
 */
package com.torbevik.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Api
import com.torbevik.generated.NativeError
import com.torbevik.generated.PushNotificationHandler
import com.torbevik.generated.ResultListener
import com.torbevik.generated.StorageHelper
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.exam.survey.StartSurveyDeleteBroadcastReceiver
import com.torbevik.ui.helper.appInForeground
import com.torbevik.ui.splash.SplashScreenActivity
import com.torbevik.utils.DeviceUtil
import com.torbevik.utils.FileUtil
import javax.inject.Inject

class MessagingService : FirebaseMessagingService() {

    companion object {
        private const val ADMIN_NOTIFICATION = "ADMIN_NOTIFICATION"
        private const val SERVER_NOTIFICATION = "SERVER_NOTIFICATION"
        private const val SURVEY_NOTIFICATION = "SURVEY_INVITATION"
        /**
         * Set only in onNewToken, so it stays null until a token arrives in this process;
         * showSurveyPushNotification then falls back to the application context.
         */
        var messagingServiceContext : MessagingService? = null


        private const val EVENT_CODE = "EVENT_CODE"
        /**
         * Shared counter for non-survey notifications, starting at 0 in each process; every post
         * takes the current value and increments it, so earlier notifications are not replaced.
         */
        var notificationId = 0
        private const val VISIT_ASSIGNED = "VISIT_ASSIGNED"
        const val TITLE_KEY = "title"
        const val MESSAGE_KEY = "text"
        const val OPEN_SURVEY_SCREEN="OPEN_SURVEY_SCREEN"
        const val NOTIFICATION_CHANNEL_ID = "tyto_notification_channel_id"
        const val NOTIFICATION_CHANNEL_NAME = "tyto_notification_channel_name"

        /**
         * Fixed id, so a new survey notification replaces any survey notification still showing.
         */
        const val SURVEY_PUSH_NOTIFICATIN_ID=245399
        const val SURVEY_PUSH_NOTIFICATION_CHANNEL_ID="Visit Survey Questioner"
        const val SURVEY_PUSH_NOTIFICATION_CHANNEL_NAME="Visit Survey Questioner"

        /**
         * Returns true only on Android O and later, when the channel exists after a creation
         * attempt and either its lock-screen visibility is neither public nor unspecified, or its
         * importance is neither high nor unspecified. For example, a channel the user lowered to
         * IMPORTANCE_DEFAULT (3) fails the high (4) and unspecified (-1000) checks, so the result
         * is true. Below O, or when the channel still cannot be read, the result is false.
         */
        fun isNotificationChannelExistsAndDisabled(context: Context,channelId : String): Boolean {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)

                var groupChannel = manager?.getNotificationChannel(channelId)
                // A missing channel is created with the general channel name and read again, so a
                // first call for a new id checks the freshly created settings.
                if(groupChannel == null){

                    val manager = (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                    manager?.let {
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                                it.createNotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME)
                            }
                        }
                    }
                    groupChannel = manager?.getNotificationChannel(channelId)
                }

                if (groupChannel == null) {
                    return false
                } else {
                    return if ((groupChannel.lockscreenVisibility != Notification.VISIBILITY_PUBLIC
                                    && groupChannel.lockscreenVisibility != NotificationManagerCompat.IMPORTANCE_UNSPECIFIED)
                            || (groupChannel.importance != NotificationManagerCompat.IMPORTANCE_HIGH
                                    && groupChannel.importance !=NotificationManagerCompat.IMPORTANCE_UNSPECIFIED)) {
                        true
                    } else {
                        false
                    }
                }
            } else {
                return false
            }
        }

        /**
         * True only when notifications are enabled for the app and the app-wide importance is high
         * or unspecified; a lower importance such as default gives false even though notifications
         * are enabled.
         */
        fun areNotificationsEnabled(context: Context): Boolean {
            val notificationManager = NotificationManagerCompat.from(context)

            return if (notificationManager.areNotificationsEnabled()) {

                        if(notificationManager.importance == NotificationManagerCompat.IMPORTANCE_HIGH
                                || notificationManager.importance == NotificationManagerCompat.IMPORTANCE_UNSPECIFIED
                                || notificationManager.importance == NotificationManagerCompat.IMPORTANCE_UNSPECIFIED) {
                            true
                        }  else {
                            false
                        }
                    } else {
                        false
                    }
        }

        /**
         * Any channel with unspecified importance or lock-screen visibility makes the settings
         * count as unknown; with no channels, or none matching, the answer rests on the app-wide
         * importance alone.
         */
        fun areNotificationsSettingsNotKnown(context: Context):Boolean{

            val notificationManager = NotificationManagerCompat.from(context)

            for (channel in notificationManager.notificationChannels) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if(channel.importance == NotificationManagerCompat.IMPORTANCE_UNSPECIFIED
                            || channel.lockscreenVisibility == NotificationManagerCompat.IMPORTANCE_UNSPECIFIED){
                        return true
                    }
                }
            }
            return notificationManager.importance == NotificationManagerCompat.IMPORTANCE_UNSPECIFIED
        }
        
        // Function will check if all app Channels are enabled
        fun areAllNotificationEnabled(context: Context): Boolean {
            // Applies the same per-channel test as isNotificationChannelExistsAndDisabled to every
            // channel, then on Android P and later rejects any blocked channel group. With no
            // channels and no groups the result is true.
            val notificationManager = NotificationManagerCompat.from(context)


            for (channel in notificationManager.notificationChannels) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if ((channel.lockscreenVisibility != Notification.VISIBILITY_PUBLIC
                                    && channel.lockscreenVisibility != NotificationManagerCompat.IMPORTANCE_UNSPECIFIED)
                            || (channel.importance != NotificationManagerCompat.IMPORTANCE_HIGH
                                    && channel.importance != NotificationManagerCompat.IMPORTANCE_UNSPECIFIED))
                    {
                        return false
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                for(groupChannel in notificationManager.notificationChannelGroups)
                    if(groupChannel.isBlocked){
                        return false
                    }
            }

            return true
        }
    }

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var pushHandler: PushNotificationHandler

    @Inject
    lateinit var storageHelper: StorageHelper

    override fun onCreate() {
        super.onCreate()
        // Fills the three lateinit fields; any callback that touches api, pushHandler or
        // storageHelper before this runs would throw.
        TorbeVikApplication.appComponent.servicePlus().inject(this)
    }

    override fun onNewToken(token: String) {
        // Forwards the new token to the Api's push handler and records this instance for later use
        // as a notification Context.
        api.pushNotificationHandler.setPushToken(token)
        messagingServiceContext = this
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        TytoLogger.i(TytoModuleEnum.TytoModule.TytoModuleDeviceConnection, String.format("MessagingService.kt:onMessageReceived() %s", remoteMessage.data.toString()))
        // When initApiIfNeeded returns true, processing resumes from its init callback instead, so
        // the message is not handled twice.
        if (initApiIfNeeded(remoteMessage)) {
            return
        }
        onMessageReceivedImpl(remoteMessage)
    }

    fun onMessageReceivedImpl(remoteMessage: RemoteMessage) {

        // The flag is read but does not suppress any notification
        storageHelper.shouldDisablePushNotification
        TytoLogger.i(TytoModuleEnum.TytoModule.TytoModuleDeviceConnection, String.format("MessagingService.kt:onMessageReceivedImpl() remoteMessage=$remoteMessage EVENT_CODE="+remoteMessage.data[EVENT_CODE]+
                " visitId-"+remoteMessage.data["visitId"]+" %s", appInForeground().toString()))

        // An absent or empty event code both become "", which matches no known code and falls
        // through to the general handler.
        val eventCode: String  = if (!remoteMessage.data[EVENT_CODE].isNullOrEmpty()) {
            remoteMessage.data[EVENT_CODE]?:""
        } else {
            ""
        }

        // A survey message that arrives before the Api is initialized cannot go through the push
        // handler, so its data is stored for later and the notification is shown straight away.
        if (SURVEY_NOTIFICATION == eventCode && !ApiInitHelper.isInitialized()){

            TorbeVikApplication.instance.storageHelper.setPNSurveyData(HashMap(remoteMessage.data))
            showSurveyPushNotification(remoteMessage.data)
        }else{
            // The handler can report through two paths: a true return shows the original message
            // data, and onSuccess shows whatever map the handler returns. Failures are ignored, so
            // nothing is shown for them.
            if (pushHandler.handlePushNotification(
                            HashMap(remoteMessage.data),
                            object : ResultListener<HashMap<String, String>, NativeError> {
                                override fun onSuccess(response: HashMap<String, String>) {
                                    showNotificationIfPossible(response)
                                }

                                override fun onFail(response: NativeError) {}
                            }
                    )
            ) {
                val data = remoteMessage.data
                showNotificationIfPossible(data)
            }
        }
    }

    fun showNotificationIfPossible(data: Map<String, String>) {

        TytoLogger.i(TytoModuleEnum.TytoModule.TytoModuleDeviceConnection, String.format("MessagingService.kt:showNotificationIfPossible() EVENT_CODE="+data[EVENT_CODE]+
                " visitId-"+data["visitId"]+" %s", appInForeground().toString()))

        val eventCode: String  = if (!data[EVENT_CODE].isNullOrEmpty()) {
            data[EVENT_CODE]?:""
        } else {
            ""
        }

        // Survey notifications are shown in any app state; every other event code is shown only
        // when the app is in the background and the data has a title or text key.
        if (SURVEY_NOTIFICATION == eventCode){
            showSurveyPushNotification(data)
        }else{
            if (!appInForeground() && !isNotificationEmpty(data)) {

                TytoLogger.i(TytoModuleEnum.TytoModule.TytoModuleDeviceConnection, String.format("MessagingService.kt:showNotificationIfPossible() in if EVENT_CODE="+data[EVENT_CODE]+" ", appInForeground().toString()))

                // Only VISIT_ASSIGNED marks the launch intent so the splash screen attempts
                // automatic login.
                val showLoginAfterClickOnNotification = eventCode == VISIT_ASSIGNED

                val intent = Intent(this, SplashScreenActivity::class.java).apply {
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    if (showLoginAfterClickOnNotification) {
                        putExtra("SHOULD_TRY_TO_AUTO_LOGIN", "SHOULD_TRY_TO_AUTO_LOGIN")
                    }

                    // Admin and server messages pass their title and text on to the splash screen,
                    // using the same fallbacks as buildNotification. The time-based action makes
                    // each Intent differ by action, so PendingIntent.getActivity with request code
                    // 0 yields a new PendingIntent carrying these extras instead of matching an
                    // earlier one.
                    if (eventCode == "ADMIN_NOTIFICATION" || eventCode == "SERVER_NOTIFICATION" ) {
                        val notificationTitle = if (data[TITLE_KEY].isNullOrEmpty()) getString(R.string.app_name) else data[TITLE_KEY]
                        val notificationMessage = if (data[MESSAGE_KEY].isNullOrEmpty()) getString(R.string.new_notification) else data[MESSAGE_KEY]


                        putExtra("SHOW_NOTIFICATION", "SHOW_NOTIFICATION")
                        putExtra("NOTIFICATION_TITLE", notificationTitle)
                        putExtra("NOTIFICATION_MESSAGE", notificationMessage)
                        action = "actionstring" + System.currentTimeMillis()

                    }
                }
                // Request code 0 is shared by every general notification; for other event codes
                // the Intent differs only by extras, which PendingIntent matching ignores, so an
                // existing PendingIntent for it is returned as is.
                val openAppIntent = PendingIntent.getActivity(this,  0, intent, 0)

                val notification = buildNotification(data, openAppIntent)

                (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.let {
                    // The post-increment uses the current counter value as the id and then
                    // advances it.
                    it.show(notificationId++, notification)
                }
            }
        }
    }

    private fun initApiIfNeeded(remoteMessage: RemoteMessage): Boolean {
        // Without an event code the function returns false at once, and the message is handled
        // normally.
        val eventCode = if (!remoteMessage.data.containsKey(EVENT_CODE)) {
            return false
        } else {
            remoteMessage.data[EVENT_CODE]
        }
        // These three visit events need the Api ready before the push handler can process them.
        // Initialization runs asynchronously with the stored server URL, or "" when none is
        // stored, and on success it marks the helper initialized and replays the same message. The
        // failure path only logs, so that message is not processed further.
        if (("VISIT_JOIN_REQUEST" == eventCode || "VISIT_CREATED" == eventCode || "VISIT_STARTED" == eventCode) && !ApiInitHelper.isInitialized()) {
            api.init(DeviceUtil.getPlatformInfo(this), storageHelper.serverUrl ?: "", object : ResultListener<Boolean, NativeError> {
                override fun onSuccess(response: Boolean?) {
                    TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "SplashScreenPresenter.kt:init() Init x-platform success")
                    ApiInitHelper.setInitialized()
                    onMessageReceivedImpl(remoteMessage)
                }

                override fun onFail(error: NativeError) {
                    TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "SplashScreenPresenter.kt:init() error %s", error.toString())
                }
            })
            return true
        }
        return false
    }

    fun showSurveyPushNotification(params: Map<String, String>?){


        if(params == null) return

        TytoLogger.i(TytoModuleEnum.TytoModule.TytoModuleGeneral,"SurveyByTokenActivity showNotification ")

        // Any Context can build and post the notification; the service instance is used when one
        // was recorded.
        val context= messagingServiceContext
                ?: TorbeVikApplication.instance.applicationContext
        val intent = Intent(context, SplashScreenActivity::class.java)


        // Defaults apply when the title key or the content key is absent or empty; survey text
        // comes from "content", not from the "text" key used for general notifications.
        var title = context.getString(R.string.FILL_SURVEY_PN_DEFAULT_TITLE)
        if(params.containsKey(TITLE_KEY)){
            if(!params[TITLE_KEY].isNullOrEmpty()) title = params[TITLE_KEY]!!
        }

        var text= context.getString(R.string.FILL_SURVEY_PN_DEFAULT_SUB_TITLE)
        if (params.containsKey("content")){
            if(!params["content"].isNullOrEmpty()) text = params["content"]!!
        }

        // Every data entry becomes an extra, together with the OPEN_SURVEY_SCREEN marker, so the
        // splash screen receives the full survey payload.
        params.entries.forEach {entry ->
            intent.putExtra(entry.key,entry.value)
        }
        intent.putExtra(OPEN_SURVEY_SCREEN,OPEN_SURVEY_SCREEN)


        // FLAG_CANCEL_CURRENT discards any earlier PendingIntent for this Intent, so tapping opens
        // the app with the newest survey's extras. The same PendingIntent serves both the body tap
        // and the accept action.
        val openAppIntent = PendingIntent.getActivity(context,  0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        // The decline action sends a broadcast to StartSurveyDeleteBroadcastReceiver instead of
        // opening the app.
        val  deleteIntent = PendingIntent.getBroadcast(context, 0,
                Intent(context, StartSurveyDeleteBroadcastReceiver::class.java), 0)

        val sound = FileUtil.getResourceUri(R.raw.notification_sound)

        val notification: Notification = NotificationCompat
                .Builder(context, SURVEY_PUSH_NOTIFICATION_CHANNEL_ID).setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(sound)
                .setSmallIcon(R.drawable.owl_icon)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(title).setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(openAppIntent)
                .addAction(R.drawable.ic_notifications_white_24dp, context.getString(R.string.FILL_SURVEY_PN_OK),openAppIntent)
                .addAction(R.drawable.ic_notifications_white_24dp, context.getString(R.string.NO_THANKS),deleteIntent)
                .build()

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // On Android O and later the survey channel must exist before notify, or the notification
        // is not shown. Creating a channel whose id already exists does not reset the importance
        // or sound the user changed, and any exception is logged and posting still goes ahead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            try {
                val mChannelTwo = NotificationChannel(SURVEY_PUSH_NOTIFICATION_CHANNEL_ID, SURVEY_PUSH_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
                mChannelTwo.setSound(sound, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
                mChannelTwo.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                mChannelTwo.enableLights(true)
                notificationManager?.createNotificationChannel(mChannelTwo)
            }catch (e:Exception){
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral,"JoinVisitAlertActivity::showNotification"+e.message)
            }
        }

        notificationManager?.notify(SURVEY_PUSH_NOTIFICATIN_ID, notification)

    }

    /**
     * Falls back to the app name as title and a generic text when the title or text key is absent
     * or empty. For example, data {"title": ""} shows the app name with the generic text.
     * Auto-cancel removes the notification once it is tapped.
     */
    private fun buildNotification(data: Map<String, String>, intent: PendingIntent? = null): Notification {
        val notificationTitle = if (data[TITLE_KEY].isNullOrEmpty()) getString(R.string.app_name) else data[TITLE_KEY]
        val notificationMessage = if (data[MESSAGE_KEY].isNullOrEmpty()) getString(R.string.new_notification) else data[MESSAGE_KEY]
        val bigStyle = NotificationCompat.BigTextStyle()
                .bigText(notificationMessage)
        val sound = FileUtil.getResourceUri(R.raw.notification_sound)
        return NotificationCompat
                .Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(notificationTitle)
                .setContentText(notificationMessage)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setStyle(bigStyle)
                .setSound(sound)
                .setSmallIcon(R.drawable.ic_notifications_white_24dp)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build()
    }

    /**
     * Returns true only when both keys are absent; a key present with an empty value counts as
     * content, and the notification then uses the defaults from buildNotification.
     */
    private fun isNotificationEmpty(data: Map<String, String>): Boolean {
        return !data.containsKey(TITLE_KEY) && !data.containsKey(MESSAGE_KEY)
    }
}
