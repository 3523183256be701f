/*
 * Ends the whole process with status 0, ignoring its parameters.
 */
package com.torbevik.di.module

import kotlin.system.exitProcess

object ExitAppRoute: (Map<String, String>) -> Unit {
    override fun invoke(p1: Map<String, String>) {
        exitProcess(0)
    }
}
