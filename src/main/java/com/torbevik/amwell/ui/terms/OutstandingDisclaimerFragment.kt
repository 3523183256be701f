/*
 * Shows the outstanding disclaimer as a list of terms followed by one agree checkbox row, with a
 * submit button below. The presenter supplies the content through display. The fragment only
 * routes clicks back to the presenter: term taps go to openTerm, and submit goes to accept.
 * Intents come back through sendIntent. Checkbox clicks stay local and only toggle the submit
 * button.
 */
package com.torbevik.amwell.ui.terms

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.amwell.ui.terms.cell.AgreeCheckBoxCell
import com.torbevik.amwell.ui.terms.cell.TermsCell
import com.torbevik.amwell.ui.terms.model.Agree
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.CellAdapter

import nucleus.factory.RequiresPresenter

@RequiresPresenter(OutstandingDisclaimerPresenter::class)
class OutstandingDisclaimerFragment : BasePlatformFragment<OutstandingDisclaimerPresenter, AmWellComponent>(), OutstandingDisclaimerPresenter.View {

  /**
   * One adapter for the whole fragment instance; init attaches it to the list and registers the
   * cell types.
   */
  private val adapter = CellAdapter()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_terms_categories, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as? AppCompatActivity)?.supportActionBar?.title = ""
    (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    // Runs after the action bar is cleared, because init needs the inflated view.
    init()
  }

  /**
   * Supplies the AmWell dependency component used by the presenter.
   */
  override fun presenterComponent() = TorbeVikApplication.appComponent.amWell()

  /**
   * Puts the terms first and exactly one Agree row last, so two terms give three items with Agree
   * at index 2. Submit is enabled only when accepted is true.
   */
  override fun display(terms: List<Term>, accepted: Boolean) {
    val items = mutableListOf<Any>()
    items.addAll(terms)
    val agreeText = getString(R.string.MULTIPLE_CONSENTS_AGREE_TERMS)
    items.add(Agree(agreeText, accepted))
    adapter.setItems(items)
    validateSubmitBtn(accepted)
  }

  /**
   * A null context skips the launch, and a missing handler app is swallowed, so nothing is shown
   * either way.
   */
  override fun sendIntent(intent: Intent) {
    try {
      context?.startActivity(intent)
    } catch (ignored: ActivityNotFoundException) {
      // no app can handle the intent
    }

  }

  private fun init() {
    requireView().findViewById<RecyclerView>(R.id.rvCategories).adapter = adapter
    // Lets the branding helper process the same RecyclerView after the adapter is set.
    getBrandingHelperInstance().checkRecyclerViews(requireView().findViewById(R.id.rvCategories))


    // The safe cast drops clicks whose item is not a Term.
    adapter.registerCell(Term::class.java, TermsCell::class.java, object : Cell.Listener<Any> {
      override fun onCellClicked(item: Any?) {
        (item as? Term)?.let { presenter.openTerm(it) }
      }
    })
    // Enables or disables submit from the clicked Agree item's agreed flag; the presenter is not
    // told.
    adapter.registerCell(Agree::class.java, AgreeCheckBoxCell::class.java, object : Cell.Listener<Any> {
      override fun onCellClicked(item: Any?) {
        (item as? Agree)?.let { validateSubmitBtn(it.agreed) }
      }
    })

    // Submit can only be tapped while enabled, which requires an accepted state.
    requireView().findViewById<Button>(R.id.btnSubmit).onClick {
      presenter.accept()
    }
  }

  /**
   * requireView throws when the fragment has no view, so this may only run between onViewCreated
   * and view destruction.
   */
  private fun validateSubmitBtn(isAccepted: Boolean) {
    val submitBtn = requireView().findViewById<Button>(R.id.btnSubmit)
    submitBtn.isEnabled = isAccepted
  }

  companion object {

    fun newInstance(): OutstandingDisclaimerFragment {
      return OutstandingDisclaimerFragment()
    }
  }

}
