package com.torbevik.ui.base.tts

/**
 * How to use it:
 *
 * class ExampleActivity :
 * BaseActivity<MainView, MainPresenter>(), MainView, TextToSpeechHolder {
 *
 *      private val ttsHelper = TextToSpeechHelper()
 *
 *      override fun getTextToSpeechHelperInstance() = ttsHelper
 *
 *      fun example() {
 *          getTextToSpeechHelperInstance().speakText("Hello")
 *      }
 * }
 */
interface TextToSpeechHolder {
    /**
     * Each holder owns its own helper, and with it its own engine and queue.
     */
    fun getTextToSpeechHelperInstance(): TextToSpeechHelper
}
