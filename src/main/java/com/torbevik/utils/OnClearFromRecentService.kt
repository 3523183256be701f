/*
 * Logs start and destruction with a random per-instance id; when the app's task is removed from
 * recents it publishes a conference stop event on RxBus, stops itself and ends the process.
 * START_NOT_STICKY keeps the system from restarting it after it is killed.
 */
package com.torbevik.utils

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.torbevik.data.RxBus
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleGeneral
import com.torbevik.web_rtc.icelink.IceLinkTytoConference
import java.util.UUID
import kotlin.system.exitProcess

class OnClearFromRecentService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private val myId = UUID.randomUUID().toString()

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        TytoLogger.d(TytoModuleGeneral, "OnClearFromRecentService.kt:onStartCommand() Started $myId")
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        TytoLogger.d(TytoModuleGeneral, "OnClearFromRecentService.kt:onDestroy() Destroyed $myId")
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        TytoLogger.e(TytoModuleGeneral, "OnClearFromRecentService.kt:onTaskRemoved() END $myId")
        RxBus.publish(IceLinkTytoConference.StopBeforeAppCloseEvent("App terminated. Stop Conference"))
        TytoLogger.e(TytoModuleGeneral, "OnClearFromRecentService.kt:onTaskRemoved() END After conference stop $myId")
        stopSelf()
        // exitProcess ends the whole app process, not only this service, so nothing scheduled
        // after this point runs.
        exitProcess(0)
    }
}
