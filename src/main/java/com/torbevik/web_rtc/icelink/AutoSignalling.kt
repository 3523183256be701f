package com.torbevik.web_rtc.icelink

import fm.icelink.Connection
import fm.icelink.Future
import fm.icelink.IAction2
import fm.icelink.IFunction1
import fm.icelink.JsonSerializer
import fm.icelink.websync4.Client
import fm.icelink.websync4.PeerClient

/**
 * Signalling through the WebSync server: joins the session's conference channel, binding this
 * app's records (name, source type "UA", join time), and asks createConnection for a connection
 * to each remote client.
 */
class AutoSignalling(
    serverUrl: String,
    domainKey: String,
    sessionId: String,
    userName: String,
    private val createConnection: IFunction1<PeerClient, Connection?>,
    private val onReceivedText: IAction2<String, String>
) {
    private val client = Client(serverUrl, domainKey)
    /**
     * Every client of one session joins this channel; session abc gives /abc.
     */
    private val channel = "/$sessionId"

    /**
     * When this client last asked to join, in ms; a UA peer that joined later replaces it.
     */
    var sendRequestTime: Long = 0
        private set

    /**
     * Bound before any join, so these records go with the first join.
     */
    init {
        client.bind("name", JsonSerializer.serializeString(userName))
        client.bind("sourceType", JsonSerializer.serializeString("UA"))
    }

    fun joinAsync(): Future<Any> {
        sendRequestTime = System.currentTimeMillis()
        // Rebound on every join so a rejoin carries its new time, as a decimal ms string.
        client.bind("joinTime", sendRequestTime.toString())
        return client.joinConference(channel, createConnection, onReceivedText)
    }

    fun leaveAsync(): Future<Any> = client.leaveConference(channel)

    fun reconnect(remoteClient: PeerClient, connection: Connection) {
        client.reconnectRemoteClient(remoteClient, connection)
    }
}
