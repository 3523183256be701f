/*
 * Turns dialog action URLs into alert manager requests. A URL that matches a template key of the
 * dialog map has its keys extracted and is passed with that template to tryShowDialog.
 * tryShowDialog then shows, queues or drops the dialog.
 */
package com.torbevik.ui.router

import android.content.Context
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule
import com.torbevik.ui.base.dialog.DialogType

class DialogActionProcessor(private val dialogUrlMap: Map<String, DialogType>, private val alertManager: IAlertManager) : IActionProcessor {
  override fun processUrl(actionUrl: String, contextToRun: Context?): Boolean {
    // The !! throws when no template matches, so canProcess must hold first. The result is true
    // even when the dialog ends up queued or dropped.
    val templateUrl = findTemplateUrl(actionUrl)!!
    val keys = mutableMapOf<String, String>()
    UrlMatcher.extractKeys(actionUrl, templateUrl, keys)
    TytoLogger.d(TytoModule.TytoModuleGeneral, "DialogActionProcessor.kt:processUrl() Dispatch dialog using: $actionUrl")
    alertManager.tryShowDialog(templateUrl, keys)
    return true
  }

  override fun canProcess(actionUrl: String): Boolean {
    return findTemplateUrl(actionUrl) != null
  }

  private fun findTemplateUrl(actionUrl: String): String? {
    dialogUrlMap.keys.forEach { templateUrl ->
      if (UrlMatcher.isMatch(actionUrl, templateUrl)) {
        return templateUrl
      }
    }

    return null
  }
}
