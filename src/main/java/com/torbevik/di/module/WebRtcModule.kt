/*
 * Supplies two named, process-wide conference objects for dependency injection: one for the
 * clinician link and one for the device link. Each is built once and kept in a companion field,
 * and later requests reuse that same object after copying the current sync URL, ICE servers and
 * user id from SettingsController onto it. ICE server arrays come from buildIceServerList, both at
 * first build and on each refresh.
 */
package com.torbevik.di.module

import android.content.Context

import com.google.gson.Gson
import com.torbevik.generated.IServiceController
import com.torbevik.generated.SettingsController
import com.torbevik.generated.VP8Params
import com.torbevik.generated.WebRTCSettings
import com.torbevik.ui.router.ActivityMonitor
import com.torbevik.web_rtc.TytoConference
import com.torbevik.web_rtc.icelink.IceLinkTytoConference

import dagger.Module
import dagger.Provides

import fm.icelink.IceServer

import javax.inject.Named

@Module
open class WebRtcModule {
    companion object {
        /**
         * Stays null until the first provide call; being in the companion, it is shared by every
         * WebRtcModule instance.
         */
        var csTytoConference: IceLinkTytoConference? = null
        var deviceTytoConference: IceLinkTytoConference? = null

        const val CLINICIAN_NAME = "clinician"
        const val DEVICE_NAME = "device"

        private const val DATA_CHANNEL = "data"
        private const val DEVICE_DATA_CHANNEL = "ua_td"

        /**
         * Passed to IceLinkTytoConference as given: the clinician conference uses ALL, the device
         * conference uses DATA.
         */
        enum class ConferenceType {
            ALL,
            DATA,
            MEDIA
        }

        /**
         * toString returns the label, so string use gives "Clinician" or "Tyto device" rather than
         * CS or TD.
         */
        enum class RemoteType(val value: String) {
            CS("Clinician"),
            TD("Tyto device");

            override fun toString(): String = value
        }
    }

    @Provides
    @Named(CLINICIAN_NAME)
    fun provideClinicianConference(
        context: Context,
        controller: SettingsController,
        gson: Gson,
        activityMonitor: ActivityMonitor,
        serviceController: IServiceController
    ): TytoConference {
        // Only the first call builds the object. Later calls refresh three settings on it but not
        // syncDomainKey, which keeps its value from the first build.
        if (csTytoConference == null) {
            csTytoConference = createTytoConferenceFor(context, ConferenceType.ALL, RemoteType.CS, DATA_CHANNEL,
                controller.webRTCSettings, gson, controller.vP8Params, activityMonitor, 0, serviceController)
        } else {
            csTytoConference?.apply { webSyncUrl = controller.webRTCSettings.syncServerUrl }
            csTytoConference?.iceServers = buildIceServerList(
                controller.webRTCSettings.stunServerUrls,
                controller.webRTCSettings.turnServerUrls,
                controller.webRTCSettings.relayUserName,
                controller.webRTCSettings.relayPassword
            )
            csTytoConference?.apply { userId = controller.webRTCSettings.userId }
        }
        // Non-null here, because the null branch just assigned it.
        return csTytoConference!!
    }

    @Provides
    @Named(DEVICE_NAME)
    open fun provideDeviceConference(
        context: Context,
        controller: SettingsController,
        gson: Gson,
        activityMonitor: ActivityMonitor,
        serviceController: IServiceController
    ): TytoConference {
        // Differs from the clinician setup in conference type, remote type, channel name, and an
        // audio stream type of Int.MIN_VALUE instead of 0.
        if (deviceTytoConference == null) {
            deviceTytoConference = createTytoConferenceFor(context, ConferenceType.DATA, RemoteType.TD,
                DEVICE_DATA_CHANNEL, controller.webRTCSettings,
                gson, controller.vP8Params, activityMonitor,
                Int.MIN_VALUE, serviceController)
        } else {
            deviceTytoConference?.apply { webSyncUrl = controller.webRTCSettings.syncServerUrl }
            deviceTytoConference?.iceServers = buildIceServerList(
                controller.webRTCSettings.stunServerUrls,
                controller.webRTCSettings.turnServerUrls,
                controller.webRTCSettings.relayUserName,
                controller.webRTCSettings.relayPassword
            )
            deviceTytoConference?.apply { userId = controller.webRTCSettings.userId }
        }
        return deviceTytoConference!!
    }

    /**
     * Feeds settings fields straight into the constructor, building the ICE list the same way as
     * the refresh path in the provide methods.
     */
    private fun createTytoConferenceFor(
        context: Context,
        conferenceType: ConferenceType,
        remoteType: RemoteType,
        dataChannel: String,
        webRtcSettings: WebRTCSettings,
        gson: Gson,
        vp8Params: VP8Params,
        activityMonitor: ActivityMonitor,
        audioStreamType: Int,
        serviceController: IServiceController
    ) = IceLinkTytoConference(
        context,
        webRtcSettings.syncServerUrl,
        webRtcSettings.syncDomainKey,
        buildIceServerList(
            webRtcSettings.stunServerUrls,
            webRtcSettings.turnServerUrls,
            webRtcSettings.relayUserName,
            webRtcSettings.relayPassword
        ),
        webRtcSettings.userId,
        conferenceType,
        remoteType,
        dataChannel,
        gson,
        vp8Params,
        activityMonitor,
        audioStreamType,
        serviceController
    )

    fun buildIceServerList(
        stunServerUrls: ArrayList<String>,
        turnServerUrls: ArrayList<String>,
        userName: String,
        pass: String
    ): Array<IceServer> {
        // STUN entries come first and carry no credentials. Each TURN entry then gets the same
        // user name and password. For example, two STUN URLs and one TURN URL give an array of
        // three with the TURN server last, and two empty lists give an empty array.
        val list = stunServerUrls.map { IceServer(it) }.toCollection(ArrayList())
        turnServerUrls.forEach { list.add(IceServer(it, userName, pass)) }
        return list.toTypedArray()
    }
}
