/*
 * Runs the device pairing screen: it fills the view with the hotspot name and current Wi-Fi name,
 * restores a saved password when the Wi-Fi is unchanged, and passes the network name and password
 * to DevicePairingController to start pairing. init subscribes to RxBus network-change events,
 * which refresh the Wi-Fi name while the view shows none, and to String events, which update the
 * connection alert. onDropView disposes every subscription and then tells the controller to leave
 * and move navigation on. The shouldShowHint and connectionAlertWasShown flags keep the hint and
 * the connecting alert from repeating.
 */
package com.torbevik.ui.device_pairing

import android.net.wifi.WifiManager
import android.text.format.Formatter

import com.torbevik.R
import com.torbevik.data.RxBus
import com.torbevik.data.UserStorage
import com.torbevik.generated.DevicePairingController
import com.torbevik.generated.NativeError
import com.torbevik.generated.NetworkAnalyzer
import com.torbevik.generated.ResultListener
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleOnlineVisit
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModulePairing
import com.torbevik.receiver.NetworkChangeReceiver
import com.torbevik.ui.base.ApiCheckPresenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

class DevicePairingPresenter: ApiCheckPresenter<DevicePairingPresenter.View>() {


    override fun onTakeView(view: View) {
        super.onTakeView(view)
        updateWifiSsid(false)
        view.setSSID(networkAnalyzer.getHotspotSSID())

        // The password is restored only when the stored SSID matches the current one, so stored
        // "Home" and current "Home" prefill it. The stored SSID is then replaced, so the next
        // visit compares against this network.
        val wifiSSID = networkAnalyzer.getWifiSSID()
        if (userStorage.wifiSSID() == wifiSSID) {
            view.setWifiPassword(userStorage.wifiPassword())
        }
        userStorage.wifiSSID(wifiSSID)

        controller.pairingFlowEntered()
    }

    override fun onDropView() {
        super.onDropView()
        // Disposing here stops a late tryStartPairing result from reaching the observer after the
        // view is gone.
        disposable?.dispose()
        controller.leave()
        controller.navigation().next()

        networkChangeEventDisposable?.dispose()
        networkChangeEventDisposable = null

        deviceStatusDisposable?.dispose()
        deviceStatusDisposable = null

    }


    interface View {
        fun setSSID(ssid: String)
        fun setWifiPassword(pass: String)
        fun hasWiFiSSID(): Boolean
        fun showWifiSSID(ssid: String, shouldShowHint:Boolean, updateUserSelection: Boolean = true)
        fun setWifiNotConnected()
        fun showToast(messageId: Int)
        fun wifiNotConnected(shouldShowHint: Boolean)
        fun setWifiDisabled()
        fun requestPermissionsIfNeeded(): Boolean
    }

    @Inject
    lateinit var controller: DevicePairingController

    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var networkAnalyzer: NetworkAnalyzer

    @Inject
    lateinit var wifiManager: WifiManager

    private var disposable: Disposable? = null

    private var networkChangeEventDisposable: Disposable? = null

    private var deviceStatusDisposable: Disposable? = null

    /**
     * Stays true until the first onResume in which the controller does not auto-continue, so only
     * that first Wi-Fi refresh asks the view for a hint.
     */
    private var shouldShowHint = true

    /**
     * Starts true, so no alert shows before init reads the controller's value. showConnectingAlert
     * sets it back to true after showing the alert once.
     */
    private var connectionAlertWasShown = true

