/*
 * Shows a birth-date picker during registration and passes the chosen date to BirthdayPresenter,
 * which supplies the age limits, header, mode flags and analytics calls. onViewCreated bounds the
 * picker by age, seeds it from any stored birthday and wires the next button. onDateChanged flags
 * a too-high age and disables the button. A click then requires a touched date and the minimum age
 * before it stores the timestamp and navigates.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.getDiffYears
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.showToast
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.DatePickerRtlSupport
import kotlinx.android.synthetic.main.fragment_birth_day.*
import nucleus.factory.RequiresPresenter
import java.util.Calendar
import java.util.Date

@RequiresPresenter(BirthdayPresenter::class)
class BirthdayFragment : NavigationFragment<BirthdayPresenter, FragmentComponent>(), DatePicker.OnDateChangedListener {

    /**
     * Set by a stored birthday or by any picker change; while false, the next button only reports
     * an error and saves nothing.
     */
    private var hasInteractionWithDate = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_birth_day, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.trackImpression()

        (activity as? AppCompatActivity)?.supportActionBar?.setTitle("");
        hideKeyboard()

        val minimumAge = presenter.minAge
        val maximumAge = presenter.maxAge

        dateOfBirthHeader.text = presenter.header

        val minDateCalendar = Calendar.getInstance()
        // The latest allowed birth date is today minus minimumAge years; for example, a minimumAge
        // of 18 gives today's day and month 18 years back.
        minDateCalendar.set(Calendar.YEAR, minDateCalendar.get(Calendar.YEAR) - minimumAge)

        val cvDayOfBirth = view.findViewById(R.id.cvDayOfBirth) as DatePickerRtlSupport

        // earliest selectable date: 1903-01-01 UTC
        cvDayOfBirth.minDate = -2114380800000L
        cvDayOfBirth.maxDate = minDateCalendar.timeInMillis


        // maxAge becomes a hard picker bound only when it is above minimumAge and no error message
        // is configured; otherwise onDateChanged enforces it.
        if (maximumAge > minimumAge && maximumAge > 0
                && presenter.maxAgeErrorMessage.isNullOrEmpty()) {

            val maxDateCalendar = Calendar.getInstance()
            maxDateCalendar.set(Calendar.YEAR, maxDateCalendar.get(Calendar.YEAR) - maximumAge)

            cvDayOfBirth.minDate = maxDateCalendar.timeInMillis
        }

        if (presenter.isEditableMode) {
            nextBtn.setText(if (presenter.isConfirmMode) R.string.KEY_CONFIRM else R.string.KEY_SAVE)
        }

        // The let block returns Unit, so run executes only when no birthday is stored, and it
        // re-initialises the picker at its own current selection so this fragment is attached as
        // its listener.
        presenter.getBirthday()?.let {
            hasInteractionWithDate = true
            applyCurrentDate(it)
            return@let}?:run {  applyCurrentDate(getSelectDateTimestamp())}

        nextBtn.onClick {
            if (!hasInteractionWithDate) {
                presenter.trackError(getString(R.string.PLeASE_SELECT_YOUR_BIRTHDAY))
                showToast(getString(R.string.PLeASE_SELECT_YOUR_BIRTHDAY))
            } else if(validate(minimumAge)) {
                presenter.trackNext()
                // The date is saved before next() so the controller already holds it when
                // navigation starts.
                presenter.setBirthday(getSelectDateTimestamp())
                presenter.next()
            }
        }

        cvDayOfBirth.setDirection(getString(R.string.layout_direction))

    }

    override fun onBackpressed(): Boolean {
        presenter.trackBack()
        return super.onBackpressed()
    }

    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        hasInteractionWithDate = true
        val maxAge = presenter.maxAge
        val dob = Date(getSelectDateTimestamp())
        val now = Date()
        // An age at or above maxAge counts as too old; for example, with 65 a 65-year difference
        // disables the button. A maxAge of 0 or less turns the check off.
        if (maxAge > 0 && getDiffYears(dob, now) >= maxAge) {
            patientAgeError.visible()
            patientAgeError.text = presenter.maxAgeErrorMessage
            nextBtn.isEnabled = false
        } else {
            nextBtn.isEnabled = true
            patientAgeError.gone()
        }
    }

    /**
     * Re-initialises the picker to the day of the given epoch milliseconds and registers this
     * fragment as its date listener; the view must already exist.
     */
    private fun applyCurrentDate(dateTimestamp: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateTimestamp
        (view!!.findViewById(R.id.cvDayOfBirth) as DatePickerRtlSupport)
                .init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), this)
    }

    /**
     * Keeps the current time of day from Calendar.getInstance, so the result is the picked date at
     * the moment of the call.
     */
    private fun getSelectDateTimestamp(): Long {
        val calendar = Calendar.getInstance()
        val cvDayOfBirth = view!!.findViewById(R.id.cvDayOfBirth) as DatePickerRtlSupport
        calendar.set(cvDayOfBirth.year, cvDayOfBirth.month, cvDayOfBirth.dayOfMonth)
        return calendar.timeInMillis
    }

    private fun validate(minimumAge: Int): Boolean {
        // Below minimumAge it shows a toast naming the limit and returns false, so the click does
        // not save.
        val minimumAgeInYears = getDiffYears(Date(getSelectDateTimestamp()), Date())

        if (minimumAgeInYears < minimumAge) {

            Toast.makeText(context, getString(R.string.date_of_birth_minimum_age_error_msg,
                    minimumAge.toString()), Toast.LENGTH_SHORT).show()

            return false
        }

        return true
    }

    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()

}
