/*
 * Tests for the SDK flow layer. They cover response wrappers and their isSuccess rule, and the
 * callbacks that turn SDK answers into one Rx emission. They also cover the Serializer, which
 * copies @SerializedKey fields to and from a flow model, and a platform step's dialog, whose
 * button result returns to the step. The response and callback checks run on plain objects. The
 * serializer check takes its model from the app's flowModelRegistry. The dialog check boots the
 * app and finds the shown AlertDialog through ShadowDialog.
 */
package com.torbevik.rules

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.internal.entity.SDKErrorImpl
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.amwell.core.flow.model.AndroidFlowModel
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.serializer.Serializer
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.flow.steps.DialogStepAction
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKCallback
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKValidatedCallback
import com.torbevik.amwell.core.rx.responses.SDKMatchmakerResponse
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.core.rx.responses.SDKValidatedResponse
import com.torbevik.di.module.PlatformControllerStub
import com.torbevik.generated.PlatformStepType
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AmWellFlowRulesTest {

    /**
     * One SDK error object shared by the response and callback checks. Its reason string is read
     * back to prove the error travelled inside the emitted response.
     */
    private val error = SDKErrorImpl().apply { setSDKErrorReason("API_KEY_REFUSED") }

    /** SDK answers: an error, a throwable, a validation reason or a matchmaking dead end each fail; a bare answer succeeds. */
    @Test
    fun sdkResponsesFailOnEveryErrorKind() {
        // The arguments are data, error and throwable, followed by validation reasons or
        // matchmaker flags. Each case below fills one of these slots, and any filled slot makes
        // isSuccess false.
        assertTrue(SDKResponse<Void, SDKError>(null, null, null).isSuccess)
        assertFalse(SDKResponse<Void, SDKError>(null, error, null).isSuccess)
        assertFalse(SDKResponse<Void, SDKError>(null, null, IllegalStateException()).isSuccess)
        // An empty validation map counts as no failure, while a single entry makes the response
        // fail.
        assertTrue(SDKValidatedResponse<Void, SDKError>(null, null, null, emptyMap()).isSuccess)
        assertFalse(SDKValidatedResponse<Void, SDKError>(null, null, null, mapOf("cardNumber" to "invalid")).isSuccess)
        // A matchmaker response fails on either flag alone, even with no error or throwable.
        assertFalse(SDKMatchmakerResponse<Void, SDKError>(null, null, null, providerListExhausted = true).isSuccess)
        assertFalse(SDKMatchmakerResponse<Void, SDKError>(null, null, null, requestGone = true).isSuccess)
    }

    /** An SDK callback gives one response then completes; errors and validation reasons travel inside it. */
    @Test
    fun sdkCallbacksEmitOneResponse() {
        // toList collects until completion. A size of 1 therefore shows that the callback
        // completed after the first onResponse, and that the later "late" answer was dropped.
        val failed = Observable.create<SDKResponse<String, SDKError>> {
            val callback = ObservableEmitterSDKCallback<SDKResponse<String, SDKError>, String, SDKError>(it)
            callback.onResponse(null, error)
            callback.onResponse("late", null)
        }.toList().blockingGet()
        assertEquals(1, failed.size)
        assertEquals("API_KEY_REFUSED", failed[0].error!!.sdkErrorReason)

        // onFailure wraps the throwable in a response instead of signalling onError, which is why
        // blockingFirst returns a value rather than throwing.
        val thrown = IllegalStateException("offline")
        assertEquals(thrown, Observable.create<SDKResponse<String, SDKError>> {
            ObservableEmitterSDKCallback<SDKResponse<String, SDKError>, String, SDKError>(it).onFailure(thrown)
        }.blockingFirst().throwable)

        // A validation failure arrives the same way, as a response that carries the reason map.
        val invalid = Observable.create<SDKValidatedResponse<String, SDKError>> {
            ObservableEmitterSDKValidatedCallback<SDKValidatedResponse<String, SDKError>, String, SDKError>(it)
                .onValidationFailure(mutableMapOf("zip" to "invalid"))
        }.blockingFirst()
        assertEquals(mapOf("zip" to "invalid"), invalid.validationReasons)
        assertFalse(invalid.isSuccess)
    }

    /**
     * A screen-shaped holder. The Serializer both reads and writes practice, but visit is marked
     * onlyDeserialize, so serialize never writes it to the model.
     */
    private class Screen {
        @SerializedKey(key = "practice") var practice: String? = null
        @SerializedKey(key = "visit", onlyDeserialize = true) var visit: String? = null
    }

    /** The flow model: next stores a screen's keys (a cleared one is removed), read-only keys are never written or cleared. */
    @Test
    fun flowModelSerializerRules() {
        // Seeds visit in the model as if an earlier step had stored it.
        val model = AppRun.api.flowModelRegistry!!.create() as AndroidFlowModel
        model.add("visit", "v1")
        val screen = Screen().apply { practice = "urgent care"; visit = "other" }
        // practice is written to the model but visit is not, so the model keeps v1 even though the
        // object holds "other".
        Serializer().serialize(screen, model)
        assertEquals("urgent care", model.get<String>("practice"))
        assertEquals("v1", model.get<String>("visit"))

        val next = Screen()
        // deserialize fills both keys, including the read-only one.
        Serializer().deserialize(next, model)
        assertEquals("urgent care", next.practice)
        assertEquals("v1", next.visit)

        // Serializing a null field removes its key rather than storing a null.
        next.practice = null
        Serializer().serialize(next, model)
        assertFalse(model.exists("practice"))

        // clear on a fresh Screen leaves the read-only visit in place, and practice still reads
        // back as null afterwards.
        Serializer().clear(Screen(), model)
        assertEquals("v1", model.get<String>("visit"))
        Serializer().deserialize(next, model)
        assertNull(next.practice)
    }

    /** A step's dialog: its button comes back through the router to the step's listener, once. */
    @Test
    fun dialogStepButtonReachesItsListener() {
        // The dialog must appear on a running screen so that ShadowDialog can find it and click
        // it.
        AppRun.boot()
        val step = AppRun.api.platformStepFactory.createAmWellPlatformStep(
            PlatformStepType.AMWELL_GET_CURRENT_CONSUMER, PlatformControllerStub(AppRun.api)) as BasePlatformStep
        val actions = mutableListOf<DialogStepAction>()
        // The dialog is described as a URL whose positive button text is the native id of KEY_OK.
        // The trailing lambda is the step's listener.
        step.dialogRegistry.show(DialogUrlBuilder("tyto://general/error") {
            fullTextMessage("No practices")
            parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
        }) { actions += it }
        AppRun.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        // One click must deliver exactly one POSITIVE; a repeated delivery would make the list
        // longer.
        assertEquals(listOf(DialogStepAction.POSITIVE), actions)
    }
}
