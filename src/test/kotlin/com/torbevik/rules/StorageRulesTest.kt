/*
 * Checks StorageHelperImpl over two SharedPreferences files from Robolectric's context: one for
 * user values and one for debug values. Each helper() call builds a new instance over the same
 * files. What one instance writes is therefore what the next one sees.
 */
package com.torbevik.rules

import android.content.Context
import com.torbevik.AppRun
import com.torbevik.data.StorageHelperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** StorageHelperImpl: the values the start, login and debug jobs keep between runs. */
@RunWith(RobolectricTestRunner::class)
class StorageRulesTest {
    private val user = AppRun.app.getSharedPreferences("t1-user", Context.MODE_PRIVATE)
    private val debug = AppRun.app.getSharedPreferences("t1-debug", Context.MODE_PRIVATE)
    private fun helper() = StorageHelperImpl(user, debug)

    @Test
    fun firstRunOnlyForTheFirstHelper() {
        // The first instance reports a first run. A second instance over the same files does not,
        // so the first run is recorded in storage.
        assertTrue(helper().isFirstRun())
        assertFalse(helper().isFirstRun())
    }

    @Test
    fun debugServerUrlMovesOnceIntoUserStorage() {
        // A server URL left in the debug file is returned, and by then it has been removed from
        // the debug file. A later setServerUrl replaces it.
        debug.edit().putString("server_url", "https://qa.example").commit()
        val storage = helper()
        assertEquals("https://qa.example", storage.getServerUrl())
        assertNull(debug.getString("server_url", null))
        storage.setServerUrl("https://prod.example")
        assertEquals("https://prod.example", storage.getServerUrl())
    }

    @Test
    fun disablingBiometricsBlanksSavedCredentials() {
        val storage = helper()
        // Biometrics start enabled. Setting true again keeps the saved username. Setting false
        // turns username, password cipher and IV into empty strings, not nulls.
        assertTrue(storage.biometricEnabled)
        storage.biometricUsername = "demo"
        storage.biometricUserPassword = "cipher"
        storage.biometricEncryptionIv = "iv"
        storage.setBiometricEnabled(true)
        assertEquals("demo", storage.biometricUsername)
        storage.setBiometricEnabled(false)
        assertEquals(listOf("", "", ""), listOf(storage.biometricUsername, storage.biometricUserPassword, storage.biometricEncryptionIv))
    }

    @Test
    fun surveyDataRoundTripsAndBadJsonReadsEmpty() {
        val storage = helper()
        storage.setPNSurveyData(hashMapOf("token" to "t1", "id" to "7"))
        assertEquals(mapOf("token" to "t1", "id" to "7"), storage.getPNSurveyData())
        // A JSON array under survey_token cannot be read as a map, so the survey data reads as
        // empty instead of throwing.
        user.edit().putString("survey_token", "[1,2]").commit()
        assertTrue(storage.getPNSurveyData().isEmpty())
    }
}
