/*
 * Shows dialogs one at a time by template URL. The current dialog is held in lastDialog, and
 * waiting items sit in alertList. tryShowDialog first tries to update a matching current dialog
 * and drops duplicates. It then uses the owning activity and the priority to decide whether to
 * replace the current dialog, queue the new item or show it. When a shown dialog is dismissed, its
 * listener clears lastDialog and pops the next queued item back through tryShowDialog.
 * tryShowDialog, clearQueue and tryDismissDialog lock on the instance.
 */
package com.torbevik.ui.router

import android.content.DialogInterface
import com.torbevik.TorbeVikApplication
import com.torbevik.logs.TytoLogger.Companion.d
import com.torbevik.logs.TytoLogger.Companion.v
import com.torbevik.logs.TytoModuleEnum.TytoModule
import com.torbevik.ui.base.dialog.DialogDisappearListener
import com.torbevik.ui.base.dialog.DialogType
import com.torbevik.ui.base.dialog.TypedDialogFactory
import com.torbevik.ui.base.dialog.tytodialog.TytoDialog
import com.torbevik.ui.base.dialog.tytodialog.TytoDialogItem
import com.torbevik.utils.PriorityUniqueList
import com.torbevik.utils.RingtoneHelper

/**
 * dialogUrlMap gives the DialogType that TypedDialogFactory builds for each template URL. The
 * activity's toString() from contextProvider tags each item with the screen that owns it.
 */
