/*
 * Sets up the IceLink library by installing a log provider at Info level and then setting the
 * license key read from the raw icelink resource. readLicenseKey gathers the resource text line by
 * line and never throws. On a read failure it logs an error and returns whatever was collected,
 * which may be empty.
 */
package com.torbevik.initializer

import android.content.Context

import com.torbevik.R
import com.torbevik.logs.TytoFmLogProvider
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum

import fm.icelink.License
import fm.icelink.Log
import fm.icelink.LogLevel

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Initializes the IceLink WebRtc library for video/audio calls.
 */
class IceLinkWebRtcInitializer(private val context: Context) : Initializer {

    override fun perform() {
        Log.setProvider(TytoFmLogProvider(LogLevel.Info.assignedValue))

        License.setKey(readLicenseKey())
    }

    private fun readLicenseKey(): String {
        var inputStream: InputStream? = null
        val stringBuilder = StringBuilder()

        try {
            inputStream = context.resources.openRawResource(R.raw.icelink)
            val bufferReader = BufferedReader(InputStreamReader(inputStream))

            var line = bufferReader.readLine()
            while (line != null) {
                // Each line gets a trailing newline, so a one-line resource comes back as the key
                // followed by '\n'.
                stringBuilder.append(line).append('\n')
                line = bufferReader.readLine()
            }
            inputStream.close()

        } catch (e: Exception) {
            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleFMExternal,
                    "IceLinkWebRtcInitializer.kt:readLicenseKey() Invalid icelink key.")
        }

        return stringBuilder.toString()
    }
}
