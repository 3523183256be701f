/*
 * Shows a two-choice gender screen and hands the choice to GenderPresenter, which sends analytics
 * events and stores the value in its controller. The fragment keeps the choice as an Int code in
 * selectedGender, draws it by toggling four on/off icons, and converts it to the Gender enum only
 * when leaving. Tapping either option records the click, redraws the icons and then runs the
 * next-button step: track, store, navigate. A gender the presenter already holds is restored when
 * the view is created, without navigating.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.Gender
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import kotlinx.android.synthetic.main.fragment_user_gender.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(GenderPresenter::class)
class GenderFragment : NavigationFragment<GenderPresenter, FragmentComponent>() {
    /**
     * Holds one of the companion codes and starts at GENDER_NONE until a tap or a restored value
     * sets it.
     */
    var selectedGender = GENDER_NONE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_gender, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.trackImpression()

        (activity as? AppCompatActivity)?.supportActionBar?.title = ""

        hideKeyboard()

        genderHeader.text = presenter.getHeader()

        // The label changes only in editable mode, to KEY_CONFIRM in confirm mode and to KEY_SAVE
        // otherwise; outside editable mode the layout's own text stays.
        if (presenter.isEditableMode()) {
            nextBtn.setText(if (presenter.isConfirmMode()) R.string.KEY_CONFIRM else R.string.KEY_SAVE)
        }

        // Restoring a saved gender only shows it and enables next; the screen stays open
        // so the user can change it.
        presenter.getGender()?.let { applyGender(it) }

        cl_female.onClick {
            presenter.onFemaleClicked()
            selectedGender = GENDER_FEMALE
            onGenderSelected()
        }

        cl_male.onClick {
            presenter.onMaleClicked()
            selectedGender = GENDER_MALE
            onGenderSelected()
        }

        nextBtn.onClick {
            handleNextButtonClick()
        }

        hideKeyboard()
    }

    private fun handleNextButtonClick() {
        presenter.trackNext()
        presenter.setGender(toGender())
        presenter.next()
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    // Selecting a gender updates the UI and moves on right away
    private fun onGenderSelected() {
        showGender(selectedGender)
        nextBtn.isEnabled = selectedGender != GENDER_NONE
        handleNextButtonClick()
    }

    /**
     * Each case shows one icon per option, "on" for the chosen one and "off" for the other;
     * GENDER_NONE and any other code show both as off.
     */
    private fun showGender(gender: Int) {
        when (gender) {
            GENDER_MALE -> {
                iv_female_off.visible()
                iv_female_on.gone()
                iv_male_off.gone()
                iv_male_on.visible()
            }
            GENDER_FEMALE -> {
                iv_female_off.gone()
                iv_female_on.visible()
                iv_male_off.visible()
                iv_male_on.gone()
            }
            else -> {
                iv_female_off.visible()
                iv_female_on.gone()
                iv_male_off.visible()
                iv_male_on.gone()
            }
        }

    }


    /**
     * Any code other than GENDER_MALE, GENDER_NONE included, maps to FEMALE; for example, 1 gives
     * MALE and 2 gives FEMALE.
     */
    private fun toGender(): Gender = if (selectedGender == GENDER_MALE)
        Gender.MALE else
        Gender.FEMALE

    private fun applyGender(gender: Gender) {
        if (Gender.MALE == gender) {
            selectedGender = GENDER_MALE
        } else {
            selectedGender = GENDER_FEMALE
        }
        showGender(selectedGender)
        nextBtn.isEnabled = selectedGender != GENDER_NONE
    }

    /**
     * Records the back click before the base class handles it, and returns the base class's
     * result.
     */
    override fun onBackpressed(): Boolean {
        presenter.trackBack()
        return super.onBackpressed()
    }

    companion object {
        const val GENDER_NONE = 0
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 2
    }
}
