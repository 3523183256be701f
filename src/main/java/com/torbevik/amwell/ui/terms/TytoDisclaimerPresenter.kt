/*
 * Builds the disclaimer screen from the controller's terms-of-use and privacy-policy texts. Each
 * non-empty text becomes one term inside its own category. The view then gets either the category
 * list or, when only one category exists, that category's terms. Accept, opening a category or
 * term, and back are forwarded to the controller, and the open calls also pass the flow model
 * registry and the view. onBackPressed instead dispatches a logout URL. The injected fields must
 * be set before onTakeView runs, because they are lateinit.
 */
package com.torbevik.amwell.ui.terms

import android.webkit.URLUtil

import com.torbevik.R
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry
import com.torbevik.amwell.ui.terms.model.Category
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ValidateApprovedEulaController
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class TytoDisclaimerPresenter : NavigationPresenter<TytoDisclaimerPresenter.View>() {

    @Inject
    lateinit var controller: ValidateApprovedEulaController
    @Inject
    lateinit var dispatcher: IActionDispatcher
    @Inject
    lateinit var flowModelRegistry: AndroidFlowModelRegistry

    override fun navigationController(): NavigationController = controller.navigation()

    /**
     * If both texts are empty, no category is built and display receives an empty list.
     */
    override fun onTakeView(view: View) {
        super.onTakeView(view)

        val categories = mutableListOf<Category>()

        // Terms of use are added first, so they come before the privacy policy.
        prepareTermsOfUseCategory()?.let(categories::add)
        preparePrivacyPolicyCategory()?.let(categories::add)

        // A single category is shown as its list of terms directly
        if (categories.size == 1) view.displayTerms(categories[0].terms)
        else view.display(categories)
    }

    /**
     * This discards the controller's navigation, unlike onBackPressed, which dispatches a logout
     * URL.
     */
    override fun back() {
        controller.navigation().discard()
    }

    fun accept() {
        controller.userApprovedEula()
    }

    fun openCategory(category: Category) {
        controller.openCategory(category, flowModelRegistry, view)
    }

    fun openTerm(term: Term) {
        controller.openTerm(term, flowModelRegistry, view)
    }

    /**
     * Returns null when the text is empty. With no view attached, both names fall back to empty
     * strings.
     */
    private fun prepareTermsOfUseCategory(): Category? {
        return mutableListOf<Term>().apply {

            // Text that URLUtil accepts as a URL goes into the Term's second argument, and any
            // other text goes into the third. For example, an https address fills the second
            // argument and plain text fills the third.
            controller.tytoTermsOfUse.takeIf { it.isNotEmpty() }?.let { rawTermsOfUse ->
                if (URLUtil.isValidUrl(rawTermsOfUse))
                    add(Term(view?.getTermOfUseString(R.string.app_name) ?: "", rawTermsOfUse, null))
                else
                    add(Term(view?.getTermOfUseString(R.string.app_name) ?: "", null, rawTermsOfUse))
            }

        }.takeIf { it.isNotEmpty() }?.let { terms ->
            Category(view?.getString(R.string.KEY_TERMS_OF_USE) ?: "", terms)
        }
    }

    /**
     * Follows the same steps as the terms-of-use method, using the privacy-policy text and
     * strings.
     */
    private fun preparePrivacyPolicyCategory(): Category? {
        return mutableListOf<Term>().apply {

            controller.tytoPrivacyPolicy.takeIf { it.isNotEmpty() }?.let { rawPrivacyPolicy ->
                if (URLUtil.isValidUrl(rawPrivacyPolicy))
                    add(Term(view?.getPrivacyPolicyString(R.string.app_name) ?: "", rawPrivacyPolicy, null))
                else
                    add(Term(view?.getPrivacyPolicyString(R.string.app_name) ?: "", null, rawPrivacyPolicy))
            }

        }.takeIf { it.isNotEmpty() }?.let { terms ->
            Category(view?.getString(R.string.KEY_PRIVACY_POLICY) ?: "", terms)
        }
    }

     fun onBackPressed(){
        dispatcher.dispatchUrl("tyto://logout/accept")
    }

    interface View : TermsCategoriesPresenter.BaseView {

        fun display(categories: List<Category>)

        fun displayTerms(terms: List<Term>)

    }

}
