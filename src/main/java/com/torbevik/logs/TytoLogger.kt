/*
 * Sends app log lines to the console through Timber and to a HyperLog local store, which is
 * uploaded in batches to a configured URL. Callers use the companion's static helpers, which
 * format the message and forward it to one shared instance. Each level method echoes to the
 * console when that is enabled, and queues the entry only after initLogger has run. Every queued
 * entry increments logCount, and error entries also increment errorLogCount. pushLogsIfNeeded then
 * decides, under the instance lock, whether to upload, based on a 30-second interval, a force flag
 * and a service-level permission. setContext must run before initLogger or visitId, because both
 * use the message format it creates.
 */
package com.torbevik.logs

import android.content.Context
import com.hypertrack.hyperlog.HLCallback
import com.hypertrack.hyperlog.HyperLog
import com.hypertrack.hyperlog.error.HLErrorResponse
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.TytoLoggerCallback
import com.torbevik.logs.TytoModuleEnum.TytoModule
import fm.icelink.Log
import fm.icelink.LogLevel
import timber.log.Timber
import java.util.HashMap
import java.util.IllegalFormatException
import java.util.TimeZone

/**
 * Implements the TytoLoggerCallback hooks on top of HyperLog; the companion holds the shared
 * instance used by the static helpers.
 */
class TytoLogger : TytoLoggerCallback() {
    /**
     * Toggled by disableLogSend and enableLogSend, and read only in the threshold test of
     * pushLogsIfNeeded, through the companion instance.
     */
    var logsDisabled: Boolean = false
    var enableVerboseLogsSendToLozIO: Boolean = false //will be set to true when modulename AndroidEnableVerboseLevel is enabled.
    /**
     * Set to true only by initLogger; until then nothing is queued, and setContext reads it to
     * skip a second initLogger with the default URL.
     */
    var wasInit: Boolean = false
    /**
     * Gates whether verbose and debug entries are queued, and raises the push threshold from 100
     * to 200.
     */
    var enableExternalLoggin: Boolean = false
    /**
     * Must already be true when setContext runs for a Timber tree to be planted there.
     */
    var enableConsoleOutput: Boolean = false
    /**
     * Created in setContext; reading it before that call throws, because the property is lateinit.
     */
    lateinit var tytoLogMessageFormat: TytoLogMessageFormat

    /**
     * Stores the id on the shared message format, so it is attached to entries formatted after
     * this call.
     */
    private fun setVisitId(visitId: String) {
        tytoLogMessageFormat!!.visitId = visitId
    }

    /**
     * HyperLog is initialized with a new format on every call, but initLogger runs here only the
     * first time. A non-empty Logz URL from storage wins over the settings default, and env, user
     * and session start out empty.
     */
    fun setContext(context: Context) {
        if (enableConsoleOutput) {
            Timber.plant(Timber.DebugTree())
        }
        tytoLogMessageFormat =
            TytoLogMessageFormat(context)
        HyperLog.initialize(context, tytoLogMessageFormat!!)
        if (wasInit) return
        var defUrl: String? = TorbeVikApplication.instance.storageHelper.logzIoUrl
        if (defUrl == null || defUrl.isEmpty()) {
            defUrl = TorbeVikApplication.instance.settingsController.defLogzIoUrl
        }
        initLogger(defUrl, "", "", "")
    }

    override fun enableExternalLogs(enabled: Boolean) {
        enableExternalLoggin = enabled
    }

    /*
    Supported module names:
        TytoModuleFMExternal - routes fm.icelink logs through TytoFmLogProvider
        AndroidEnableVerboseLevel - sends verbose logs too
     */
    override fun enableLogsByModuleName(moduleName: String?) {
        // Names are compared literally; any other name, including null, changes nothing.
        if ("TytoModuleFMExternal" == moduleName) {
            Log.setProvider(
                TytoFmLogProvider(
                    LogLevel.Debug.assignedValue
                )
            )
        } else if ("AndroidEnableVerboseLevel" == moduleName) {
            enableVerboseLogsSendToLozIO = true
        }
    }

    /**
     * Each call replaces the upload URL, env, user id and session, and null values become empty
     * strings.
     */
    override fun initLogger(
        url: String?,
        tytoServerEnv: String?,
        userId: String?,
        session: String?
    ) {
        HyperLog.setURL(url)
        HyperLog.setLogLevel(100)
        // tytoEnv is set on the format class rather than on an instance.
        TytoLogMessageFormat.tytoEnv = tytoServerEnv ?: ""
        tytoLogMessageFormat!!.userId = userId ?: ""
        tytoLogMessageFormat!!.session = session ?: ""
        wasInit = true
    }

