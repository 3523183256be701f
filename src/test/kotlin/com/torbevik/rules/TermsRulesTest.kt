/*
 * Opens the exam screen on its end-user-agreement page and drives TytoDisclaimerFragment's
 * presenter with Eula. Eula is a controller that returns fixed terms and privacy texts and records
 * the categories and terms passed back to it. One test swaps the controller and reattaches the
 * view, then reads the rows the CellAdapter holds. The other calls the presenter's open methods
 * and checks which calls reach the core and which start an outside viewer.
 */
package com.torbevik.rules

import androidx.recyclerview.widget.RecyclerView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.amwell.core.flow.model.AndroidFlowModel
import com.torbevik.amwell.ui.terms.TytoDisclaimerFragment
import com.torbevik.amwell.ui.terms.model.Agree
import com.torbevik.amwell.ui.terms.model.Category
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.generated.FlowModel
import com.torbevik.generated.ValidateApprovedEulaController
import com.torbevik.ui.widget.celladapter.CellAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TermsRulesTest {
    @Before
    fun start() { AppRun.boot() }


    /** The core's EULA controller answering with the given documents. */
    private class Eula(val terms: String, val privacy: String) : ValidateApprovedEulaController() {
        override fun navigation() = AppRun.api.navigation
        override fun userApprovedEula() {}
        override fun getTytoPrivacyPolicy() = privacy
        override fun getTytoTermsOfUse() = terms
        val opened = mutableListOf<Any?>()
        /**
         * The presenter hands over an AndroidFlowModel. The category is read back under
         * FlowModelKeys_category so it can be compared with what the test passed in.
         */
        override fun openCategory(category: FlowModel?) { opened += (category as AndroidFlowModel).get<Category>("FlowModelKeys_category") }
        override fun openTerm(serverEula: FlowModel?) { opened += (serverEula as AndroidFlowModel).get<Term>("FlowModelKeys_term") }
    }

    /** EULA: an empty document is left out, a URL becomes a link and other text the term's body; one document is listed bare, two as categories with the agree row. */
    @Test
    fun eulaDocumentsByKind() {
        val exam = AppRun.open("tyto://exam?extra_screen=end_user_agreement_tos_pp")
        val fragment = AppRun.fragment<TytoDisclaimerFragment>(exam)
        val presenter = fragment.presenter
        fun shown(terms: String, privacy: String): List<Any?> {
            // Dropping and retaking the view makes the presenter rebuild its rows from the new
            // controller.
            presenter.dropView()
            presenter.controller = Eula(terms, privacy)
            presenter.takeView(fragment)
            return (exam.findViewById<RecyclerView>(R.id.rvCategories).adapter as CellAdapter).items.toList()
        }
        // The empty terms text is left out, so the privacy URL is listed alone: one Term with the
        // URL set and no body.
        val single = shown("", "https://tyto.example/privacy")
        val term = single.single() as Term
        assertEquals("https://tyto.example/privacy", term.url)
        assertEquals(null, term.data)

        // Two plain texts give two categories, each holding one term with its text as the body and
        // no URL, followed by the Agree row.
        val both = shown("Use it kindly.", "We keep nothing.")
        assertEquals(3, both.size)
        assertEquals("Use it kindly.", (both[0] as Category).terms.single().data)
        assertEquals(null, (both[1] as Category).terms.single().url)
        assertTrue(both[2] is Agree)
    }

    /** EULA: a category of several terms opens as a list in the core, one PDF term in an outside viewer, any other term in the core. */
    @Test
    fun eulaOpensTermsByKind() {
        val exam = AppRun.open("tyto://exam?extra_screen=end_user_agreement_tos_pp")
        val presenter = AppRun.fragment<TytoDisclaimerFragment>(exam).presenter
        val core = Eula("", "")
        presenter.controller = core
        val web = Term("Terms", "https://tyto.example/terms", null)
        val pdf = Term("Privacy", "https://tyto.example/privacy.pdf", null)
        val many = Category("All", listOf(web, pdf))
        // The two-term category goes to the core. The category holding only the PDF term starts a
        // viewer instead. The web term goes to the core, so opened holds the category and the web
        // term, in that order.
        presenter.openCategory(many)
        presenter.openCategory(Category("Privacy", listOf(pdf)))
        presenter.openTerm(web)
        assertEquals(listOf<Any?>(many, web), core.opened)
        // The viewer intent may be recorded on the application or on the activity, so both are
        // checked.
        val viewer = shadowOf(AppRun.app).nextStartedActivity ?: shadowOf(exam).nextStartedActivity
        assertEquals("https://tyto.example/privacy.pdf", viewer.dataString)
        // Opening the PDF term directly sends nothing to the core, so the count stays at 2.
        presenter.openTerm(pdf)
        assertEquals(2, core.opened.size)
    }
}
