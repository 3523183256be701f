/*
 * Declares a single receive hook for a conference data channel.
 */
package com.torbevik.web_rtc

interface TytoConferenceDataChannel {
    fun onReceive()
}
