package com.torbevik.ui.base.tts

/**
 * How to use it:
 *
 * class ExampleActivity :
 * BaseActivity<MainView, MainPresenter>(), MainView, TextToSpeechHolder {
 *
 *      override val textToSpeechHelperInstance = TextToSpeechHelper()
 *
 *      fun example() {
 *          textToSpeechHelperInstance.speakText("Hello")
 *      }
 * }
 */
interface TextToSpeechHolder {
    /**
     * Each holder owns its own helper, and with it its own engine and queue.
     */
    val textToSpeechHelperInstance: TextToSpeechHelper
}
