package com.torbevik.web_rtc.icelink

import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import fm.icelink.IAction1

/**
 * An IceLink callback that can be switched off: once disabled, calls are dropped. A failing
 * callback is logged under the given module instead of breaking IceLink's thread.
 */
class TytoFmAction<T>(private val action: IAction1<T>, private val logTag: TytoModuleEnum.TytoModule) : IAction1<T> {
    /**
     * Volatile because IceLink calls back on its own threads while enabled may be switched from
     * another.
     */
    @Volatile
    var enabled: Boolean = true

    override fun invoke(p: T) {
        if (!enabled) {
            TytoLogger.d(logTag, "TytoFmAction.kt:invoke() disabled, call dropped")
            return
        }
        // Only Exception is caught; an Error still reaches the caller.
        try {
            action.invoke(p)
        } catch (e: Exception) {
            TytoLogger.e(logTag.name, "TytoFmAction.kt:invoke() failed", e)
        }
    }
}
