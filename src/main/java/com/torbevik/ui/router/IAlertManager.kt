/*
 * Operations to show, queue, dismiss and resume dialogs identified by template URL.
 */
package com.torbevik.ui.router

interface IAlertManager {
    fun tryDismissDialog(templateUrl: String)
    fun clearQueue()
    fun tryShowDialog(templateUrl: String, extractedKeys: Map<String, String?>)
    fun popAlertIfNeeded()
}
