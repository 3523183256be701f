/*
 * Screen that lists the terms of one category under a title. Its TermsListPresenter pushes the
 * category in through display. Tapping a term row goes to presenter.openTerm. That call either
 * opens the detail flow or hands back an Intent, which sendIntent starts. init runs from
 * onViewCreated because every lookup goes through requireView, which needs the inflated layout.
 */
package com.torbevik.amwell.ui.terms

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.amwell.ui.terms.cell.TermsCell
import com.torbevik.amwell.ui.terms.model.Category
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.CellAdapter

import nucleus.factory.RequiresPresenter

@RequiresPresenter(TermsListPresenter::class)
class TermsListFragment : BasePlatformFragment<TermsListPresenter, AmWellComponent>(),
        TermsListPresenter.View {

    /**
     * One adapter for the fragment's lifetime; init attaches it to rvTerms and display replaces
     * its items.
     */
    private val adapter = CellAdapter()

    companion object {
        fun newInstance(): TermsListFragment = TermsListFragment()
    }


    override fun presenterComponent(): AmWellComponent = TorbeVikApplication.appComponent.amWell()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_terms_list, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        init()
    }

    /**
     * Called from the presenter's onTakeView, so it can run again when a view is taken again; both
     * list and title are overwritten rather than added to.
     */
    override fun display(category: Category) {
        adapter.items = category.terms
        requireView().findViewById<TextView>(R.id.tvTitle).text = category.name
    }

    /**
     * Nothing happens when context is null. When no installed app can handle the intent, for
     * example no PDF viewer, the exception is swallowed and the tap has no visible effect.
     */
    override fun sendIntent(intent: Intent) {
        try {
            context?.startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    /**
     * Adds a vertical divider, attaches the adapter and registers TermsCell for Term items;
     * rvTerms is looked up again for each step.
     */
    private fun init() {
        requireView().findViewById<RecyclerView>(R.id.rvTerms).addItemDecoration(DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.rvTerms).adapter = adapter
        getBrandingHelperInstance().checkRecyclerViews(requireView().findViewById<RecyclerView>(R.id.rvTerms))
        adapter.registerCell(Term::class.java, TermsCell::class.java, object : Cell.Listener<Any> {
            // The listener is typed Any, so the model is cast with as?; any model that is not a
            // Term is ignored.
            override fun onCellClicked(model: Any?) {
                (model as? Term)?.let { presenter.openTerm(it) }
            }
        })
    }
}
