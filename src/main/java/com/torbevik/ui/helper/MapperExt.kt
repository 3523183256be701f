/*
 * Maps an IceLink ConnectionState to the app's RemotePeerState. Any state without its own branch
 * becomes OTHER.
 */
package com.torbevik.ui.helper

import com.torbevik.generated.RemotePeerState

import fm.icelink.ConnectionState

fun ConnectionState.toPeerState(): RemotePeerState {
    return when (this) {
        ConnectionState.Connecting -> RemotePeerState.CONNECTING
        ConnectionState.Connected -> RemotePeerState.CONNECTED
        ConnectionState.Closed -> RemotePeerState.DISCONNECTED
        ConnectionState.Failed -> RemotePeerState.FAILED
        else -> RemotePeerState.OTHER
    }
}
