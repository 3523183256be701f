/*
 * Checks how deviceExamStateFromJsonString reads the device's exam state from a JSON message. Only
 * the object under "body" is read, so a viewId under "head" is ignored. Fields the message leaves
 * out take their defaults. A message with no body throws a NullPointerException. The test also
 * fixes the names checkupTypeToStr gives.
 */
package com.torbevik.rules

import com.torbevik.ui.device.CheckupState
import com.torbevik.ui.device.CheckupType
import com.torbevik.ui.device.ExamStatus
import com.torbevik.ui.device.RecordMode
import com.torbevik.ui.device.checkupTypeToStr
import com.torbevik.ui.device.deviceExamStateFromJsonString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules under E2-E3: the device's exam state read from the JSON the core passes on. */
class ExamStateRulesTest {
    @Test
    fun theStateIsTheBodyOfTheMessage() {
        val state = deviceExamStateFromJsonString(
            """{"head":{"viewId":"OTHER"},"body":{"viewId":"EXAM_HOME","examId":"e1","previousExamStatus":"SUBMITTED","checkupType":"EAR"}}""")
        // The head's viewId is OTHER, so getting EXAM_HOME back shows the state came from the
        // body.
        assertEquals("EXAM_HOME" to "e1", state.viewId to state.examId)
        assertEquals(ExamStatus.SUBMITTED, state.previousExamStatus)
        assertEquals("EAR", checkupTypeToStr(state.checkupType))
        assertNull(state.previousExamId)
    }

    @Test
    fun fieldsTheDeviceLeavesOutTakeTheirDefaults() {
        val state = deviceExamStateFromJsonString("""{"body":{"viewId":"EXAM_HOME"}}""")
        assertEquals(CheckupState.FAIL, state.checkupState)
        assertEquals(ExamStatus.RUNNING, state.examStatus)
        assertEquals(RecordMode.IDLE, state.recordMode)
        assertNull(state.examId)
    }

    @Test(expected = NullPointerException::class)
    fun aMessageWithoutBodyIsNoState() {
        deviceExamStateFromJsonString("""{"viewId":"EXAM_HOME"}""")
    }

    @Test
    fun unknownCheckupsHaveNoName() {
        // A null checkup type is named "none", and a known type gives its constant's name.
        assertEquals("none", checkupTypeToStr(null))
        assertEquals("OFF", checkupTypeToStr(CheckupType.OFF))
    }
}
