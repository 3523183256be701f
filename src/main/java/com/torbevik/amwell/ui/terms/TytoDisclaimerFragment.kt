/*
 * Consent screen listing categories followed by one agree checkbox row, with a submit button tied
 * to that checkbox. The presenter fills the list through display, which shows categories plus the
 * checkbox, or displayTerms, which shows terms only. Row taps go to openCategory or openTerm, or
 * set the button from the Agree row. Submit calls presenter.accept.
 */
package com.torbevik.amwell.ui.terms

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.terms.cell.AgreeCheckBoxCell
import com.torbevik.amwell.ui.terms.cell.CategoryCell
import com.torbevik.amwell.ui.terms.cell.TermsCell
import com.torbevik.amwell.ui.terms.model.Agree
import com.torbevik.amwell.ui.terms.model.Category
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.CellAdapter

import nucleus.factory.RequiresPresenter

@RequiresPresenter(TytoDisclaimerPresenter::class)
class TytoDisclaimerFragment : NavigationFragment<TytoDisclaimerPresenter, FragmentComponent>(),
        TytoDisclaimerPresenter.View {

    companion object {
        fun newInstance(): TytoDisclaimerFragment = TytoDisclaimerFragment()
    }

    /**
     * Builds the FragmentComponent through two chained plus() calls on the application component.
     */
    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_terms_categories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when onViewCreated calls
     * init, even though it is declared below.
     */
    private val adapter = CellAdapter()

    private fun init() {
        requireView().findViewById<RecyclerView>(R.id.rvCategories).adapter = adapter
        getBrandingHelperInstance().checkRecyclerViews(requireView().findViewById<RecyclerView>(R.id.rvCategories))
        adapter.registerCell(Category::class.java, CategoryCell::class.java,
                object : Cell.Listener<Any> {
                    override fun onCellClicked(model: Any?) {
                        (model as? Category)?.let { presenter.openCategory(it) }
                    }
                })
        adapter.registerCell(Term::class.java, TermsCell::class.java, object : Cell.Listener<Any> {
            override fun onCellClicked(model: Any?) {
                (model as? Term)?.let { presenter.openTerm(it) }
            }
        })
        // Only the Agree row changes UI state here; its tap enables or disables submit instead of
        // calling the presenter.
        adapter.registerCell(
                Agree::class.java,
                AgreeCheckBoxCell::class.java,
                object : Cell.Listener<Any> {
                    override fun onCellClicked(model: Any?) {
                        (model as? Agree)?.let { validateSubmitBtn(it.agreed) }
                    }
                }
        )

        // Submit only forwards to the presenter; after display it stays disabled until an Agree
        // tap reports agreed as true.
        requireView().findViewById<Button>(R.id.btnSubmit).onClick {
            presenter.accept()
        }
    }

    private fun validateSubmitBtn(isAccepted: Boolean) {
        // Enabled exactly when isAccepted is true; display passes false to reset it.
        requireView().findViewById<Button>(R.id.btnSubmit).isEnabled = isAccepted
    }


    /**
     * Builds the list as all categories followed by one Agree row with agreed false, then disables
     * submit, so any earlier agreement is dropped on each call. With 3 categories the adapter gets
     * 4 items.
     */
    override fun display(categories: List<Category>) {
        val items = mutableListOf<Any>()
        items.addAll(categories)
        items.add(Agree(getString(R.string.MULTIPLE_CONSENTS_AGREE_TERMS),false))
        adapter.items = items
        validateSubmitBtn(false)
    }

    /**
     * Replaces the list with terms only; no Agree row is added and the submit button keeps its
     * current enabled state.
     */
    override fun displayTerms(terms: List<Term>) {
        val items = mutableListOf<Any>()
        items.addAll(terms)
        adapter.items = items
    }

    /**
     * Uses the fragment's own startActivity. An intent no app can handle is swallowed, so the tap
     * does nothing.
     */
    override fun sendIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
