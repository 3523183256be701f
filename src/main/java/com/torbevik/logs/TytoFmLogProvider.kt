/*
 * Adapts IceLink log events into Tyto logger calls under the external FM module, splitting
 * oversized messages into lines and prefixing each with a timestamp. The integer level passed at
 * construction is set as this provider's level, and each event's own level picks which Tyto method
 * receives its lines.
 */
package com.torbevik.logs

import com.torbevik.logs.TytoModuleEnum.TytoModule
import fm.icelink.LogEvent
import fm.icelink.LogLevel
import fm.icelink.LogProvider
import fm.icelink.StringExtensions
import java.util.Date

class TytoFmLogProvider(level: Int) : LogProvider() {
    init {
        this.setLevel(LogLevel.getByAssignedValue(level))
    }

    override fun doLog(logEvent: LogEvent?) {
        logEvent ?: return
        val timestamp = logEvent.timestamp
        val logLevel = logEvent.logLevel
        val fullMessage = logEvent.message!!
        val exception = logEvent.exception
        val maxLen = 2000
        val messages: Array<String> =
        // long messages are split into their CRLF-separated lines, dropping trailing empty lines
        if (fullMessage.length > maxLen) {
            val messagesParts = Regex("\\r\\n").split(fullMessage, 0)
            // E.g. parts [a, b, "", ""] give a last non-empty index of 1, so take(2) keeps [a, b];
            // if every part is empty the index is -1 and nothing is logged.
            val indexMessage = messagesParts.indexOfLast { message -> message.isNotEmpty() }
            val array = messagesParts.take(indexMessage + 1)
            array.map { message -> getPrefixString(timestamp, message) }.toTypedArray()
        } else {
            arrayOf(getPrefixString(timestamp, fullMessage))
        }
        // Every resulting line is logged separately, each carrying the same exception.
        messages.forEach {
            when {
                logLevel == LogLevel.Debug -> TytoLogger.d(TytoModule.TytoModuleFMExternal, it, exception)
                logLevel == LogLevel.Info -> TytoLogger.d(TytoModule.TytoModuleFMExternal, it, exception)
                logLevel == LogLevel.Warn -> TytoLogger.w(TytoModule.TytoModuleFMExternal, it, exception)
                // Error and Fatal both map to the error method; any level not listed falls back to
                // debug.
                logLevel == LogLevel.Error || logLevel == LogLevel.Fatal -> TytoLogger.e(TytoModule.TytoModuleFMExternal, it, exception)
                else -> TytoLogger.d(TytoModule.TytoModuleFMExternal, it, exception)
            }
        }
    }

    /**
     * Joins the timestamp prefix and the message with a single space.
     */
    private fun getPrefixString(timestamp: Date, message: String?) =
            StringExtensions.format("{0} {1}", getPrefixTimestamp(timestamp), message)
}
