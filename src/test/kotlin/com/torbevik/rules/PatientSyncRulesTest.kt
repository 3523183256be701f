package com.torbevik.rules

import com.google.gson.Gson
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl
import com.torbevik.amwell.extentions.matchConsumer
import com.torbevik.amwell.extentions.needToUpdateConsumer
import com.torbevik.generated.Gender
import com.torbevik.generated.PatientEntry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.GregorianCalendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PatientSyncRulesTest {

    /** A telehealth consumer as the server sends it (dob in UTC milliseconds). */
    private fun consumer(first: String, middle: String, last: String, gender: String): Consumer {
        val dob = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply { clear(); set(1980, 2, 15) }.timeInMillis
        return Gson().fromJson("""{"firstName":"$first","middleName":"$middle","lastName":"$last","dob":"$dob","genderEnum":"$gender"}""",
            ConsumerImpl::class.java)
    }

    private fun patient(first: String, last: String, sex: Gender) = PatientEntry(7, "", first, last, "", GregorianCalendar(1980, 2, 15).time,
        sex, true, false, true, "", ArrayList(), "", "")

    /** Patient sync: names, birth date and sex must match; a middle name may sit in the other name; empty names never match. */
    @Test
    fun patientMatchesConsumer() {
        val anna = consumer("Anna", "Maria", "Smith", "FEMALE")
        assertTrue(patient("Anna", "Smith", Gender.FEMALE).matchConsumer(anna))
        assertTrue(patient("Anna Maria", "Smith", Gender.FEMALE).matchConsumer(anna))
        assertFalse(patient("Anna", "Smith", Gender.MALE).matchConsumer(anna))
        assertFalse(patient("", "", Gender.FEMALE).matchConsumer(consumer("", "", "", "FEMALE")))
        assertTrue(patient("Anna", "Smyth", Gender.FEMALE).needToUpdateConsumer(anna))
    }
}
