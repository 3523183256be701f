/*
 * Connection states reported for a remote peer: connecting, connected, disconnected, failed, or
 * OTHER.
 */
package com.torbevik.generated;

public enum RemotePeerState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    FAILED,
    OTHER;
}
