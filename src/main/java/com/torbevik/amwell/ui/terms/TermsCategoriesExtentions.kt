/*
 * Helpers for the terms screens. Two of them build localized titles by putting an organization
 * name in front of the terms-of-use or privacy-policy label. The rest send a tapped category or
 * term either to an outside viewer, through the view's sendIntent, or into the controller's flow.
 * For the flow, the selected Category or Term goes into a fresh model from the registry under a
 * string key, which is passed to the controller's model-taking openCategory or openTerm; both
 * controller types get the same routing.
 */
package com.torbevik.amwell.ui.terms

import android.content.Intent
import android.net.Uri

import com.torbevik.R
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry
import com.torbevik.amwell.ui.terms.model.Category
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.generated.TermsCategoriesController
import com.torbevik.generated.ValidateApprovedEulaController

/**
 * The result is the name, a space, then the label; a null label becomes empty, so a name "X" alone
 * gives "X " with a trailing space.
 */
fun TermsCategoriesPresenter.BaseView.getTermOfUseString(organizationName: String): String {
    return organizationName + " " + getString(R.string.KEY_TERMS_OF_USE).orEmpty()
}

/**
 * The resource id is resolved first, so a missing string gives an empty name and a result that
 * starts with a space.
 */
fun TermsCategoriesPresenter.BaseView.getTermOfUseString(res: Int): String {
    return getTermOfUseString(getString(res).orEmpty())
}

fun TermsCategoriesPresenter.BaseView.getPrivacyPolicyString(res: Int): String {
    return getPrivacyPolicyString(getString(res).orEmpty())
}

fun TermsCategoriesPresenter.BaseView.getPrivacyPolicyString(organizationName: String): String {
    return organizationName + " " + getString(R.string.KEY_PRIVACY_POLICY).orEmpty()
}

fun TermsCategoriesController.openCategory(
    category: Category,
    flowModelRegistry: AndroidFlowModelRegistry,
    view: TermsCategoriesPresenter.BaseView?
) {
    val model = flowModelRegistry.create()
    // Only categories with two or more terms open as a list; one or zero terms go straight to the
    // term.
    if (category.terms.size > 1) {
        model.add("FlowModelKeys_category", category)
        openCategory(model)
    } else {
        // With an empty terms list this is null, fails the PDF check, and is added to the model as
        // a null term before openTerm runs.
        val term = category.terms.firstOrNull()

        // A PDF link skips the flow and goes to an outside viewer; with a null view nothing is
        // sent, but the method still returns here.
        if (term?.url != null && term.url.endsWith(".pdf")) {
            view?.sendIntent(Intent(Intent.ACTION_VIEW, Uri.parse(term.url)))
            return
        }

        model.add("FlowModelKeys_term", term)
        openTerm(model)
    }
}

fun TermsCategoriesController.openTerm(
    term: Term,
    flowModelRegistry: AndroidFlowModelRegistry,
    view: TermsCategoriesPresenter.BaseView?
) {
    if (term.opensExternalScreen()) {
        view?.sendIntent(Intent(Intent.ACTION_VIEW, Uri.parse(term.url)))
    } else {
        val model = flowModelRegistry.create()
        model.add("FlowModelKeys_term", term)
        openTerm(model)
    }
}

/**
 * This matches the TermsCategoriesController version line for line, so a change to one routing
 * rule needs the same change in the other.
 */
fun ValidateApprovedEulaController.openCategory(
    category: Category,
    flowModelRegistry: AndroidFlowModelRegistry,
    view: TermsCategoriesPresenter.BaseView?
) {
    val model = flowModelRegistry.create()
    if (category.terms.size > 1) {
        model.add("FlowModelKeys_category", category)
        openCategory(model)
    } else {
        val term = category.terms.firstOrNull()

        if (term?.url != null && term.url.endsWith(".pdf")) {
            view?.sendIntent(Intent(Intent.ACTION_VIEW, Uri.parse(term.url)))
            return
        }

        model.add("FlowModelKeys_term", term)
        openTerm(model)
    }
}

fun ValidateApprovedEulaController.openTerm(
    term: Term,
    flowModelRegistry: AndroidFlowModelRegistry,
    view: TermsCategoriesPresenter.BaseView?
) {
    if (term.opensExternalScreen()) {
        view?.sendIntent(Intent(Intent.ACTION_VIEW, Uri.parse(term.url)))
    } else {
        val model = flowModelRegistry.create()
        model.add("FlowModelKeys_term", term)
        openTerm(model)
    }
}
