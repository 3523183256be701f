/*
 * A fragment that shows either the terms categories or one category's terms as a cell list, with
 * an optional agree checkbox and submit button. When the view is created, the presenter picks the
 * layout through addAcceptedButton and isVisitFlow, then pushes content through the two display
 * overloads. Taps on cells go back to the presenter's openCategory or openTerm, while ticking
 * Agree only switches whether submit is enabled. Outside documents arrive through sendIntent, and
 * the back press is swallowed unless the presenter allows it.
 */
package com.torbevik.amwell.ui.terms

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.amwell.ui.terms.cell.AgreeCheckBoxCell
import com.torbevik.amwell.ui.terms.cell.CategoryCell
import com.torbevik.amwell.ui.terms.cell.TermsCell
import com.torbevik.amwell.ui.terms.model.Agree
import com.torbevik.amwell.ui.terms.model.Category
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.CellAdapter

import nucleus.factory.RequiresPresenter

@RequiresPresenter(TermsCategoriesPresenter::class)
class TermsCategoriesFragment : BasePlatformFragment<TermsCategoriesPresenter, AmWellComponent>(),
    TermsCategoriesPresenter.View {

    /**
     * One adapter serves both the category and the term lists, and each display call replaces its
     * items entirely; init registers cells for all three item classes.
     */
    private val adapter = CellAdapter()

    companion object {
        fun newInstance(): TermsCategoriesFragment = TermsCategoriesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_terms_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle("")
        init()
        // The submit area appears only when the presenter wants an acceptance step.
        if(presenter.addAcceptedButton()){
            requireView().findViewById<ConstraintLayout>(R.id.submitBtnHolder).visible()
            requireView().findViewById<Button>(R.id.btnSubmit).visible()

        }else{
            requireView().findViewById<ConstraintLayout>(R.id.submitBtnHolder).gone()
            requireView().findViewById<Button>(R.id.btnSubmit).gone()
        }

        // The description text is hidden in the visit flow and shown otherwise.
        if(presenter.isVisitFlow()){
            requireView().findViewById<TextView>(R.id.tvDescription).gone()
        }else{
            requireView().findViewById<TextView>(R.id.tvDescription).visible()
        }
    }


    /**
     * Returning true marks the back press as handled, so the user stays here until the presenter
     * enables back navigation.
     */
    override fun onBackpressed(): Boolean {
        if (presenter.shouldEnableBackButton()) {
            return super.onBackpressed()
        }

        return true
    }

    override fun presenterComponent(): AmWellComponent =
        TorbeVikApplication.appComponent.amWell()

    override fun display(
        categories: List<Category>,
        accepted: Boolean,
        addAcceptedButton: Boolean
    ) {
        // If the fragment is detached, this falls back to the application so the agree label can
        // still be resolved.
        val context = context ?: TorbeVikApplication.instance

        // Categories come first and the Agree row is added last, so the checkbox sits below every
        // category.
        ArrayList<Any>().apply {
            addAll(categories)

            if (addAcceptedButton) {
                add(Agree(context.getString(R.string.MULTIPLE_CONSENTS_AGREE_TERMS), accepted))
            }

            adapter.items = this
        }

        // Submit starts enabled only when the terms were already accepted.
        validateSubmitBtn(accepted)
    }

    /**
     * The term list has no Agree row and leaves the submit button's enabled state unchanged.
     */
    override fun display(terms: List<Term>) {
        ArrayList<Any>().apply {
            addAll(terms)

            adapter.items = this
        }
    }

    /**
     * If no app can handle the intent, the exception is swallowed and nothing opens; a detached
     * fragment does nothing because its context is null.
     */
    override fun sendIntent(intent: Intent) {
        try {
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun init() {
        requireView().findViewById<RecyclerView>(R.id.rvCategories).apply {
            adapter = this@TermsCategoriesFragment.adapter
        }

        getBrandingHelperInstance().checkRecyclerViews(requireView().findViewById<RecyclerView>(R.id.rvCategories))
        // Clicks are routed by item class: Category rows open through the presenter, and the casts
        // guard against items of other classes.
        adapter.registerCell(Category::class.java, CategoryCell::class.java, object : Cell.Listener<Any>{
            override fun onCellClicked(item: Any?) {
                (item as? Category)?.let { presenter.openCategory(it) }
            }

        })
        adapter.registerCell(Agree::class.java, AgreeCheckBoxCell::class.java, object:
            Cell.Listener<Any> {
            // This only turns submit on or off from the row's agreed value; acceptance itself is
            // sent only by the submit button.
            override fun onCellClicked(item: Any?) {
                (item as? Agree)?.let {
                    validateSubmitBtn(it.agreed)
                }
            }
        })
        adapter.registerCell(Term::class.java, TermsCell::class.java, object : Cell.Listener<Any>{
            override fun onCellClicked(item: Any?) {
                (item as? Term)?.let { presenter.openTerm(it) }
            }
        })

        // Submit calls presenter.accept and can be clicked only while validateSubmitBtn has
        // enabled it.
        requireView().findViewById<Button>(R.id.btnSubmit).onClick {
            presenter.accept()
        }}

        /**
         * The button is looked up through requireView on each call, which throws if the view has
         * been destroyed, so this must run only while the view exists.
         */
        private fun validateSubmitBtn(isAccepted: Boolean) {
            requireView().findViewById<Button>(R.id.btnSubmit).isEnabled = isAccepted
        }
    }
