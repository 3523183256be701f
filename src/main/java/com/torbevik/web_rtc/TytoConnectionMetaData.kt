/*
 * Tracks one connection's last state and whether it ever reached Connected, to decide whether its
 * state changes should reach the app.
 */
package com.torbevik.web_rtc

import fm.icelink.ConnectionState

class TytoConnectionMetaData(connectionId: String) {
    val myConnectionId: String = connectionId
    var enabled: Boolean = true

    var myLastState: ConnectionState = ConnectionState.New
    var wasConnectionConnected: Boolean = false

    fun setLatState(c: ConnectionState) {
        myLastState = c
        wasConnectionConnected = wasConnectionConnected || (myLastState == ConnectionState.Connected)
    }

    /**
     * A disabled entry never reports; once the connection has been Connected, every later state
     * reports, while before that only New, Initializing, Connecting and Connected do.
     */
    fun shouldUpdateApp(): Boolean {
        if(!enabled) return false

        if(wasConnectionConnected) return true

        return myLastState == ConnectionState.New ||
            myLastState == ConnectionState.Initializing ||
            myLastState == ConnectionState.Connecting ||
            myLastState == ConnectionState.Connected
    }
}
