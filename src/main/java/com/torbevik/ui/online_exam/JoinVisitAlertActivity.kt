package com.torbevik.ui.online_exam

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.app.NotificationCompat

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.device.TytoDeviceConferenceControlService
import com.torbevik.di.ActivityComponent
import com.torbevik.firebase.MessagingService
import com.torbevik.generated.RingtoneType
import com.torbevik.generated.VibroType
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.showPinCodeScreenIfNeeded
import com.torbevik.ui.login.LoginActivity
import com.torbevik.utils.FileUtil

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import nucleus.factory.RequiresPresenter

@RequiresPresenter(JoinVisitAlertPresenter::class)
class JoinVisitAlertActivity : DaggerNucleusAppCompatActivity<JoinVisitAlertPresenter, ActivityComponent>(),
    JoinVisitAlertPresenter.View {
    var userIsLoggedOut = true
    var showRingerStyleScreen = false
    var activityLoadTime = System.currentTimeMillis()

    companion object {
        const val NOTIFICATIN_ID = 245343
        const val NOTIFICATION_WAIT_TIME = 4L
        const val MAX_PALY_TIME = 30
        const val NOTIFICATION_CHANNEL_NAME = "Tyto join visit notifications"
        const val NOTIFICATION_CHANNEL_ID = "tyto_join_visit_notification_channel_id"
        var checkIndex: Long = 0
        private var lastNotifiationParams: Map<String, String>? = null
        var ringerActivityWasEverPresented = false
        var ringerActivityWasEverPresentedFromPush = false
        var ringerNotificationHandled = false

        fun pushNotificationIntent(params: Map<String, String>) {
            // Resetting these three values restarts the timeout chain for the new push, while
            // lastNotifiationParams keeps the extras that the Answer intent will carry.
            checkIndex = 0
            lastNotifiationParams = params
            ringerNotificationHandled = false

            showNotification(lastNotifiationParams)
            manageAlertVisibility()
        }

        private fun showNotification(params: Map<String, String>?) {
            if (params == null) return
            TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "JoinVisitAlertActivity showNotification userIsLoggedOut =${params.containsKey(
                    "join_visit_noisy_alert_dont_continue_flow")} showRingerStyleScreen=${params.containsKey(
                    "join_visit_noisy_alert_show_ringer_style")}")

            // The presence of the key is what matters, not its value; the same key is checked in
            // onCreate.
            val userIsLoggedOut: Boolean = params.containsKey("join_visit_noisy_alert_dont_continue_flow")
            val applicationContext = MessagingService.messagingServiceContext
                ?: TorbeVikApplication.instance.applicationContext
            val notificationLayout = RemoteViews(applicationContext.packageName, R.layout.custom_notification_layout)
            val bigNotificationLayout = RemoteViews(applicationContext.packageName, R.layout.custom_notification_layout_big)

            setNotificationCallbacks(notificationLayout, bigNotificationLayout, applicationContext, userIsLoggedOut, params)
            val notification = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(Notification.CATEGORY_CALL)
                    .setSound(FileUtil.getResourceUri(R.raw.join_visit_alert_short))
                    .setSmallIcon(R.drawable.ic_notifications_white_24dp)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setCustomContentView(notificationLayout)
                    .setCustomBigContentView(bigNotificationLayout)
                    .setCustomHeadsUpContentView(bigNotificationLayout)
                    .setLights(Color.WHITE, 2000, 3000)
                    .setOngoing(true)
                    .setFullScreenIntent(PendingIntent.getActivity(applicationContext, 1,
                            Intent(applicationContext, JoinVisitAlertActivity::class.java).apply {
                                params.forEach { (key, value) -> putExtra(key, value) }
                            }, PendingIntent.FLAG_CANCEL_CURRENT), true)
                    .setDeleteIntent(PendingIntent.getBroadcast(applicationContext, 0,
                            Intent(applicationContext, JoinVisitDeleteBroadcastReceiver::class.java), 0)).build()

            val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // Channels exist only on O and later, where the channel's sound, vibration and lights
            // take the place of the builder's settings; below O the builder's short sound is used.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                try {
                    val name = NOTIFICATION_CHANNEL_NAME
                    val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)
                    channel.setSound(FileUtil.getResourceUri(R.raw.join_visit_alert), AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build())
                    channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    channel.vibrationPattern = longArrayOf(500, 1000, 500, 1000, 500, 1000, 500, 1000)
                    channel.enableVibration(true)
                    channel.enableLights(true)
                    // Creating a channel with an existing ID does not change its sound or
                    // vibration, so edits to these settings reach only installs that have not made
                    // the channel yet.
                    manager?.createNotificationChannel(channel)
                } catch (e: Exception) {
                    TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "JoinVisitAlertActivity::showNotification${e.message}")
                }
            }

            // One fixed ID is used, so a new push replaces the current alert instead of adding
            // another, and removeNotifications cancels that same ID.
            manager?.notify(JoinVisitAlertActivity.NOTIFICATIN_ID, notification)
        }

        private fun setNotificationCallbacks(notificationLayout: RemoteViews, bigNotificationLayout: RemoteViews, applicationContext: Context, userIsLoggedOut: Boolean, params: Map<String, String>) {
            val contentIntent = Intent(applicationContext, if (userIsLoggedOut) LoginActivity::class.java else JoinVisitAlertActivity::class.java)
            params.forEach { (key, value) -> contentIntent.putExtra(key, value) }
            // This marker extra makes the opened activity press Join itself, so tapping Answer in
            // the notification joins without a second tap.
            contentIntent.putExtra(USER_SELECTED_ANSWER, USER_SELECTED_ANSWER)
            // The answer intent uses request code 0 with FLAG_CANCEL_CURRENT, so each push
            // replaces the previous answer intent and its extras.
            val smallApplyPendingIntent = PendingIntent.getActivity(applicationContext, 0, contentIntent, PendingIntent.FLAG_CANCEL_CURRENT)

            val declineIntent = PendingIntent.getBroadcast(applicationContext, 0, Intent(applicationContext, JoinVisitDeleteBroadcastReceiver::class.java), 0)

            notificationLayout.setOnClickPendingIntent(R.id.visit_notification_answer, smallApplyPendingIntent)
            notificationLayout.setOnClickPendingIntent(R.id.visit_notification_decline, declineIntent)
            bigNotificationLayout.setOnClickPendingIntent(R.id.visit_notification_answer_big, smallApplyPendingIntent)
            bigNotificationLayout.setOnClickPendingIntent(R.id.visit_notification_decline_big, declineIntent)
            val title = applicationContext.getString(R.string.join_visit_ringer_screen_title, applicationContext.getString(R.string.app_name_translated))

            notificationLayout.setTextViewText(R.id.visit_notification_title, title)
            notificationLayout.setTextViewText(R.id.visit_notification_answer, applicationContext.getString(R.string.join_visit_now))
            notificationLayout.setTextViewText(R.id.visit_notification_decline, applicationContext.getString(R.string.KEY_DISMISS))
            bigNotificationLayout.setTextViewText(R.id.visit_notification_title_big, title)
            bigNotificationLayout.setTextViewText(R.id.visit_notification_answer_big, applicationContext.getString(R.string.join_visit_now))
            bigNotificationLayout.setTextViewText(R.id.visit_notification_decline_big, applicationContext.getString(R.string.KEY_DISMISS))
        }

        private fun setWakeLock() {
            val context = MessagingService.messagingServiceContext
                ?: TorbeVikApplication.instance.applicationContext
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

            // Wake locks are taken only while the screen is off; both time out after 15 seconds,
            // so they are never released by hand.
            if (!powerManager.isInteractive) {
                powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or
                        PowerManager.ON_AFTER_RELEASE, "torbevik:joinVisit").acquire(15000)
                powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "torbevik:joinVisit").acquire(15000)
            }
        }

        private fun removeNotifications() {

            val context = TorbeVikApplication.instance.applicationContext
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(NOTIFICATIN_ID)
        }

        fun notificationHandled() {
            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "JoinVisitAlertActivity::notificationHandled")
            removeNotifications()
            ringerNotificationHandled = true
            lastNotifiationParams = null
            checkIndex = 0
        }

        // Re-checks every NOTIFICATION_WAIT_TIME seconds until the notification is handled or times out
        @Suppress("MemberVisibilityCanBePrivate")
        internal fun manageAlertVisibility() {
            // Once the notification has been handled, the pending check ends the chain without
            // rescheduling.
            if (ringerNotificationHandled) return

            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "JoinVisitAlertActivity::manageAlertVisibility checkIndex-$checkIndex")

            // checkIndex grows by NOTIFICATION_WAIT_TIME per pass, so with 4 and 30 the limit is
            // reached on the eighth pass (index 32), about 32 seconds after the push; the ringer
            // timeout fires once and further passes stop.
            if (checkIndex >= MAX_PALY_TIME) {
                notificationHandled()
                TorbeVikApplication.instance
                        .joinVisitAlertController
                        .onRingerTimOut()
                return
            }

            // The counter is raised before the next pass is scheduled, so every scheduled pass
            // sees a larger value and the chain always ends at MAX_PALY_TIME.
            checkIndex += NOTIFICATION_WAIT_TIME

            // Each pass builds a fresh single-thread executor that is never shut down, and the
            // next pass runs on that executor's thread, not the main thread.
            val scheduled = Executors.newSingleThreadScheduledExecutor()
            scheduled.schedule({ manageAlertVisibility() }, NOTIFICATION_WAIT_TIME, TimeUnit.SECONDS)
        }

        const val USER_SELECTED_ANSWER = "USER_SELECTED_ANSWER"
    }

    override fun getActivityScreenKey(): String {
        return "JoinVisitAlert" + super.getActivityScreenKey()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "JoinVisitAlertActivity onCreate")
        super.onCreate(savedInstanceState)

        // Set before anything else can fail, so code reading this flag knows the ringer screen was
        // reached even if setup stops partway.
        ringerActivityWasEverPresented = true

        TytoDeviceConferenceControlService.instance.onCreate(applicationContext as TorbeVikApplication)

        setWakeLock()

        // onStop measures from this time to tell an immediate stop during launch (2 seconds or
        // less) from the user leaving the screen.
        activityLoadTime = System.currentTimeMillis()
        userIsLoggedOut = intent.hasExtra("join_visit_noisy_alert_dont_continue_flow")
        showRingerStyleScreen = intent.hasExtra("join_visit_noisy_alert_show_ringer_style")
        val w = window

        // From O_MR1 the activity methods replace the window flags, which those versions
        // deprecate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            w.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            w.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            w.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }

        if (showRingerStyleScreen) {
            setRingerStyleScreen()
        } else {
            setSimpleStyleScreen()
        }

        presenter.ringtoneHelper.playRingtone(VibroType.LONG, RingtoneType.TORBEVIK_LONG)
        // Reset here so a new ringer screen gets the full MAX_PALY_TIME of one-second checks from
        // onResume.
        checkRingtonIndex = 0
        presenter.onCreate()

        // The activity now stands in for the alert, so the notification is removed once the screen
        // is up.
        removeNotifications()

    }

    private fun setSimpleStyleScreen() {
        setContentView(R.layout.activity_join_visit_alert)
        val heading = findViewById<TextView>(R.id.tv_request_accepted)
        heading.text = getString(R.string.join_visit_alert_screen_title, getString(R.string.app_name_translated))
        presenter.setViewStyle(false)

        // The cancel button appears only for a logged-in user whose visit can be cancelled;
        // otherwise it is hidden.
        if (!userIsLoggedOut && presenter.canCancelVisit()) {
            val cnecelVisitButton = findViewById<TextView>(R.id.cnecelVisitButton)
            cnecelVisitButton.onClick {
                stopRington = true
                presenter.ringtoneHelper.stopAll()
                if (!userIsLoggedOut) {
                    presenter.cancelVisit()
                } else {
                    finishAffinity()
                }
            }
        } else {
            val cnecelVisitButton = findViewById<TextView>(R.id.cnecelVisitButton)
            cnecelVisitButton.visibility = View.GONE
        }

        val btnCloseWindow = findViewById<Button>(R.id.btnCloseWindow)
        btnCloseWindow.onClick {
            stopRington = true
            presenter.ringtoneHelper.stopAll()
            presenter.dontJoinVisit()
            finishAffinity()
        }

        val btnJoinNow = findViewById<Button>(R.id.btnJoinNow)
        btnJoinNow.onClick {
            stopRington = true
            presenter.ringtoneHelper.stopAll()
            if (userIsLoggedOut) {
                // A logged-out user cannot join here, so the PIN screen is offered and this screen
                // closes.
                showPinCodeScreenIfNeeded()
                finish()
            } else {
                presenter.joinVisit()
            }
        }

        if (intent.hasExtra(USER_SELECTED_ANSWER)) {
            val btnJoinNow = findViewById<Button>(R.id.btnJoinNow)
            executeButton(btnJoinNow)
        }

    }

    override fun closeWindow() {
        finishAffinity()
    }

    /**
     * Marks the notification handled first so the timeout chain stops, then clicks after 500 ms,
     * once the layout and presenter are ready.
     */
    fun executeButton(button: View) {
        JoinVisitAlertActivity.notificationHandled()
        Handler().postDelayed({ button.callOnClick() }, 500)
    }

    private fun setRingerStyleScreen() {
        setContentView(R.layout.activity_join_visit_ringer)
        val heading = findViewById<TextView>(R.id.ringer_screen_title)
        heading.text = getString(R.string.join_visit_ringer_screen_title, getString(R.string.app_name_translated))
        presenter.setViewStyle(true)

        val rejectCallButton = findViewById<ImageView>(R.id.rejectCallButton)
        rejectCallButton.onClick {
            stopRington = true
            presenter.ringtoneHelper.stopAll()
            if (!userIsLoggedOut) {
                presenter.cancelVisit()
            } else {
                finishAffinity()
            }
        }

        val btnJoinNow = findViewById<ImageView>(R.id.acceptCallButton)
        btnJoinNow.onClick {
            stopRington = true
            presenter.ringtoneHelper.stopAll()
            if (userIsLoggedOut) {
                // On the ringer screen a logged-out user's accept only closes the screen, without
                // the PIN prompt used on the simple screen.
                finish()
            } else {
                presenter.joinVisit()
            }
        }

        if (intent.hasExtra(USER_SELECTED_ANSWER)) {
            val btnJoinNow = findViewById<ImageView>(R.id.acceptCallButton)
            executeButton(btnJoinNow)
        }
    }

    override fun onResume() {
        super.onResume()
        inForground = true
        presenter.ringtoneHelper.continuePlay()
        checkRingtonPlaying()

        if (showRingerStyleScreen) {
            val btnJoinNow = findViewById<ImageView>(R.id.acceptCallButton)
            btnJoinNow!!.startAnimation(AnimationUtils.loadAnimation(this, R.anim.wiggle))
        }
    }

    var checkRingtonIndex = 0
    var checkRingtonThreadRunning = false
    /**
     * Runs once a second while in the foreground and restarts the ringtone if it stopped; with
     * MAX_PALY_TIME 30 the ringer times out after about 30 seconds.
     */
    private fun checkRingtonPlaying() {
        if (stopRington) return
        // Guards against a second loop, since onResume can run again while a delayed check is
        // still pending.
        if (checkRingtonThreadRunning) return
        if (!inForground) return
        // On timeout stopRington is set first so onStop, run by finish, does not report the
        // timeout again.
        if (checkRingtonIndex >= MAX_PALY_TIME) {
            stopRington = true
            presenter.onTimeOut()
            moveTaskToBack(true)
            finish()
            return
        }

        checkRingtonIndex++
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "JoinVisitAlertActivity checkRingtonPlaying checkRingtonIndex-$checkRingtonIndex")
        checkRingtonThreadRunning = true

        if (!presenter.ringtoneHelper.isPlaying) {
            TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "JoinVisitAlertActivity make ringtone play")
            presenter.ringtoneHelper.continuePlay()
        }

        Handler().postDelayed({
            // The flag is cleared before the recursive call so the check right after can schedule
            // the next one.
            checkRingtonThreadRunning = false
            checkRingtonPlaying()
        }, 1000)
    }

    override fun showPincodeScreenIfNeeded() {
        showPinCodeScreenIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "JoinVisitAlertActivity::onStop")
        val timeDiff = System.currentTimeMillis() - activityLoadTime
        // The ringtone stops on every onStop, and onResume resumes it through continuePlay.
        presenter.ringtoneHelper.stopAll()
        inForground = false

        // Leaving the screen after the first 2 seconds counts as a timeout unless a button or
        // timeout already stopped the ringer; stops during launch are ignored.
        if (!isFinishing && timeDiff > 2000) {
            if (!stopRington) {
                presenter.onTimeOut()
            }

            finish()
        }
    }

    var inForground = false
    var stopRington = false

    override fun shouldRegisterService(): Boolean {
        // A null service controller counts as logged out.
        return serviceController?.isUserLoggedIn ?: false
    }

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }
}
