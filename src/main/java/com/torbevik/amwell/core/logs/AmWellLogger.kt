/*
 * Adapts the SDK logging interface onto TytoLogger, sending every forwarded message under the same
 * infrastructure module and ignoring the tag. Category overloads drop the category and delegate to
 * the tag-only versions, and log() picks a level-specific method from the Android priority.
 * Verbose and debug output are discarded, info is written at TytoLogger's verbose level, and
 * warnings and errors keep their levels.
 */
package com.torbevik.amwell.core.logs

import android.annotation.SuppressLint
import android.util.Log
import com.taldavo.sdk.logging.AWSDKLogger
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum

@SuppressLint("LogNotTimber")
class AmWellLogger : AWSDKLogger {
    /**
     * Categories and priority are fixed: getters return constants and setters ignore their
     * arguments.
     */
    override fun getLogCategories(): Array<String> = arrayOf()
    override fun setLogCategories(categories: Array<String>) {}
    override fun getPriority(): Int = Log.VERBOSE
    override fun setPriority(priority: Int) {}

    // Verbose output is not forwarded
    override fun v(tag: String, msg: String) {
    }

    override fun v(category: String, tag: String, msg: String) {
        v(tag, msg)
    }

    // Debug output is not forwarded
    override fun d(tag: String, msg: String) {
    }

    override fun d(category: String, tag: String, msg: String) {
        d(tag, msg)
    }

    /**
     * Info is logged through TytoLogger.v, so it appears at verbose level there.
     */
    override fun i(tag: String, msg: String) {
        TytoLogger.v(TytoModuleEnum.TytoModule.AmWellModuleInfrastructure, msg)
    }

    override fun i(category: String, tag: String, msg: String) {
        i(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        TytoLogger.w(TytoModuleEnum.TytoModule.AmWellModuleInfrastructure, msg)
    }

    override fun w(category: String, tag: String, msg: String) {
        w(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        TytoLogger.e(TytoModuleEnum.TytoModule.AmWellModuleInfrastructure, msg)
    }

    override fun e(category: String, tag: String, msg: String) {
        e(tag, msg)
    }

    /**
     * The throwable, possibly null, is passed through to TytoLogger unchanged.
     */
    override fun e(tag: String, msg: String, tr: Throwable?) {
        TytoLogger.e(TytoModuleEnum.TytoModule.AmWellModuleInfrastructure, msg, tr)
    }

    override fun e(category: String, tag: String, msg: String, tr: Throwable?) {
        e(tag, msg, tr)
    }

    override fun log(priority: Int, category: String, tag: String, msg: String, tr: Throwable?) {
        log(priority, tag, msg, tr)
    }

    /**
     * For example, Log.WARN calls w(tag, msg, tr) and reaches TytoLogger.w. Log.ASSERT and any
     * unrecognised priority go to v, which drops the message.
     */
    override fun log(priority: Int, tag: String, msg: String, tr: Throwable?) {
        when (priority) {
            Log.VERBOSE -> v(tag, msg, tr)
            Log.DEBUG -> d(tag, msg, tr)
            Log.INFO -> i(tag, msg, tr)
            Log.WARN -> w(tag, msg, tr)
            Log.ERROR -> e(tag, msg, tr)
            Log.ASSERT -> v(tag, msg, tr)
            else -> v(tag, msg, tr)
        }
    }

    // Verbose output is not forwarded
    fun v(tag: String, msg: String, tr: Throwable?) {
    }

    // Debug output is not forwarded
    fun d(tag: String, msg: String, tr: Throwable?) {
    }

    /**
     * Keeps the same info-to-verbose mapping as the two-argument i, now with the throwable.
     */
    fun i(tag: String, msg: String, tr: Throwable?) {
        TytoLogger.v(TytoModuleEnum.TytoModule.AmWellModuleInfrastructure, msg, tr)
    }

    fun w(tag: String, msg: String, tr: Throwable?) {
        TytoLogger.w(TytoModuleEnum.TytoModule.AmWellModuleInfrastructure, msg, tr)
    }
}
