package com.torbevik.jobs

import com.google.android.material.navigation.NavigationView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.di.module.neutral
import com.torbevik.generated.PatientEntry
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.ui.about.AboutActivity
import com.torbevik.ui.main.MainActivity
import com.torbevik.ui.main.WhatToDoNextActivity
import com.torbevik.ui.main.patient.PatientListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs C1-C2: the home shell with its drawer, picking a patient from the list. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @Before
    fun coreUp() {
        ApiInitHelper.setInitialized(true)
        T1Run.started()
    }

    private fun main(): MainActivity {
        AppRun.dispatch("tyto://main")
        return AppRun.follow() as MainActivity
    }

    /** C1: the main screen shows the patient list, and a drawer item routes to its screen. */
    @Test
    fun homeShellAndDrawer() {
        val main = main()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is PatientListFragment)
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_about_support, 0)
        AppRun.idle()
        assertEquals(AboutActivity::class.java.name, T1Run.lastStarted())
    }

    /** C2: tapping a patient asks the core to select it, which opens "what to do next" for that patient. */
    @Test
    fun pickPatient() {
        val list = main().supportFragmentManager.findFragmentById(R.id.container) as PatientListFragment
        list.presenter.whatToDoNext(neutral<PatientEntry>())
        AppRun.idle()
        val next = T1Run.started().last()
        assertEquals(WhatToDoNextActivity::class.java.name, next.component!!.className)
        assertEquals("0", next.getStringExtra("patient_id"))
    }
}
