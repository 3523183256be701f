/*
 * Builds the terms-of-use and privacy-policy screen a user must review before going on. Once the
 * view is taken, it either shows at once or first loads the one missing piece of data: the visit's
 * legal texts when a visit context exists, or the enrollment disclaimer when it does not. A
 * progress indicator covers the fetch, and a failed fetch goes back. display() skips the screen by
 * calling accept() when the controller reports that everything is already accepted. Otherwise it
 * builds up to two categories from the stored legal texts, the enrollment disclaimer and the
 * controller's own links, and hands them to the view.
 */
package com.torbevik.amwell.ui.terms

import android.content.Intent
import android.webkit.URLUtil
import com.taldavo.sdk.entity.legal.LegalText
import com.taldavo.sdk.entity.visit.VisitContext
import com.torbevik.R
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.managers.AmWellManager
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.amwell.ui.terms.model.Category
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.generated.PlatformController
import com.torbevik.generated.TermsCategoriesController
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher
import javax.inject.Inject

class TermsCategoriesPresenter :
    BasePlatformPresenter<TermsCategoriesPresenter.View>() {

    /**
     * These injected members must be set before onTakeView runs, because every path through it
     * uses controller.
     */
    @Inject lateinit var dispatcher: IActionDispatcher
    @Inject lateinit var flowModelRegistry: AndroidFlowModelRegistry
    @Inject lateinit var controller: TermsCategoriesController
    @Inject lateinit var amWellManager: AmWellManager
    @Inject lateinit var amWellConsumerManager: AmWellConsumerManager

    /**
     * The three SerializedKey fields hold this screen's state, and onTakeView fetches only those
     * that are still null.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_enrollment_disclaimer")
    private var enrollmentDisclaimer: String? = null

    @SerializedKey(key = "AmWellFlowModelKeys_legal_texts_map")
    private var legalTexts: Map<LegalText, String>? = null
    /**
     * A non-null value marks the visit flow; this class only reads it and never assigns it.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_visit_context", onlyDeserialize = true)
    private var visitContext: VisitContext? = null

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // With the feature disabled, nothing is fetched, so the categories come only from the
        // controller's links.
        if(!controller.enableAmWell()){
            display()
            return
        }
        // Only one fetch runs per call, and only for data that is still null, so a restored
        // presenter with its state already filled goes straight to display.
        if (legalTexts == null && visitContext != null) {
            showProgress(dispatcher)
            // The subscription is registered through addDisposable, and the callback hides the
            // progress indicator before it looks at the result.
            addDisposable(amWellManager.fetchLegalTexts(visitContext!!.legalTexts)
                .subscribe { legalTextMapResponse ->
                    hideProgress(dispatcher)
                    if (legalTextMapResponse.isSuccess) {
                        legalTexts = legalTextMapResponse.result
                        display()
                    } else {
                        // On failure the screen is left rather than shown with missing legal
                        // texts.
                        back()
                    }
                })
        } else if (visitContext == null && enrollmentDisclaimer == null) {
            // The enrollment disclaimer is fetched only outside the visit flow.
            showProgress(dispatcher)
            addDisposable(amWellConsumerManager.getEnrollmentDisclaimer()
                .subscribe { enrollDisclaimerResponse ->
                    hideProgress(dispatcher)
                    if (enrollDisclaimerResponse.isSuccess) {
                        enrollmentDisclaimer = enrollDisclaimerResponse.result
                        display()
                    } else {
                        back()
                    }
                })
        } else {
            display()
        }
    }

    override fun platformController(): PlatformController = controller.platformController()

    fun isVisitFlow(): Boolean {
        return visitContext != null
    }

    fun openCategory(category: Category) {
        controller.openCategory(category, flowModelRegistry, view)
    }

    fun openTerm(term: Term) {
        controller.openTerm(term, flowModelRegistry, view)
    }

    /**
     * Every loaded legal text is marked accepted before the controller is told; when legalTexts is
     * null, only controller.accept() runs.
     */
    fun accept() {
        legalTexts?.forEach { lt ->
            lt.key.setAccepted(true)
        }
        controller.accept()
    }

    fun addAcceptedButton(): Boolean {
        return controller.addAcceptedButton()
    }

    private fun display() {
        if(controller.userAcceptedAllTerms()) {
            // terms accepted, proceed
            accept()
            return
        }

        // Each prepare call returns null when it has no terms, so this list holds zero, one or two
        // categories, with terms of use first.
        val categories = mutableListOf<Category>()
        prepareTermsOfUseCategory()?.apply {
            categories.add(this)
        }
        preparePrivacyPolicyCategory()?.apply {
            categories.add(this)
        }

        if(isVisitFlow() && categories.size == 1)  // a single category in the visit flow is shown as its terms directly
            view?.display(categories[0].terms)
        else
            view?.display(categories, controller.isAccepted, addAcceptedButton())
    }

    /**
     * Terms of use are gathered in this order: the controller's link term, then the required
     * disclaimers, then the enrollment disclaimer.
     */
    private fun prepareTermsOfUseCategory(): Category? {
        var termsOfUseTerms: MutableList<Term>? = null
        legalTexts?.let { legalText ->
            // only send required disclaimers
            val requiredDisclaimers = legalText.filterKeys { key ->
                key.entityType == "Disclaimer" && key.isRequired
            }

            // A disclaimer with no title gets the generic terms-of-use title built from the
            // organization name, or "" when no view is attached.
            termsOfUseTerms = requiredDisclaimers.map {
                Term(
                    it.key.title ?: (view?.getTermOfUseString(controller.organizationName) ?: ""),
                    null,
                    it.value
                )
            }.toMutableList()
        }


        // This local shadows the field, so the field's text becomes the term's data.
        val enrollmentDisclaimer = enrollmentDisclaimer?.let {
            Term(
                view?.getTermOfUseString(controller.organizationName) ?: "",
                null,
                it
            )
        }

        var tytoTerm: List<Term>? = null

        // An empty link means no link term, and the visit flow always forces the link to be empty.
        val termsOfUseLink =
            if (visitContext == null) controller.tytoTerms else ""// we don't show Tyto terms/policy if AmWell is used

            if (termsOfUseLink.isNotEmpty()) {
                // A valid URL goes into the term's url slot; any other non-empty text goes into
                // the data slot, where the detail screen renders it as HTML.
                tytoTerm  = if (URLUtil.isValidUrl(termsOfUseLink)) {
                    mutableListOf(
                        Term(
                            view?.getTermOfUseString(R.string.app_name) ?: "",
                            termsOfUseLink, null
                        )
                    )
                } else {
                    mutableListOf(
                        Term(
                            view?.getTermOfUseString(R.string.app_name) ?: "",
                            null, termsOfUseLink
                        )
                    )
                }
            }
        val categoryTitle = view?.getString(R.string.KEY_TERMS_OF_USE) ?: ""

        val termsOfUseCategoryTerms = (tytoTerm ?: listOf()) + (termsOfUseTerms ?: listOf()) +
                listOfNotNull(enrollmentDisclaimer)

        // Returning null instead of an empty category keeps display from listing an empty group.
        return if (termsOfUseCategoryTerms.isEmpty()) {
            null
        } else {
            Category(
                categoryTitle,
                termsOfUseCategoryTerms
            )
        }
    }

    /**
     * In the visit flow, the given title is ignored and the title is the organization name plus a
     * fixed string; otherwise the title is used, or a fallback when it is null.
     */
    private fun formatPrivacyPolicyTitle(title: String?): String {
        if (isVisitFlow()) {
            val hardTitlePart = view?.getString(R.string.AMWELL_NOPP) ?: ""
            return "${controller.organizationName} $hardTitlePart"
        } else {
            return title ?:
                    (view?.getPrivacyPolicyString(R.string.AMWELL_NAME) ?: "")
        }
    }

    /**
     * Only required entries whose entityType is "LegalEntity" or "SpecialtyLegalEntity" become
     * privacy-policy terms.
     */
    private fun preparePrivacyPolicyCategory(): Category? {

        var privacyPolicyTerms: MutableList<Term>? = null
        legalTexts?.let { legalText ->
            // only send required legal entities
            val requiredLegalEntities = legalText.filterKeys { key ->
                (key.entityType == "LegalEntity" ||
                        key.entityType == "SpecialtyLegalEntity") && key.isRequired
            }

            privacyPolicyTerms = requiredLegalEntities.map {
                Term(
                    formatPrivacyPolicyTitle(it.key.title),
                    null,
                    it.value
                )
            }.toMutableList()
        }

        var tytoTerm: List<Term>? = null
        val privacyPolicyLink =
            if (visitContext == null) controller.tytoPolicy else ""// we don't show Tyto terms/policy if AmWell is used

        if (privacyPolicyLink.isNotEmpty()) {
            tytoTerm = if (URLUtil.isValidUrl(privacyPolicyLink)) {
                mutableListOf(
                    Term(
                        view?.getPrivacyPolicyString(R.string.app_name)?: "",
                        privacyPolicyLink, null
                    )
                )
            } else {
                mutableListOf(
                    Term(
                        view?.getPrivacyPolicyString(R.string.app_name)?: "",
                        null, privacyPolicyLink
                    )
                )
            }
        }
        val categoryTitle = view?.getString(R.string.KEY_PRIVACY_POLICY) ?: ""

        // The link term comes first, then the legal-entity terms; the enrollment disclaimer never
        // appears in this category.
        val privacyPolicyCategoryTerms = (tytoTerm ?: listOf()) + (privacyPolicyTerms ?: listOf())

        return if (privacyPolicyCategoryTerms.isEmpty()) {
            null
        } else {
            Category(
                categoryTitle,
                privacyPolicyCategoryTerms
            )
        }
    }

    /**
     * These are the view operations the presenter uses to resolve string resources and send
     * intents.
     */
    interface BaseView {

        // returns a string from given resId in the view's context
        fun getString(resId: Int): String

        fun sendIntent(intent: Intent)
    }

    interface View : BaseView {

        /**
         * This shows the category list, with the controller's accepted flag and whether to add an
         * accept button.
         */
        fun display(categories: List<Category>, accepted: Boolean, addAcceptedButton: Boolean)

        /**
         * This shows terms without grouping; display uses it only for a single category in the
         * visit flow.
         */
        fun display(terms: List<Term>)
    }

}
