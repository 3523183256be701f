/*
 * Hands an action URL to the first processor, in the collection's iteration order, whose
 * canProcess accepts it; isUrlSupported asks the same question without running anything.
 */
package com.torbevik.ui.router

import android.content.Context

class ActionDispatcher(
    private val actionProcessors: Collection<IActionProcessor>
) : IActionDispatcher {

    override fun dispatchUrl(actionUrl: String, contextToRun: Context?) {
        for (actionProcessor in actionProcessors) {
            if (actionProcessor.canProcess(actionUrl)) {
                actionProcessor.processUrl(actionUrl, contextToRun);
                // Later processors that also accept the URL never run, and a URL no processor
                // accepts is silently ignored.
                break;
            }
        }
    }

    override fun isUrlSupported(actionUrl: String): Boolean {
        return actionProcessors.any { processor -> processor.canProcess(actionUrl) }
    }
}
