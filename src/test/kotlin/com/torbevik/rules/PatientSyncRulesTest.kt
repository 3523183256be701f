/*
 * Checks patient sync with the telehealth SDK. The matchConsumer and needToUpdateConsumer
 * extensions compare a local PatientEntry with a Consumer. AmWellPatientSyncServiceImpl runs the
 * two-way sync at login. Consumers are built by parsing JSON into ConsumerImpl with Gson, and
 * patients through the PatientEntry constructor, both with the same birth date. The sync test
 * mocks the patient list and the dependents lookup, then collects each success flag the sync
 * reports.
 */
package com.torbevik.rules

import com.google.gson.Gson
import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.internal.entity.SDKErrorImpl
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.managers.AmWellPatientSyncServiceImpl
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.extentions.matchConsumer
import com.torbevik.amwell.extentions.needToUpdateConsumer
import com.torbevik.generated.Gender
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientsController
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.mock
import org.mockito.Mockito.never
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import java.util.GregorianCalendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PatientSyncRulesTest {

    /** A telehealth consumer as the server sends it (dob in UTC milliseconds). */
    private fun consumer(first: String, middle: String, last: String, gender: String): Consumer {
        // The birth date is UTC midnight in milliseconds; clear() removes any time of day first.
        // The patient's date below uses the default time zone, yet the first assertion expects the
        // two to match.
        val dob = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply { clear(); set(1980, 2, 15) }.timeInMillis
        // These keys must match the ConsumerImpl field names Gson fills. The dob is passed as a
        // string of milliseconds.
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
        // The consumer's middle name Maria is accepted when it sits inside the patient's first
        // name.
        assertTrue(patient("Anna Maria", "Smith", Gender.FEMALE).matchConsumer(anna))
        assertFalse(patient("Anna", "Smith", Gender.MALE).matchConsumer(anna))
        // All-empty names fail to match even though sex and birth date agree.
        assertFalse(patient("", "", Gender.FEMALE).matchConsumer(consumer("", "", "", "FEMALE")))
        // A last name one letter off from the consumer's is expected to call for updating the
        // consumer.
        assertTrue(patient("Anna", "Smyth", Gender.FEMALE).needToUpdateConsumer(anna))
    }

    /** Login's two-way sync: when the dependents cannot be fetched it fails, and no linked patient is deleted. */
    @Test
    fun failedDependentsFetchDeletesNoPatient() {
        val linked = PatientEntry(8, "", "Ben", "Smith", "", GregorianCalendar(2010, 1, 1).time,
            Gender.MALE, false, false, true, "", ArrayList(), "dependent-1", "")
        val patients = mock(PatientsController::class.java)
        // The doReturn/when form stubs the patientList getter without calling it during stubbing.
        doReturn(arrayListOf(linked)).`when`(patients).patientList
        val consumers = mock(AmWellConsumerManager::class.java)
        val account = consumer("Anna", "", "Smith", "FEMALE")
        // The dependents call emits one response holding an SDKErrorImpl, with nulls for the other
        // two arguments. The sync is expected to treat this as a failed fetch.
        doReturn(Observable.just(SDKResponse<MutableList<Consumer>, SDKError>(null, SDKErrorImpl(), null)))
            .`when`(consumers).getDependents(account)
        val results = mutableListOf<Boolean>()
        // The assertions below run right after this call. They rely on the callback having run by
        // then; Observable.just emits as soon as it is subscribed.
        AmWellPatientSyncServiceImpl(mock(AWSDK::class.java), patients, consumers, mock(AmWellDataStore::class.java))
            .fullTwoWayPatientsSync(account) { success, _ -> results += success }
        // any() stands for both arguments, so this check rejects a delete call with any arguments
        // at all.
        verify(patients, never()).deletePatientsWithIds(any(), any())
        assertEquals(listOf(false), results)
    }
}
