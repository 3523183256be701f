package com.torbevik.di.module

import com.torbevik.TorbeVikApplication

object RestartAppRoute : (Map<String, String>) -> Unit {
    override fun invoke(map: Map<String, String>) {
        // Params are ignored; the application handles the restart.
        TorbeVikApplication.instance.restart()
    }
}
