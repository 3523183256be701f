package com.torbevik.ui.base

/**
 * A view that shows the exam device's connection state, driven by DeviceStateCheckPresenter.
 */
interface DeviceStateView {
    fun onDeviceOnline()
    fun onDeviceOffline()
    fun onDeviceError()
    fun onDeviceConnecting()
    /**
     * Called for DISCONNECTED or FAILED, in place of a status update.
     */
    fun onDeviceConnectionLost()
}