    fun sendPassword(apSSID: String?, password: String, isHotSpot: Boolean) {
        // A null or empty SSID only shows a toast, and pairing is not attempted.
        if (apSSID == null || apSSID.isEmpty()) {
            view?.showToast(R.string.spesifiy_wifi_name_toast)
            return
        }
        // The body runs on the calling thread when subscribeWith subscribes. It saves the
        // password, and the hotspot SSID for hotspots, before pairing starts. The result is
        // delivered on the main thread.
        disposable = Single.create<String> {
            userStorage.wifiPassword(password)
            val ssid = apSSID
            if (isHotSpot)
                userStorage.wifiHotspotSSDID(ssid)
            controller.tryStartPairing(ssid, password, getIpAddress(), isHotSpot, object : ResultListener<String, NativeError> {
                override fun onSuccess(response: String) {
                    TytoLogger.d(TytoModulePairing, "DevicePairingPresenter.kt:sendPassword() Conference ID: $response")
                    it.onSuccess(response)
                }

                override fun onFail(response: NativeError) {
                    TytoLogger.d(TytoModulePairing, "DevicePairingPresenter.kt:sendPassword() Failed to start pairing")
                    // Skipping onError after disposal keeps RxJava from routing the error to its
                    // global error handler.
                    if (!it.isDisposed)
                        it.onError(response)
                }
            })
        }.observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<String>() {
                    // The conference ID is only logged in the listener above, so success needs no
                    // action here.
                    override fun onSuccess(conferenceId: String) {
                    }

                    override fun onError(e: Throwable) {
                        TytoLogger.e(TytoModuleEnum.TytoModule.TytoModulePairing, "DevicePairingPresenter.kt:sendPassword()", e.message)
                    }
                })
    }

    fun isEnableOpenWifi() = controller.isEnableOpenWifi()

    fun isWifiEnabledInPhone() = wifiManager.isWifiEnabled

    fun showTutorial() {
        controller.showTutorial()
    }

    fun init() {
        networkChangeEventDisposable = RxBus.listen(NetworkChangeReceiver.NetworkChangeEvent::class.java)
                .subscribe({ networkState ->
                    TytoLogger.d(TytoModuleOnlineVisit, "DevicePairingPresenter  NetworkChangeEvent-${networkState.isConnected}")
                    // Runs only when the view has no SSID yet. It passes updateUserSelection as
                    // false so the refresh does not change the user's selection.
                    if (view?.hasWiFiSSID() == false) updateWifiSsid(shouldShowHint, false)
                })

        connectionAlertWasShown = controller.wasConnectionAlertShownInPairingScreen()
        if (!connectionAlertWasShown) {
            // Any String posted on RxBus counts as a device status event. The subscription exists
            // only while the alert has not been shown.
            deviceStatusDisposable = RxBus.listen(String::class.java).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        controller.updateConnectionAlert(true)
                    })
        }
    }

    fun onResume() {
        if (!controller.tryAutoContinue()) {
            updateWifiSsid(shouldShowHint)
            // The connecting alert appears only when the view reports that no permission request
            // was needed.
            if (view?.requestPermissionsIfNeeded()== false) {
                showConnectingAlert()
            }
            shouldShowHint = false
        }
    }

    fun showConnectingAlert() {
        if (!connectionAlertWasShown) {
            connectionAlertWasShown = true
            controller.showConnectionAlert(true)
        }
    }

    fun updateWifiSsid(shouldShowHint:Boolean, updateUserSelection: Boolean = true) {
        if (wifiManager.isWifiEnabled) {
            val info = wifiManager.connectionInfo
            // An ipAddress of 0 means there is no address yet. Wi-Fi that is disabled, has no
            // address, or has an empty SSID all fall through to setWifiNotConnected.
            if (info.ipAddress != 0 && networkAnalyzer.getWifiSSID().isNotEmpty()) {
                view?.showWifiSSID(networkAnalyzer.getWifiSSID(), shouldShowHint, updateUserSelection)
                return
            }
        }

        view?.setWifiNotConnected()
    }

    fun getSSIDFromWifiManager(): String {
        return networkAnalyzer.getWifiSSID()
    }

    private fun getIpAddress(): String {
        val info = wifiManager.connectionInfo
        return Formatter.formatIpAddress(info.ipAddress)
    }
}
