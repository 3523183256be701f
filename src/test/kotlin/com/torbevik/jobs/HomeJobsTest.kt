package com.torbevik.jobs

import android.os.Looper
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.di.module.neutral
import com.torbevik.generated.NativeError
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientsController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SettingsController
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.ui.about.AboutActivity
import com.torbevik.ui.main.MainActivity
import com.torbevik.ui.main.WhatToDoNextActivity
import com.torbevik.ui.main.patient.PatientListFragment
import com.torbevik.ui.main.patient.PatientListSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.ArgumentMatchers.anyBoolean
import org.mockito.ArgumentMatchers.anyString
import org.mockito.ArgumentMatchers.eq
import org.mockito.Mockito.doAnswer
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.spy
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs C1-C3: the home shell with its drawer, picking a patient from the list, searching patients. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @Before
    fun coreUp() {
        // The core is marked initialized before the app is started.
        ApiInitHelper.setInitialized(true)
        AppRun.started()
    }

    private fun main(): MainActivity {
        AppRun.dispatch("tyto://main")
        // follow() returns the activity the dispatched route started.
        return AppRun.follow() as MainActivity
    }

    /** C1: the main screen shows the patient list, and a drawer item routes to its screen. */
    @Test
    fun homeShellAndDrawer() {
        val main = main()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is PatientListFragment)
        // performIdentifierAction runs the drawer item's action as a tap would.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_about_support, 0)
        AppRun.idle()
        assertEquals(AboutActivity::class.java.name, AppRun.started().last().component!!.className)
    }

    /** C2: tapping a patient asks the core to select it, which opens "what to do next" for that patient. */
    @Test
    fun pickPatient() {
        val list = main().supportFragmentManager.findFragmentById(R.id.container) as PatientListFragment
        list.presenter.whatToDoNext(neutral<PatientEntry>())
        AppRun.idle()
        val next = AppRun.started().last()
        assertEquals(WhatToDoNextActivity::class.java.name, next.component!!.className)
        // The next screen gets the patient as a string extra, here "0".
        assertEquals("0", next.getStringExtra("patient_id"))
    }

    /** C2: the patient list opens while the core has no list yet; it comes later through the observer. */
    @Test
    fun patientListOpensBeforeTheCoreHasAList() {
        val patients = AppRun.inGraph<PatientsController>("providePatientsControllerProvider") { spy(it) }
        // doReturn stubs the spy without calling its real getter; a null list must not keep the
        // list screen from opening.
        doReturn(null).`when`(patients).patientList
        assertTrue(main().supportFragmentManager.findFragmentById(R.id.container) is PatientListFragment)
    }

    /** C3: in professional mode the home shows patient search; typing asks the core and lists what it finds. */
    @Test
    fun searchPatientsInProfessionalMode() {
        val found = neutral<PatientEntry>()
        // With patient search allowed, the home shows PatientListSearchFragment instead of the
        // patient list.
        AppRun.inGraph<SettingsController>("provideSettingsControllerProvider") { spy(it).also { s -> doReturn(true).`when`(s).canUsePatientSearch() } }
        val patients = AppRun.inGraph<PatientsController>("providePatientsControllerProvider") { spy(it) }
        // The fourth argument is the result listener; it is answered at once with one patient.
        doAnswer { (it.arguments[3] as ResultListener<ArrayList<PatientEntry>, NativeError>).onSuccess(arrayListOf(found)) }
            .`when`(patients).searchPatientsBySearchString(anyString(), anyBoolean(), anyBoolean(), any())
        val main = main()
        val search = main.supportFragmentManager.findFragmentById(R.id.container) as PatientListSearchFragment
        val box = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search).actionView as SearchView
        box.setQuery("Ann", false)
        // the search waits for typing to pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Once any argument uses a matcher, Mockito needs matchers for all of them, hence eq for
        // the fixed values.
        verify(patients).searchPatientsBySearchString(eq("Ann"), eq(true), eq(false), any())
        assertEquals(1, search.requireView().findViewById<RecyclerView>(R.id.patientRecyclerView).adapter!!.itemCount)
    }
}
