/*
 * Presenter for the term list. It shows a Category received through flow data and sends a chosen
 * Term either to an external app or to the detail screen. A term whose url ends in ".pdf" becomes
 * an ACTION_VIEW intent passed to the view. Any other term, including one with a null url, goes
 * into a new flow model for controller.openTerm.
 */
package com.torbevik.amwell.ui.terms

import android.content.Intent
import android.net.Uri

import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.amwell.ui.terms.model.Category
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.generated.PlatformController
import com.torbevik.generated.TermsListController

import javax.inject.Inject

class TermsListPresenter : BasePlatformPresenter<TermsListPresenter.View>() {

    @SerializedKey(key = "FlowModelKeys_category", onlyDeserialize = true)
    private var category: Category? = null

    @Inject
    lateinit var controller: TermsListController

    @Inject
    lateinit var flowModelRegistry: AndroidFlowModelRegistry

    override fun platformController(): PlatformController {
        return controller.platformController()
    }

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // With no category there is nothing to show, so back() is called instead of display.
        if (null == category) {
            back()
        } else {
            view.display(category!!)
        }
    }

    fun openTerm(term: Term) {
        // PDF terms are handed to an external viewer instead of the in-app screen
        if (term.url?.endsWith(".pdf") == true){
            view?.sendIntent(Intent(Intent.ACTION_VIEW, Uri.parse(term.url)))
        } else{
            val flowModel = flowModelRegistry.create()
            // Key must match the SerializedKey that TermsDetailedPresenter reads its term from.
            flowModel.add("FlowModelKeys_term", term)
            controller.openTerm(flowModel)
        }
    }

    interface View {
        fun display(category: Category)
        fun sendIntent(intent: Intent)
    }
}
