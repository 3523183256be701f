/*
 * Classifies a remote peer from its bound records, comparing their JSON values with double quotes
 * stripped: as UA or TD by source type, or as a UA peer with the local user id that joined later.
 */
package com.torbevik.web_rtc.icelink

import fm.icelink.websync4.PeerClient

class RemotePeerHelper {
    companion object {

        fun isNewerUaPeerConnecting(
            remoteClient: PeerClient,
            myJoinTime: Long,
            myUserId: String
        ): Boolean {
            val remoteSourceType = remoteClient.boundRecords["sourceType"]?.valueJson!!.replace("\"", "")
            val remoteUserId = remoteClient.boundRecords["userId"]?.valueJson!!.replace("\"", "")
            val remoteJoinTime = remoteClient.boundRecords["joinTime"]?.valueJson!!.replace("\"", "")
            if (remoteSourceType.isEmpty() || remoteUserId.isEmpty() || remoteJoinTime.isEmpty()) return false
            // Join time parses as a Double, so "1700" gives 1700.0, which beats a local 1500; text
            // that doesn't parse yields false.
            val remoteJoinTimeLong = remoteJoinTime.toDoubleOrNull() ?: return false
            return "UA" == remoteSourceType && myUserId == remoteUserId && remoteJoinTimeLong > myJoinTime
        }

        fun isUaPeer(remoteClient: PeerClient): Boolean {
            // A missing record gives null here, so the check returns false.
            val remoteSourceType = remoteClient.boundRecords["sourceType"]?.valueJson?.replace("\"", "")
            return "UA" == remoteSourceType
        }

        fun isTdPeer(remoteClient: PeerClient): Boolean {
            val remoteSourceType = remoteClient.boundRecords["sourceType"]?.valueJson?.replace("\"", "")
            return "TD" == remoteSourceType
        }
    }
}
