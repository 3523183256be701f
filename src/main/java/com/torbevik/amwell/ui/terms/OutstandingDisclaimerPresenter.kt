/*
 * Loads the legal texts for the outstanding disclaimer of the current authentication, shows them
 * as terms and records their acceptance. When the view is taken, the texts are fetched at most
 * once into legalTexts, and display then turns them into Term rows with the controller's accepted
 * flag. accept marks every fetched text accepted and submits through the consumer manager. On
 * success it hands over to the controller. Each network call is wrapped in show and hide progress
 * through the dispatcher.
 */
package com.torbevik.amwell.ui.terms

import android.content.Intent
import android.net.Uri

import com.taldavo.sdk.entity.legal.LegalText
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.managers.AmWellManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.generated.OutstandingDisclaimerController
import com.torbevik.generated.PlatformController
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher

import io.reactivex.functions.Consumer

import javax.inject.Inject

class OutstandingDisclaimerPresenter : BasePlatformPresenter<OutstandingDisclaimerPresenter.View>() {

  @Inject lateinit var controller: OutstandingDisclaimerController

  @Inject lateinit var flowModelRegistry: AndroidFlowModelRegistry

  @Inject lateinit var amWellDataStore: AmWellDataStore

  @Inject lateinit var amWellManager: AmWellManager

  @Inject lateinit var consumerManager: AmWellConsumerManager

  @Inject lateinit var dispatcher: IActionDispatcher

  /**
   * Maps each legal text to its content; it stays null until a fetch succeeds, and display and
   * accept both read it.
   */
  @SerializedKey(key = "AmWellFlowModelKeys_outstanding_disclaimer_map") private var legalTexts: Map<LegalText, String>? = null

  override fun platformController(): PlatformController? {
    return controller.platformController()
  }

  override fun onTakeView(view: View) {
    super.onTakeView(view)
    val disclaimer = amWellDataStore.authentication?.outstandingDisclaimer
    // Fetches only once, and only when the authentication carries an outstanding disclaimer;
    // texts already loaded are displayed again, and with neither nothing is displayed.
    if (legalTexts == null && disclaimer != null) {
      showProgress(dispatcher)
      // A failed fetch leaves the screen through back instead of showing an empty list.
      addDisposable(amWellManager.fetchLegalTexts(listOf(disclaimer))
          .subscribe(Consumer { response ->
            hideProgress(dispatcher)
            if (response.isSuccess) {
              legalTexts = response.result
              display()
            } else {
              back()
            }
          }))
    } else if (legalTexts != null) {
      display()
    }
  }

  fun accept() {
    showProgress(dispatcher)
    // The keys are flagged accepted before the request, so they remain flagged even if the request
    // fails.
    legalTexts?.keys?.forEach { it?.setAccepted(true) }
    // The `!!` throws when there is no authentication. A failed response only hides the progress,
    // so the screen stays open.
    addDisposable(consumerManager.acceptOutstandingDisclaimer(amWellDataStore.authentication!!).subscribe(Consumer { response ->
      hideProgress(dispatcher)
      if (response.isSuccess) {
        controller.accept()
      }
    }))
  }

  private fun display() {
    // Rows follow the map's iteration order; a null key or title gives an empty title.
    val terms = legalTexts?.map { (key, value) ->
      Term(key?.title ?: "", null, value)
    }

    terms?.let {
      view?.display(it, controller.isAccepted)
    }
  }

  fun openTerm(term: Term) {
    // External terms open through an ACTION_VIEW intent for their url. Other terms go into a new
    // flow model under FlowModelKeys_term, which is passed to the controller.
    if (term.opensExternalScreen()) {
      view?.sendIntent(Intent(Intent.ACTION_VIEW, Uri.parse(term.url)))
      return
    }
    val model = flowModelRegistry.create()
    model.add("FlowModelKeys_term", term)
    controller.openTerm(model)
  }

  interface View {

    fun display(terms: List<Term>, accepted: Boolean)

    fun sendIntent(intent: Intent)
  }

}