    override fun verbose(tag: String?, logLine: String?) {
        if (logLine == null || logLine.isEmpty()) {
            return
        }
        if (enableConsoleOutput) {
            Timber.v(tag + ":" + logLine)
        }
        // Verbose entries are queued only after the AndroidEnableVerboseLevel module has been
        // enabled, even though the console echo above already happened.
        if (!enableVerboseLogsSendToLozIO) {
            return
        }
        // Also requires external logging, unlike warning, info and error.
        if (shouldAddLogToQueue(tag, logLine)) {
            if (enableExternalLoggin) {
                // Once 5000 entries are counted since the last reset, further lines are dropped,
                // but the push check still runs so that a due push can reset the count.
                if (logCount < MAX_LOGS_TO_SAVE) {
                    HyperLog.v(tag, logLine)
                    logCount++
                }
                pushLogsIfNeeded()
            }
        }
    }

    override fun debug(tag: String?, logLine: String?) {
        if (logLine == null || logLine.isEmpty()) {
            return
        }
        if (enableConsoleOutput) {
            Timber.d(tag + ":" + logLine)
        }
        if (shouldAddLogToQueue(tag, logLine)) {
            if (enableExternalLoggin) {
                if (logCount < MAX_LOGS_TO_SAVE) {
                    HyperLog.d(tag, logLine)
                    logCount++
                }
                pushLogsIfNeeded()
            }
        }
    }

    /**
     * Echoes at wtf level with the throwable; queuing follows the same gates as the plain debug.
     */
    fun debug(tag: String?, logLine: String?, ex: Throwable) {
        if (logLine == null || logLine.isEmpty()) {
            return
        }
        if (enableConsoleOutput) {
            Timber.wtf(ex, tag + ":" + logLine)
        }
        if (shouldAddLogToQueue(tag, logLine)) {
            if (enableExternalLoggin) {
                if (logCount < MAX_LOGS_TO_SAVE) {
                    HyperLog.d(tag, logLine, ex)
                    logCount++
                }
                pushLogsIfNeeded()
            }
        }
    }

    /**
     * Warning, info and error entries are queued whenever the logger is initialized, whether or
     * not external logging is enabled.
     */
    override fun warning(tag: String?, logLine: String?) {
        if (logLine == null || logLine.isEmpty()) {
            return
        }
        if (enableConsoleOutput) {
            Timber.w(tag + ":" + logLine)
        }
        if (shouldAddLogToQueue(tag, logLine)) {
            if (logCount < MAX_LOGS_TO_SAVE) {
                HyperLog.w(tag, logLine)
                logCount++
            }
            pushLogsIfNeeded()
        }
    }

    fun warning(tag: String?, logLine: String?, ex: Throwable) {
        if (logLine == null || logLine.isEmpty()) {
            return
        }
        if (enableConsoleOutput) {
            Timber.wtf(ex, tag + ":" + logLine)
        }
        if (shouldAddLogToQueue(tag, logLine)) {
            if (logCount < MAX_LOGS_TO_SAVE) {
                HyperLog.w(tag, logLine, ex)
                logCount++
            }
            pushLogsIfNeeded()
        }
    }

    override fun info(tag: String?, logLine: String?) {
        if (logLine == null || logLine.isEmpty()) {
            return
        }
        if (enableConsoleOutput) {
            Timber.e(tag + ":" + logLine)
        }
        if (shouldAddLogToQueue(tag, logLine)) {
            if (logCount < MAX_LOGS_TO_SAVE) {
                HyperLog.i(tag, logLine)
                logCount++
            }
            pushLogsIfNeeded()
        }
    }

    override fun error(tag: String?, logLine: String?) {
        if (logLine == null || logLine.isEmpty()) {
            return
        }
        if (enableConsoleOutput) {
            Timber.e(tag + ":" + logLine)
        }
        if (shouldAddLogToQueue(tag, logLine)) {
            if (logCount < MAX_LOGS_TO_SAVE) {
                HyperLog.e(tag, logLine)
                // Only entries under the cap add to errorLogCount, which pushLogsIfNeeded compares
                // with ERROR_COUNT_TO_PUSH.
                logCount++
                errorLogCount++
            }
            pushLogsIfNeeded()
        }
    }

    /**
     * The tag and line are not consulted; the only gate is whether initLogger has run.
     */
    private fun shouldAddLogToQueue(tag: String?, logLine: String?): Boolean {
        return wasInit
    }