class AlertManager(private val dialogUrlMap: Map<String, DialogType>,
                   private val contextProvider: ContextProvider,
                   private val ringtoneHelper: RingtoneHelper) : IAlertManager {
    /**
     * Items waiting to be shown. Each is pushed with its shouldUpdate flag and popped one at a
     * time when the current dialog closes or popAlertIfNeeded finds none.
     */
    private val alertList = PriorityUniqueList<TytoDialogItem>()
    /**
     * The dialog built for display, or null. Its item() carries the template URL, priority and
     * owning activity name that every decision below reads.
     */
    private var lastDialog: TytoDialog? = null

    // Dialog templateUrl must be a valid key inside the map
    override fun tryShowDialog(templateUrl: String, extractedKeys: Map<String, String?>) {
        synchronized(this) {
            val activityContext = contextProvider.getActivityContext()
            // A missing priority defaults to 1, which the replacement check below treats as always
            // replaceable. A non-numeric value makes toInt throw NumberFormatException.
            val priority = (extractedKeys["priority"] ?: "1").toInt()
            val newTytoDialogItem = TytoDialogItem(templateUrl, extractedKeys, priority, activityContext.toString())

            // A shouldUpdate item that matches the current dialog refreshes it in place instead of
            // opening a second one.
            if (tryUpdateDialog(newTytoDialogItem)) {
                return
            }

            // Duplicates, by isSame, of the current dialog or of any queued item are dropped.
            if (newDialogItemKnown(newTytoDialogItem)) {
                d(TytoModule.TytoModuleInfrastructure, "AlertManager.kt:tryShowDialog() -$templateUrl skip already known")
                return
            }

            d(TytoModule.TytoModuleInfrastructure, "AlertManager.kt:tryShowDialog() -$templateUrl priority-$priority")

            // A dialog from another activity, or a lowest-priority one, is replaced
            if (lastDialog != null
                    && (lastDialog?.item()?.contextName != activityContext.toString()
                            || lastDialog?.item()?.priority == 1)) {
                // Only an incoming logout timer keeps the replaced dialog by queuing it before
                // dismissal. Other replaced dialogs are discarded.
                if (templateUrl == "tyto://general/logout_timer") {
                    pushDialog(lastDialog?.item()!!)
                }
                dismissDialog()
            }

            lastDialog?.item()?.let {
                // Example: current priority 2, new priority 3, so the current item is queued and
                // dismissed. With a new priority of 2 or lower, the current dialog stays and,
                // while it is showing, the new item is queued.
                if (it.priority < priority) {
                    d(TytoModule.TytoModuleInfrastructure, "AlertManager.kt:tryShowDialog() Switch - pushing current dialog to list${lastDialog!!.item()!!.templateUrl}")
                    pushDialog(lastDialog!!.item()!!)
                    dismissDialog()
                }
            }

            // When a dialog is still showing, no activity is current, or the activity is finishing,
            // the new item waits in the list instead.
            if (lastDialog?.isShowing() != true && activityContext != null && !activityContext.isFinishing) {
                activityContext?.let {
                    // The template URL must have a DialogType in the map, or the !! throws. The
                    // built dialog becomes lastDialog before it is shown.
                    val dialogBuilder = TypedDialogFactory.create(it, TorbeVikApplication.appComponent.dispatcher(), dialogUrlMap[templateUrl]!!, newTytoDialogItem, ringtoneHelper)
                    lastDialog = dialogBuilder
                    d(TytoModule.TytoModuleInfrastructure, "AlertManager.kt:tryShowDialog() showDialog-" + lastDialog?.item()?.templateUrl)
                    if (lastDialog != null) {
                        lastDialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
                            // Notifies the activity if it is a DialogDisappearListener. Only when
                            // no dialog is current, or the closed one's hash matches the current
                            // one, does it clear lastDialog and show the next queued item.
                            // Otherwise it just logs.
                            override fun onDismiss(p0: DialogInterface?) {
                                (activityContext as? DialogDisappearListener)?.let {
                                    it.onDialogDissapeared()
                                }
                                if (lastDialog == null) {
                                    d(TytoModule.TytoModuleInfrastructure, "AlertManager.kt:tryShowDialog() dialog closed lastDialog = null")
                                    popDialog()
                                } else if (p0 != null && lastDialog!!.hashCode() == p0.hashCode()) {
                                    lastDialog = null
                                    popDialog()
                                } else {
                                    d(TytoModule.TytoModuleInfrastructure, "AlertManager.kt:tryShowDialog() dialog closed hash code not match")
                                }
                            }
                        })
                        lastDialog?.show()
                    }
                }
            } else {
                pushDialog(newTytoDialogItem)
            }
        }
    }

    /**
     * True when the item matches, by isSame, the current dialog's item or any queued item.
     */
    private fun newDialogItemKnown(newTytoDialogItem: TytoDialogItem): Boolean {
        if (lastDialog?.item() != null && lastDialog?.item()!!.isSame(newTytoDialogItem))
            return true
        return alertList.size > 0 && (0 until alertList.size).any { newTytoDialogItem.isSame(alertList.get(it)) }
    }

    /**
     * For the current activity, re-shows a hidden current dialog that it owns, or pops the next
     * queued item when no dialog is current. A current dialog owned by another activity is left
     * alone.
     */
    override fun popAlertIfNeeded() {
        v(TytoModule.TytoModuleInfrastructure, "AlertManager.kt:popAlertIfNeeded()")
        val activityContext = contextProvider.getActivityContext()
        if (lastDialog == null || lastDialog?.item()?.contextName == activityContext.toString()) {
            if (lastDialog != null) {
                if (!lastDialog!!.isShowing()) {
                    lastDialog?.show()
                }
            } else {
                popDialog()
            }
        }
    }

    /**
     * Replays the next queued item through tryShowDialog, which may queue it again if it still
     * cannot show. A null from pop means nothing is queued.
     */
    private fun popDialog() {
        val item = alertList.pop()
        if (item != null) {
            v(TytoModule.TytoModuleInfrastructure, "AlertManager.kt:popDialog()")
            createDialog(item)
        } else {
            v(TytoModule.TytoModuleInfrastructure, "AlertManager.kt:popDialog() No dialog to popDialog")
        }
    }

    private fun pushDialog(item: TytoDialogItem) {
        if (alertList.contains(lastDialog?.item())) {
            v(TytoModule.TytoModuleInfrastructure, "AlertManager.kt:pushDialog() abort alert is presented-${item.templateUrl}")
            return
        }
        v(TytoModule.TytoModuleInfrastructure, "AlertManager.kt:pushDialog() -${item.templateUrl}")
        alertList.push(item, item.shouldUpdate())
    }

    private fun createDialog(item: TytoDialogItem) {
        tryShowDialog(item.templateUrl, item.extractedKeys)
    }

    /**
     * Drops every queued item and closes the current dialog.
     */
    override fun clearQueue() {
        v(TytoModule.TytoModuleInfrastructure, "AlertManager.kt:clearQueue()")
        synchronized(this) {
            alertList.clear()
            dismissDialog()
        }
    }

    /**
     * Removes the first queued item with this template URL, and closes the current dialog if it
     * uses the same URL.
     */
    override fun tryDismissDialog(templateUrl: String) {
        synchronized(this) {
            removeFromList(templateUrl)
            if (lastDialog != null && lastDialog!!.item()!!.templateUrl == templateUrl) {
                dismissDialog()
            }
        }
    }

    /**
     * lastDialog is cleared even when the dialog was not showing, so the next tryShowDialog treats
     * the screen as free.
     */
    private fun dismissDialog() {
        if (lastDialog?.isShowing() ?: false) {
            tryDismissDialogWithTryCatch(lastDialog)
        }
        lastDialog = null
    }

    private fun tryDismissDialogWithTryCatch(dialog: TytoDialog?) {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {

        }
    }

    /**
     * Stops after the first match, so each call removes at most one queued item.
     */
    private fun removeFromList(templateUrl: String) {
        for (i in 0 until alertList.size) {
            if (alertList.get(i).templateUrl == templateUrl) {
                alertList.removeAt(i)
                return
            }
        }
    }

    /**
     * Returns true only when the current dialog took the item through update. Any exception during
     * the check or update yields false, sending the item down the normal show path.
     */
    private fun tryUpdateDialog(newTytoDialogItem: TytoDialogItem): Boolean {
        try {
            if (lastDialog != null
                    && newTytoDialogItem.shouldUpdate()
                    && lastDialog!!.item()!!.isSame(newTytoDialogItem)) {
                lastDialog?.update(newTytoDialogItem)
                return true
            }
        } catch (_: Exception) {
        }

        return false
    }
}
