package com.torbevik.di.module

import com.torbevik.generated.PatientEntry
import com.torbevik.generated.WhatToDoController

class EmptyWhatToDoController : WhatToDoController() {
    override fun skipResume() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    /**
     * This throws instead of returning false, so it cannot be used to hide the option.
     */
    override fun enableSendToClinician(): Boolean {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun checkInbox() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun enablePatientHistory(): Boolean {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun startOnlineSupportSession() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun enableOnlineSupport(): Boolean {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    /**
     * No count is returned, zero included.
     */
    override fun getHistoryNotifications(): Int {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    /**
     * Entering with any patientId throws before anything is stored, so later getSelectedPatient
     * calls also throw.
     */
    override fun enter(patientId: Int) {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun getSelectedPatient(): PatientEntry {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun startOnlineSession() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun seeDoctor() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun resumeVisit() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun tryPracticeMode() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun startPracticeMode() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun enablePracticeMode(): Boolean {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun enableOnlineExam(): Boolean {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun enableOfflineExam(): Boolean {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun patientHistory() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun showAvailableHoursDialog() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun startExternalExam() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }
}
