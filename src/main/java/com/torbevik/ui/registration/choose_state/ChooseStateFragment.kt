/*
 * Runs the registration screen where the user types or picks a state from a drop-down, while the
 * presenter decides validity, saving and navigation. The presenter fills the AutoCompleteTextView
 * through displayStates, and every text change re-runs presenter.isValid to enable or disable the
 * next button. Pressing next passes the typed text to selectState and then calls next, so the
 * presenter always reads the stored name rather than the field. The text watcher is added in
 * onViewCreated and removed in onDestroyView, so its lifetime matches the view's.
 */
package com.torbevik.ui.registration.choose_state

import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.RegistrationStateEntry
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.showKeyboard
import kotlinx.android.synthetic.main.fragment_choose_state.*
import nucleus.factory.RequiresPresenter

/**
 * <p>
 *     Choose state
 *
 *     Registration Flow.
 * </p>
 *
 */

@RequiresPresenter(ChooseStatePresenter::class)
class ChooseStateFragment : NavigationFragment<ChooseStatePresenter, FragmentComponent>(),
    ChooseStatePresenter.View {


    // ==============================================
    // region Fragment
    // ==============================================

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_choose_state, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.trackImpression()

        if (presenter.isEditableMode()) {
            // Only in editable mode is the layout's label replaced: confirm mode shows the confirm
            // text, and any other editable mode shows save.
            btnNext.setText(if (presenter.isConfirmMode()) R.string.KEY_CONFIRM else R.string.KEY_SAVE)
        }


        btnNext.onClick {
            // --- analytics ---
            presenter.trackNext()
            // ---------------

            presenter.selectState(edtState.text.toString())
            // This must come after selectState, because next validates and saves the name stored
            // by selectState, not the current field text.
            presenter.next()
        }

        edtState.onClick {
            edtState.showDropDown()
        }

        // A threshold of 0 lets the drop-down list suggestions before any character is typed, so
        // tapping an empty field still shows every state.
        edtState.threshold = 0

        edtState.addTextChangedListener(enableTextWatcher)

        // One initial check makes the button match the text already present at creation, before
        // any change event fires.
        validate()

        edtState.onKeyboardDoneClicked {
            // The Done key only clicks an enabled button, so the keyboard cannot bypass the
            // disabled state for an unknown name.
            btnNext.takeIf { it.isEnabled }?.performClick()
        }

        showKeyboard(edtState)

    }


    override fun onDestroyView() {
        super.onDestroyView()

        // The same watcher instance added in onViewCreated is removed here, so it does not stay
        // attached to a destroyed view.
        edtState.removeTextChangedListener(enableTextWatcher)
    }

    // endregion


    // ==============================================
    // region Logic
    // ==============================================

    private fun validate() {
        // The button is enabled only for an exact name match in the controller's list; a partial
        // entry such as "Cal" keeps it disabled.
        btnNext.isEnabled = presenter.isValid(edtState.text.toString())
    }


    /**
     * The watcher is held in a field so that one instance can be both added and later removed.
     */
    private val enableTextWatcher: TextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            validate()
        }
    }

    // endregion



    // ==============================================
    // region ChooseStatePresenter.View
    // ==============================================

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    /**
     * The adapter shows names only, so later lookups in the presenter match by name rather than by
     * code.
     */
    override fun displayStates(states: List<RegistrationStateEntry>, selectedState: String?) {
        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_list_item_1,
            states.map { it.name }
        )

        edtState.setAdapter(adapter)

        // A null selection leaves the field empty.
        edtState.setTextMoveCursor(selectedState ?: "")

        edtState.requestFocus()

        // Setting the text can trigger suggestions; dismissing them here keeps the list closed
        // until the user taps the field.
        edtState.dismissDropDown()
    }

    override fun getContextFromView(): Context? {
        return context
    }

    // endregion

    // ==============================================
    // region BaseFragment
    // ==============================================

    override fun onBackpressed(): Boolean {
        // The back press is tracked first, and the base class's result still decides whether the
        // press is consumed.
        presenter.trackBack()

        return super.onBackpressed()
    }

    // endregion

}
