/*
 * Presenter for the debug settings screen: it lets the backend server be switched at runtime and
 * stores the push and server-log flags. When a view is attached it loads the server list and
 * matches the current host against it. On a spinner change it selects the new host, reloads
 * settings, navigates to login on success and persists the host. onTakeView must run before
 * onServerChanged, because it initialises cachedServerList.
 */
package com.torbevik.ui.debug

import com.torbevik.generated.NativeError
import com.torbevik.generated.ResultListener
import com.torbevik.generated.ServerAddressInfo
import com.torbevik.generated.SettingsController
import com.torbevik.generated.StorageHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class DebugSettingsPresenter : ApiCheckPresenter<DebugSettingsPresenter.View>() {

    override fun needToCheckApiState(): Boolean  = false

    interface View {
        fun setServerList(list: Array<String>)
        fun setSelectedServer(index: Int)
        fun setDisabledPushNotification(disable: Boolean)
    }

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var storageHelper: StorageHelper

    @Inject
    lateinit var controller: SettingsController

    /**
     * This holds the spinner position of the active server. It stays -1 until a view is attached.
     */
    private var selectedIndex = -1

    private lateinit var cachedServerList: ArrayList<ServerAddressInfo>

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        cachedServerList = controller.getServerList()
        val currentHost = controller.getServerAddress(true)
        // indexOfFirst returns -1 when no entry has the current host.
        selectedIndex = cachedServerList.indexOfFirst { it.getHost() == currentHost }
        if (selectedIndex < 0) {
            // An unknown host becomes a custom entry at position 0. substringBefore keeps the text
            // before the first dot as its name, or the whole host if there is no dot.
            selectedIndex = 0 // custom
            cachedServerList.add(0, ServerAddressInfo(currentHost.substringBefore("."), currentHost))// add custom as the first item
        }


        view.setServerList(getServerNames())
        view.setSelectedServer(selectedIndex)
        view.setDisabledPushNotification(storageHelper.getShouldDisablePushNotification())


    }

    fun onServerChanged(index: Int) {
        // This ignores the spinner echoing the selection set in onTakeView, which would otherwise
        // reload settings and jump to login.
        if (index == selectedIndex) return
        selectedIndex = index
        val newServerInfo = cachedServerList[index]
        controller.selectServer(newServerInfo.getHost())

        controller.reloadSettings(object : ResultListener<Boolean, NativeError> {
            override fun onSuccess(response: Boolean) {
                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "DebugSettingsPresenter.kt:onServerChanged() Settings successfully reloaded")
                // A successful reload sends the user back to login against the new server.
                dispatcher.dispatchUrl("tyto://login")
            }

            override fun onFail(response: NativeError) {
                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "DebugSettingsPresenter.kt:onServerChanged() Failed to reload settings")

            }
        })

        // The host is stored whatever the reload result, because this runs outside the listener.
        val selectedServerInfo = cachedServerList[index]
        storageHelper.setServerUrl(selectedServerInfo.getHost())
    }

    private fun getServerNames(): Array<String> {
        return cachedServerList
                .map { it.getName() }
                .toTypedArray()
    }

    /**
     * The checkbox reports "enabled", but storage keeps "disable", so the value is negated.
     */
    fun enablePushNotifications(checked: Boolean) {
        storageHelper.setShouldDisablePushNotification(!checked)
    }

    fun enableServerLogs(checked: Boolean) {
        storageHelper.setEnableServerLogs(checked)
    }

}
