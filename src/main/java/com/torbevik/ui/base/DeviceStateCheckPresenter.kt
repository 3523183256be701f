/*
 * Base presenter that subscribes to device status while a view is attached and unsubscribes when
 * the view is dropped, using one key per presenter instance. Each status event either reports a
 * lost connection or re-reads the controller's current state. That state is mapped onto the view's
 * online, connecting, error or offline callback.
 */
package com.torbevik.ui.base

import com.torbevik.generated.CurrentDeviceState
import com.torbevik.generated.DataListener
import com.torbevik.generated.DeviceController
import com.torbevik.generated.RemotePeerState

/**
 * Keeps the view told of the device state: the current state on updateDeviceStatus, and a lost
 * connection while the view is taken.
 */
abstract class DeviceStateCheckPresenter<V : DeviceStateView> : ApiCheckPresenter<V>() {

    /**
     * Class name plus hash code keeps two presenters of the same class from replacing each other's
     * subscription under one key.
     */
    private val statusKey = "${javaClass.name}@${hashCode()}"

    abstract fun deviceController(): DeviceController

    override fun onTakeView(view: V) {
        super.onTakeView(view)
        subscribe()
    }

    /** Listens to the device status; [unsubscribe] stops it. */
    fun subscribe() {
        // Only DISCONNECTED and FAILED count as a lost connection; every other peer state re-reads
        // the controller's state instead.
        deviceController().subscribeOnDeviceStatus(DataListener { state ->
            if (state == RemotePeerState.DISCONNECTED || state == RemotePeerState.FAILED) {
                getView()?.onDeviceConnectionLost()
            } else {
                updateDeviceStatus()
            }
        }, statusKey)
    }

    override fun onDropView() {
        unsubscribe()
        super.onDropView()
    }

    fun unsubscribe() = deviceController().unsubscribeOnDeviceStatus(statusKey)

    fun updateDeviceStatus() {
        // With no view attached nothing happens; any state not listed below shows as offline.
        val view = view ?: return
        when (deviceController().currentDeviceConnectionStatus) {
            CurrentDeviceState.CONNECTED -> view.onDeviceOnline()
            CurrentDeviceState.CONNECTING -> view.onDeviceConnecting()
            CurrentDeviceState.INCOMPATIBLE,
            CurrentDeviceState.LOCKED_TO_OTHER_ORG,
            CurrentDeviceState.LOCKED_TO_OTHER_ORG_PUSH -> view.onDeviceError()
            else -> view.onDeviceOffline()
        }
    }
}
