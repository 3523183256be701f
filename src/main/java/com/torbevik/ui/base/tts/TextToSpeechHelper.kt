/*
 * Wraps the platform TextToSpeech engine so callers can ask for speech before the engine is ready.
 * Each request goes into a queue. The engine's init callback, or speakText once the engine is up,
 * empties that queue through runWorkOnQueue. onStop shuts the engine down and clears both flags,
 * so the next speakText builds a new engine.
 */
package com.torbevik.ui.base.tts

import android.speech.tts.TextToSpeech
import com.torbevik.TorbeVikApplication
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

class TextToSpeechHelper {
    private var tts: TextToSpeech? = null
    /**
     * Stops a second engine from being created while the first one's init callback has not yet
     * arrived.
     */
    private var isInInitializationProcess = false
    private var isSuccessInit = false
    /**
     * Each entry holds the text and its flush flag. Entries added before initialization finishes
     * wait here until the success callback drains them.
     */
    private val textQueue: Queue<Pair<String, Boolean>> = LinkedBlockingQueue()

    init {
        initTTS()
    }

    private fun initTTS() {
        if (!isInInitializationProcess && !isSuccessInit) {
            isInInitializationProcess = true
            TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "TextToSpeechHelper.kt:initTTS()")

            tts = TextToSpeech(TorbeVikApplication.instance) { initCallback ->
                isInInitializationProcess = false
                isSuccessInit = initCallback == TextToSpeech.SUCCESS
                TytoLogger.d(
                    TytoModuleEnum.TytoModule.TytoModuleGeneral,
                    "TextToSpeechHelper.kt:initTTS() initCallback isSuccessInit: $isSuccessInit"
                )
                if (isSuccessInit) {
                    runWorkOnQueue()
                }
            }
        }
    }

    /**
     * Polls one entry at a time and calls itself again until poll returns null, so the whole queue
     * is spoken in order. An empty text is skipped but the drain goes on. Example: ("a", true)
     * then ("b", false) cuts off whatever the engine was saying, speaks a, then adds b after it.
     */
    private fun runWorkOnQueue() {
        val text = textQueue.poll()
        if (text != null && text.first.isNotEmpty()) {
            when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP -> {
                    tts?.speak(
                        text.first,
                        if (!text.second) TextToSpeech.QUEUE_ADD else TextToSpeech.QUEUE_FLUSH,
                        null,
                        null
                    )
                }
                else -> {
                    tts?.speak(
                        text.first,
                        if (!text.second) TextToSpeech.QUEUE_ADD else TextToSpeech.QUEUE_FLUSH,
                        null
                    )
                }
            }
        }
        if (text != null) {
            runWorkOnQueue()
        }
    }

    fun speakText(textToSpeechText: String, flush: Boolean = true) {
        if (textToSpeechText.isEmpty()) {
            return
        }
        TytoLogger.d(
            TytoModuleEnum.TytoModule.TytoModuleGeneral,
            "TextToSpeechHelper.kt:speakText(): text: $textToSpeechText; flush: $flush"
        )
        // Starts a new engine after onStop or a failed init. It does nothing while an init is
        // under way or the engine is already running.
        initTTS()
        textQueue.add(Pair(textToSpeechText, flush))
        if (isSuccessInit) {
            runWorkOnQueue()
        }
    }

    fun onStop() {
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "TextToSpeechHelper.kt:onStop() stop and shutdown tts.")

        isSuccessInit = false
        isInInitializationProcess = false
        tts?.stop()
        tts?.shutdown()
        tts = null
    }
}
