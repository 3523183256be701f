/*
 * Base screen for one survey step: it shows a list of questions and passes the adapter's current
 * answers to the presenter on next, skip and back, leaving navigation to the presenter. The
 * presenter pushes a ScreenEntry through setScreenEntry. That call fills the adapter and reads
 * string params for the title, next-button text, skip visibility, step progress and toolbar title.
 * The adapter reports validity through onValid, which enables or disables the next button. A
 * global layout listener, added in onViewCreated and removed in onDestroyView, hides the step and
 * next-button areas while the keyboard is open. It reads shouldShowStepLayout, which
 * setScreenEntry sets.
 */
package com.torbevik.ui.exam.survey

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.R
import com.torbevik.generated.ScreenEntry
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.exam.survey.list.QuestionAdapter
import com.torbevik.ui.helper.dpToPx
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible

abstract class BaseSurveyFragment<P : BaseSurveyPresenter<*>, T> : NavigationFragment<P, T>(),
    QuestionAdapter.ValidationListener,
    BaseSurveyPresenter.SurveyView,
    NextActionCallback {

    // Hides the step layout and the next button while the soft keyboard takes up the screen
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Keyboard height is estimated as the root view height minus the visible frame height; a
        // 2000 px root with a 1200 px visible frame gives 800 px, which counts as keyboard open
        // when it exceeds dpToPx(170).
        override fun onGlobalLayout() {
            // Layout callbacks can arrive when the fragment has no view, and requireView would
            // throw then.
            val view = view ?: return
            val r = Rect()

            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            val keypadHeight = screenHeight - (r.bottom - r.top)
            val measuredHeight = requireView().findViewById<RecyclerView>(R.id.rvQuestions).measuredHeight
            if(keypadHeight > view.context.dpToPx(170)) {
                // The step layout is hidden only if the question list is also shorter than the
                // threshold, while the next-button holder is hidden whenever the keyboard counts
                // as open.
                if (measuredHeight < view.context.dpToPx(170))
                  requireView().findViewById<ConstraintLayout>(R.id.layoutStep).gone()
                requireView().findViewById<ConstraintLayout>(R.id.nextBtnHolder).gone()
            } else {
                // The step layout comes back only if the current screen entry supplied both step
                // params, so closing the keyboard does not reveal an unset progress header.
                if (shouldShowStepLayout)
                  requireView().findViewById<ConstraintLayout>(R.id.layoutStep).visible()
                requireView().findViewById<ConstraintLayout>(R.id.nextBtnHolder).visible()
            }
        }
    }

    /**
     * Set by setScreenEntry only when step_count and step_number both parse as ints, and read by
     * the layout listener.
     */
    private var shouldShowStepLayout = false
    val adapter: QuestionAdapter = QuestionAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_survey, container, false)
    }

    /**
     * A null question list is sent as an empty list. When shouldMannualyCallNext is false, the
     * answers are stored but next is not called here.
     */
    override fun onNextAction() {
        activity?.hideKeyboard()
        presenter.setQuestionWithAnswer(adapter.questions ?: arrayListOf())
        if(presenter.shouldMannualyCallNext())
          presenter.next()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        requireView().findViewById<Button>(R.id.btnNext).onClick {
            onNextAction()
        }

        // Unlike next, skip stores answers only when shouldMannualyCallNext is true, and it calls
        // skip in either case.
        requireView().findViewById<Button>(R.id.btnSkip).onClick {
            activity?.hideKeyboard()
            if(presenter.shouldMannualyCallNext())
                presenter.setQuestionWithAnswer(adapter.questions ?: arrayListOf())
            presenter.skip()
        }

        adapter.validationListener = this

        // Both overrides return false, so the list never scrolls itself to bring a child
        // rectangle, such as a focused field, onto the screen.
        requireView().findViewById<RecyclerView>(R.id.rvQuestions).layoutManager = object : LinearLayoutManager(context) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
            ): Boolean {
                return false
            }

            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean,
            ): Boolean {
                return false
            }
        }

        // Without an item animator, changes to items appear without change animations.
        requireView().findViewById<RecyclerView>(R.id.rvQuestions).itemAnimator = null

        requireView().findViewById<RecyclerView>(R.id.rvQuestions).adapter = adapter

        getBrandingHelperInstance().checkRecyclerViews(requireView().findViewById<RecyclerView>(R.id.rvQuestions))
        // The tree walk below covers only the views that exist now; rows created later get the
        // same handler through onViewHolderCreated.
        setupResizeListener()
        setupKeyboardDismisser(view)
    }

    override fun onResume() {
        super.onResume()
        // Replaces any earlier system UI visibility listener with one that does nothing.
        view?.setOnSystemUiVisibilityChangeListener {  }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the listener added by setupResizeListener so that it stops firing for this
        // view.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }

    /**
     * Only ViewGroups get the touch listener, and the walk recurses into their children. The
     * listener returns false, so after the keyboard is hidden the touch still goes on to normal
     * handling.
     */
    private fun setupKeyboardDismisser(view: View) {
        if (view is ViewGroup) {
            if (view !is EditText) {
                view.setOnTouchListener { _, _ ->
                    hideKeyboard()
                    false
                }
            }

            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupKeyboardDismisser(innerView)
            }
        }
    }

    private fun setupResizeListener() {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    /**
     * Returns true in every case, so the back press counts as handled even when back is disabled
     * and nothing happens.
     */
    override fun onBackpressed(): Boolean {
        if (presenter.shouldEnableBackButton()) {
            if (presenter.shouldSetQuestionsOnBack())
                presenter.setQuestionWithAnswer(adapter.questions ?: arrayListOf())
            presenter.back()
        }
        return true
    }

    /**
     * Resize mode shrinks the visible window frame when the keyboard opens, and the layout
     * listener's height check measures that frame.
     */
    override fun getSoftInputMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    /**
     * Called by the adapter with its validation result.
     */
    override fun onValid(isValid: Boolean) {
        requireView().findViewById<Button>(R.id.btnNext).isEnabled = isValid
    }

    /**
     * Gives rows created after onViewCreated the same keyboard-hiding touch handler.
     */
    override fun onViewHolderCreated(view: View) {
        setupKeyboardDismisser(view)
    }

    override fun setScreenEntry(screenEntry: ScreenEntry) {
        adapter.questions = screenEntry.questions
        val params = screenEntry.params
        // A missing or non-numeric value gives 0.
        adapter.requiredValidEntries = (params?.get("int_ui_requires_valid_entries_count")?.toIntOrNull() ?: 0)
        requireView().findViewById<TextView>(R.id.tvTitle).text = params?.get("title") ?: ""
        // The title is hidden both when the param is absent and when it is empty, since either way
        // the text ends up empty.
        if (requireView().findViewById<TextView>(R.id.tvTitle).text.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvTitle).gone()
        } else {
            requireView().findViewById<TextView>(R.id.tvTitle).visible()
        }
        val defaultNextButtonTitle = context?.resources?.getString(R.string.KEY_SYMPTOMS_FLOW_NEXT) ?: ""
        requireView().findViewById<Button>(R.id.btnNext).text = params?.get("next_button_text") ?: defaultNextButtonTitle
        // The skip button is hidden only when the param is present and does not equal "true"
        // ignoring case, so "yes" hides it and an absent param shows it.
        if (params?.get("show_skip_button")?.toBoolean() == false) {
            requireView().findViewById<Button>(R.id.btnSkip).gone()
        } else {
            requireView().findViewById<Button>(R.id.btnSkip).visible()
        }
        val stepsValue = params?.get("step_count")?.toIntOrNull()
        val preStepValue = params?.get("step_number")?.toIntOrNull()

        // With step_count 5 and step_number 2, the bar shows 2 of 5 and the text is formatted from
        // "2" and "5". If either value is missing or is not an int, the step layout is hidden.
        if (stepsValue != null && preStepValue != null) {
            shouldShowStepLayout = true
            requireView().findViewById<ProgressBar>(R.id.progressStep).max = stepsValue
            requireView().findViewById<ProgressBar>(R.id.progressStep).progress = preStepValue
            requireView().findViewById<TextView>(R.id.tvStepText).text =
                context?.resources?.getString(R.string.PROGRESS_INDICATION_TITLE, preStepValue.toString(), stepsValue.toString())
            requireView().findViewById<ConstraintLayout>(R.id.layoutStep).visible()
        } else {
            shouldShowStepLayout = false
            requireView().findViewById<ConstraintLayout>(R.id.layoutStep).gone()
        }

        (activity as? AppCompatActivity)?.supportActionBar?.let {
            // bar_title takes precedence over the subclass default, which is empty unless
            // overridden.
            it.title = params?.get("bar_title") ?: getDefaultToolbarTitle()
        }
    }

    protected open fun getDefaultToolbarTitle() = ""

    private fun initUI() {
        val entry = presenter.getScreenEntry()
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            // The back arrow is shown only when the presenter allows back. In that case
            // enable_back_button decides, and an absent value counts as true.
            val enableBack = if (presenter.shouldEnableBackButton()) {
                entry?.params?.get("enable_back_button")?.toBoolean() ?: true
            } else {
                false
            }
            it.setDisplayHomeAsUpEnabled(enableBack)
        }
    }
}
