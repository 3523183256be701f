/*
 * Shared base for survey message screens: it inflates one message layout, wires Next and Skip to
 * the presenter, and fills the title, subtitle, button text, Skip visibility and toolbar title
 * from a ScreenEntry's string params. onViewCreated runs initUI, which reads the presenter's entry
 * only to set the Up arrow. setScreenEntry arrives separately through SurveyView and needs the
 * view to exist, since every lookup goes through requireView.
 */
package com.torbevik.ui.exam.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.generated.ScreenEntry
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible

abstract class BaseMessageFragment<P : BaseSurveyPresenter<*>, R> : NavigationFragment<P, R>(),
    BaseSurveyPresenter.SurveyView {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(com.torbevik.R.layout.fragment_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()

        requireView().findViewById<Button>(com.torbevik.R.id.btnNext).onClick {
            presenter.next()
        }

        requireView().findViewById<Button>(com.torbevik.R.id.btnSkip).onClick {
            presenter.skip()
        }
    }

    override fun setScreenEntry(screenEntry: ScreenEntry) {
        requireView().findViewById<TextView>(com.torbevik.R.id.tvTitle).text = screenEntry.params["title"]
            ?: ""

        // A missing param and a param given as "" both leave empty text, which hides the title so
        // it takes no layout space.
        if (requireView().findViewById<TextView>(com.torbevik.R.id.tvTitle).text.isEmpty()) {
            requireView().findViewById<TextView>(com.torbevik.R.id.tvTitle).gone()
        } else {
            requireView().findViewById<TextView>(com.torbevik.R.id.tvTitle).visible()
        }

        requireView().findViewById<TextView>(com.torbevik.R.id.tvSubTitle).text = screenEntry.params["sub_title"]
            ?: ""

        if (requireView().findViewById<TextView>(com.torbevik.R.id.tvSubTitle).text.isEmpty()) {
            requireView().findViewById<TextView>(com.torbevik.R.id.tvSubTitle).gone()
        } else {
            requireView().findViewById<TextView>(com.torbevik.R.id.tvSubTitle).visible()
        }

        // context is null once the fragment is detached, so the default label falls back to an
        // empty string.
        val defaultNexttText = context?.resources?.getString(com.torbevik.R.string.KEY_SYMPTOMS_FLOW_NEXT)
            ?: ""
        requireView().findViewById<Button>(com.torbevik.R.id.btnNext).text = screenEntry.params["next_button_text"]
            ?: defaultNexttText

        // String.toBoolean is true only for "true" in any case, so Skip shows when the param is
        // absent or "TRUE", and hides for "false", "no" or "1".
        if (screenEntry.params["show_skip_button"]?.toBoolean() != false) {
            requireView().findViewById<Button>(com.torbevik.R.id.btnSkip).visible()
        } else {
            requireView().findViewById<Button>(com.torbevik.R.id.btnSkip).gone()
        }

        (activity as? AppCompatActivity)?.supportActionBar?.let {
            it.title = screenEntry.params["bar_title"] ?: getDefaultToolbarTitle()
        }
    }

    private fun initUI() {
        val screenEntry = presenter.getScreenEntry()

        (activity as? AppCompatActivity)?.supportActionBar?.let {
            // The Up arrow needs both the presenter's permission and the param; a missing entry or
            // param counts as true.
            it.setDisplayHomeAsUpEnabled(
                presenter.shouldEnableBackButton() && (screenEntry
                    ?.params
                    ?.get("enable_back_button")
                    ?.toBoolean() ?: true)
            )
        }
    }

    /**
     * Used only when the entry has no bar_title param; subclasses override this to give a
     * non-blank title.
     */
    protected open fun getDefaultToolbarTitle(): String {
        return ""
    }
}