    /**
     * Needs both a tag and a throwable. The entry is queued with an empty message and skips the
     * MAX_LOGS_TO_SAVE check.
     */
    fun error(tag: String?, ex: Throwable?) {
        if (tag == null || ex == null) {
            return
        }
        if (enableConsoleOutput) {
            Timber.wtf(ex, tag)
        }
        if (wasInit) {
            HyperLog.e(tag, "", ex)
            logCount++
            errorLogCount++
            pushLogsIfNeeded()
        }
    }

    /**
     * Like error(tag, ex), this path increments the counters without checking the cap.
     */
    fun error(tag: String?, logLine: String?, ex: Throwable) {
        if (logLine == null || logLine.isEmpty()) {
            return
        }
        if (enableConsoleOutput) {
            Timber.e(ex, "$tag: $logLine")
        }
        if (wasInit) {
            HyperLog.e(tag, logLine, ex)
            logCount++
            errorLogCount++
            pushLogsIfNeeded()
        }
    }

    /**
     * Even a forced push is skipped when fewer than 2 entries are counted, and it is deferred
     * while a send is in progress within the interval.
     */
    override fun pushLogs() {
        pushLogsIfNeeded(true)
    }

    override fun wasLoggerInit(): Boolean {
        return wasInit
    }

    /**
     * Starting at 0 means the first unforced push is never held back by the 30-second interval.
     */
    var lastLogPushToServer: Long = 0
    var logCount: Int = 0 //number of logs in queue
    var errorLogCount: Int = 0 //number of error
    /**
     * Set when a forced push arrives during a send; the send callbacks and the next call read it
     * and turn it into a forced push.
     */
    var needToPushASAP: Boolean = false
    var isSendingLogs: Boolean = false

    fun pushLogsIfNeeded() {
        pushLogsIfNeeded(false)
    }

    /**
     * For example, with external logging off, 100 queued entries meet the threshold; with it on,
     * 200 are needed.
     */
    fun logCountThresholdToPush(): Int {
        return if (enableExternalLoggin) {
            LOG_COUNT_TO_PUSH_WHEN_DEBUG_OPEN //200
        } else {
            LOG_COUNT_TO_PUSH //100
        }
    }

    /**
     * The whole decision and the reset of the counters happen under the instance lock, so
     * concurrent loggers cannot both start a push.
     */
    fun pushLogsIfNeeded(forceIn: Boolean) {
        synchronized(this) {
            var force = forceIn
            if (needToPushASAP) {
                force = true
            }
            // Example: a single queued entry never triggers an upload, even when forced.
            if (logCount < 2) {
                return
            }
            val pushInterval = 30000L
            val timeSinzeLastPush = System.currentTimeMillis() - lastLogPushToServer
            if (!force &&
                ((logCount < logCountThresholdToPush()
                        ) || tytoLogger.logsDisabled) && errorLogCount < TytoLogger.ERROR_COUNT_TO_PUSH
            ) {
                if (timeSinzeLastPush < pushInterval) {
                    return
                }
            }
            // Example: with 150 entries and 10 s since the last push, an unforced call returns
            // here; at 40 s it goes on to the canSendLogs test.
            if (timeSinzeLastPush < pushInterval && !force) {
                return
            }
            // A forced call during a send less than 30 s old only records the request, and the
            // send's callback replays it.
            if (isSendingLogs && force && timeSinzeLastPush < pushInterval) {
                needToPushASAP = true
                return
            }
            needToPushASAP = false
            // Asked only for unforced pushes; a forced push proceeds whatever this returns.
            val canSendLogs: Boolean = TorbeVikApplication.instance.serviceController.canSendLogs()
            if (!force && !canSendLogs) {
                return
            }
            // The timestamp is set before the debug call below, so the push check that debug may
            // trigger sees a fresh push and returns instead of starting another one.
            lastLogPushToServer = System.currentTimeMillis()
            debug(
                TytoModule.TytoModuleGeneral.name,
                "Sending logs to server. timeSinzeLastPush=" + timeSinzeLastPush + " logCount=" + logCount
            )
            // The counters reset as the batch starts, so entries logged during the send count
            // toward the next batch.
            logCount = 0
            errorLogCount = 0
            val extraParams = HashMap<String, String>()
            // The device's default time-zone id goes with the upload as the "timezone" parameter.
            val tz = TimeZone.getDefault().id
            extraParams["timezone"] = tz
            isSendingLogs = true
            val thread = Thread {
                HyperLog.pushLogs(
                    TorbeVikApplication.instance,
                    extraParams,
                    true,
                    object : HLCallback() {
                        // Both callbacks clear isSendingLogs and replay a deferred forced push, if
                        // one was requested.
                        override fun onSuccess(o: Any?) {
                            debug(TytoModule.TytoModuleGeneral.name, "Sending logs to server finished.")
                            isSendingLogs = false
                            if (needToPushASAP) {
                                pushLogsIfNeeded(true)
                            }
                        }
                        override fun onError(error: HLErrorResponse?) {
                            isSendingLogs = false
                            debug(
                                TytoModule.TytoModuleGeneral.name,
                                ":Sending logs to server finished with error."
                            )
                            if (needToPushASAP) {
                                pushLogsIfNeeded(true)
                            }
                        }
                    })
                // The local store is cleared as soon as pushLogs returns, whichever callback
                // fires.
                HyperLog.deleteLogs()
            }
            thread.run()
        }
    }

