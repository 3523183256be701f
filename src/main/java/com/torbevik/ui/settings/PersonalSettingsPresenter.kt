/*
 * Loads the user's unit preferences from PatientsController when a view attaches and pushes each
 * unit to the view. It then saves every unit the user picks. Each save sends a preference type
 * plus the enum's ordinal. Progress is shown while the save runs and hidden on success or failure,
 * and failures go to the view's showError.
 */
package com.torbevik.ui.settings

import com.torbevik.generated.ConcentrationUnit
import com.torbevik.generated.NativeError
import com.torbevik.generated.PatientsController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.TemperatureUnit
import com.torbevik.generated.UserPreferenceType
import com.torbevik.generated.UserPreferences
import com.torbevik.generated.WeightUnit
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.base.OperationView
import com.torbevik.ui.base.ProgressView
import javax.inject.Inject

class PersonalSettingsPresenter : ApiCheckPresenter<PersonalSettingsPresenter.View>() {

    @Inject
    lateinit var controller: PatientsController

    /**
     * Holds the preferences read on the most recent onTakeView.
     */
    private lateinit var userPrefs: UserPreferences

    override fun onTakeView(view: View) {
        super.onTakeView(view)

        // Re-read on every attach, so the spinners reflect the controller's current values.
        userPrefs = controller.getUserPreferences()

        view.setSelectedTemperatureMeasurement(userPrefs.temperatureUnit)
        view.setSelectedWeightMeasurement(userPrefs.weightUnit)
        view.setSelectedBloodGlucoseMeasurement(userPrefs.bloodGlucoseUnit)

    }

    fun onTemperatureUnitChanged(temperatureUnit: TemperatureUnit) {
        // Saves the ordinal, so reordering TemperatureUnit's constants changes the integer sent.
        saveSettings(UserPreferenceType.TEMPERATURE_UNIT, temperatureUnit.ordinal)
    }

    fun onWeightUnitChanged(weightUnit: WeightUnit) {
        saveSettings(UserPreferenceType.WEIGHT_UNIT, weightUnit.ordinal)
    }

    fun onBloodGlucoseUnitChanged(bloodGlucoseUnit: ConcentrationUnit) {
        saveSettings(UserPreferenceType.BLOOD_GLUCOSE_UNIT, bloodGlucoseUnit.ordinal)
    }

    fun saveSettings(type: UserPreferenceType, value: Int) {
        // Captured at call time, so hideProgress targets this same progress view even if the view
        // detaches first.
        val progressView = view?.getProgressView()
        progressView?.showProgress()
        controller.updateUserPreferences(type, value, object : ResultListener<Boolean, NativeError> {
            // The Boolean result is not inspected: every onSuccess logs and hides progress.
            override fun onSuccess(accept: Boolean) {
                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "PersonalSettingsPresenter.kt:saveSettings() Settings has updated")
                progressView?.hideProgress()
            }

            override fun onFail(error: NativeError) {
                progressView?.hideProgress()
                // Reads the current view, so the error is dropped if no view is attached when the
                // failure arrives.
                view?.showError(error)
            }
        })
    }

    /**
     * Contract the activity implements. The setSelected methods are called in onTakeView, and
     * getProgressView is called on each save.
     */
    interface View : OperationView {
        fun setSelectedTemperatureMeasurement(temperatureUnit: TemperatureUnit)
        fun setSelectedWeightMeasurement(weightUnit: WeightUnit)
        fun setSelectedBloodGlucoseMeasurement(bloodGlucoseUnit: ConcentrationUnit)
        fun onSettingsChanged()
        fun getProgressView(): ProgressView
    }
}
