/*
 * Presenter that passes one Term, read from incoming flow data, to its view, or calls back() when
 * no Term arrived; navigation uses the injected controller's platform controller.
 */
package com.torbevik.amwell.ui.terms

import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.generated.PlatformController
import com.torbevik.generated.TermsDetailedController

import javax.inject.Inject

class TermsDetailedPresenter : BasePlatformPresenter<TermsDetailedPresenter.View>() {

    /**
     * Only deserialized, never written here; TermsListPresenter.openTerm stores the tapped Term
     * under this same key.
     */
    @SerializedKey(key = "FlowModelKeys_term", onlyDeserialize = true)
    private var term: Term? = null

    @Inject
    lateinit var controller: TermsDetailedController

    override fun platformController(): PlatformController {
        return controller.platformController()
    }

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        if (null == term) {
            back()
        } else {
            view.display(term!!)
        }
    }

    interface View {
        fun display(term: Term)
    }
}