    companion object {
        const val LOG_COUNT_TO_PUSH =
            100 //log count that triggers a push to the server.
        const val LOG_COUNT_TO_PUSH_WHEN_DEBUG_OPEN = 200 //used instead when external logging is enabled
        const val ERROR_COUNT_TO_PUSH = 5 //error count that triggers a push
        const val MAX_LOGS_TO_SAVE =
            5000 //cap on logs queued between pushes.
        /**
         * The single instance behind every companion helper and getTytoLoggerForIOC.
         */
        private val tytoLogger: TytoLogger = TytoLogger()
        fun getTytoLoggerForIOC(): TytoLogger {
            return tytoLogger
        }

        /**
         * The line is used as a format template for the args and the formatted result is logged;
         * a line that is no valid template for the args is logged as given.
         */
        private fun formatLine(logLine: String?, args: Array<out Any?>): String? {
            // Example: "Disk %d%%" with args [42] gives "Disk 42%"; "%d" with args ["x"] throws a
            // format exception, and the line is logged unchanged. A line with no args is never
            // parsed, so a literal % passes through as written.
            if (logLine.isNullOrEmpty() || args.isEmpty()) {
                return logLine
            }
            return try { logLine.format(*args) } catch (e: IllegalFormatException) { logLine }
        }

        /**
         * These wrappers use the module's toString() as the tag and pass the formatted line to the
         * matching instance method.
         */
        fun v(tag: TytoModule, logLine: String?, vararg args: Any?) {
            tytoLogger!!.verbose(tag.toString(), formatLine(logLine, args))
        }

        fun d(tag: TytoModule, logLine: String?, vararg args: Any?) {
            tytoLogger!!.debug(tag.toString(), formatLine(logLine, args))
        }

        fun i(tag: TytoModule, logLine: String?, vararg args: Any?) {
            tytoLogger!!.info(tag.toString(), formatLine(logLine, args))
        }

        /**
         * A Throwable third argument selects this overload over the vararg one; a null throwable
         * falls back to the plain debug, with no formatting.
         */
        fun d(tag: TytoModule, logLine: String?, ex: Throwable?) {
            if (ex != null) {
                tytoLogger!!.debug(tag.toString(), logLine, ex)
            } else {
                tytoLogger!!.debug(tag.toString(), logLine)
            }
        }

        fun w(tag: TytoModule, logLine: String?, vararg args: Any?) {
            tytoLogger!!.warning(tag.toString(), formatLine(logLine, args))
        }

        fun w(tag: TytoModule, logLine: String?, ex: Throwable?) {
            if (ex != null) {
                tytoLogger!!.warning(tag.toString(), logLine, ex)
            } else {
                tytoLogger!!.warning(tag.toString(), logLine)
            }
        }

        fun e(tag: TytoModule, logLine: String?, vararg args: Any?) {
            tytoLogger!!.error(tag.toString(), formatLine(logLine, args))
        }

        fun e(tag: TytoModule, ex: Throwable?) {
            tytoLogger!!.error(tag.toString(), ex)
        }

        /**
         * Takes a raw string tag instead of a module, and picks the throwable or plain error path
         * depending on ex.
         */
        fun e(tag: String?, logLine: String?, ex: Throwable?) {
            if (ex != null) {
                tytoLogger!!.error(tag, logLine, ex)
            } else {
                tytoLogger!!.error(tag, logLine)
            }
        }

        /**
         * The getter reads the format created by setContext, so it throws if setContext has not
         * run.
         */
        var visitId: String
            get() = tytoLogger.tytoLogMessageFormat.visitId
            set(id) {
                tytoLogger!!.setVisitId(id)
            }

        /**
         * Forces a push, subject to the minimum of 2 entries and the in-flight deferral.
         */
        fun triggerLogPush() {
            tytoLogger!!.pushLogsIfNeeded(true)
        }

        /**
         * Sets only the logsDisabled flag that the threshold test reads.
         */
        fun disableLogSend() {
            tytoLogger!!.logsDisabled = true
        }

        fun enableLogSend() {
            tytoLogger!!.logsDisabled = false
        }
    }
}
