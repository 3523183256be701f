/*
 * Installs a process-wide handler for exceptions that no thread catches. The handler logs the
 * failure to TytoLogger, standard error and Crashlytics. It then starts SplashScreenActivity in a
 * fresh task and ends the process, so an uncaught crash leads to the app being relaunched from the
 * splash screen.
 */
package com.torbevik.initializer

import android.app.Application
import android.content.Intent

import com.crashlytics.android.Crashlytics
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.splash.SplashScreenActivity

import kotlin.system.exitProcess

/**
 * This class overrides the [Thread.UncaughtExceptionHandler] of the app
 * in order to catch all exceptions from all threads and log them.
 */
class UncaughtExceptionHandlerInitializer(val application: Application) : Initializer {

    override fun perform() {
        // This replaces any previously installed default handler, which is not kept and not called
        // afterwards.
        Thread.setDefaultUncaughtExceptionHandler(
            object : Thread.UncaughtExceptionHandler {
                override fun uncaughtException(thread: Thread?, exception: Throwable) {
                    TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral,
                            "UncaughtExceptionHandlerInitializer.kt:perform() Caught unhandled exception. Application restart")
                    TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral,
                            "UncaughtExceptionHandlerInitializer.kt localizedMessage:\n${exception.localizedMessage}")
                    TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral,
                            "UncaughtExceptionHandlerInitializer.kt stackTrace:\n${exception.stackTrace}")
                    exception.printStackTrace()
                    Crashlytics.logException(exception)

                    // Restart the app and close the current process
                    val restartActivityIntent =
                        Intent(application.applicationContext, SplashScreenActivity::class.java).apply {
                            // NEW_TASK is required to start an activity from the application
                            // context. Combined with CLEAR_TASK, it removes the old task's
                            // activities so the splash screen starts on an empty stack.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    application.startActivity(restartActivityIntent)

                    // Nothing after this runs, so the handler never returns to the crashed thread.
                    exitProcess(2)
                }
            }
        )
    }

}
