/*
 * Shows a settings screen where the user picks temperature, weight and blood glucose units from
 * three spinners, each with two choices. The presenter supplies the stored units through the
 * setSelected methods. Each of those methods sets the spinner position and then attaches a
 * listener. That listener maps the picked position back to a unit and passes it to the presenter
 * to save. The position converters at the bottom tie spinner indices 0 and 1 to enum constants, so
 * they must match the item order of the adapters built in onCreate.
 */
package com.torbevik.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.generated.ConcentrationUnit
import com.torbevik.generated.NativeError
import com.torbevik.generated.TemperatureUnit
import com.torbevik.generated.WeightUnit
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.progress.SimpleProgressView
import kotlinx.android.synthetic.main.activity_personal_settings.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(PersonalSettingsPresenter::class)
class PersonalSettingsActivity : DaggerNucleusAppCompatActivity<PersonalSettingsPresenter, ActivityComponent>(),
    PersonalSettingsPresenter.View {

    /**
     * Prefixes the base class key with "PersonalSettings", giving this screen a key distinct from
     * other activities.
     */
    override fun getActivityScreenKey(): String {
        return "PersonalSettings" + super.getActivityScreenKey()
    }

    /**
     * Created once on first use, so the presenter gets the same progress view on every
     * getProgressView call.
     */
    private val progress: ProgressView by lazy {
        SimpleProgressView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_settings)

        // The toolbar sits inside toolbarWrapper and is looked up twice: once to install it as the
        // action bar, and once to route its navigation icon to back handling.
        setSupportActionBar(toolbarWrapper.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarWrapper.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        // Adapter item order fixes the meaning of positions 0 and 1 used by the converters below.
        // Weight is built in code as kg then lbs, while the other two lists come from array
        // resources.
        temperatureSpinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.temperature_spinner_array))
        weightSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrayOf(getString(R.string.kg), getString(R.string.lbs)))
        bloodGlucoseSpinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.blood_glucose_spinner_array))
    }

    override fun showError(error: NativeError) {

    }

    override fun hideError() {

    }

    override fun getProgressView(): ProgressView {
        return progress
    }

    /**
     * Closes the screen through the inherited back handling.
     */
    override fun onSettingsChanged() {
        super.onBackPressed()
    }

    override fun setSelectedTemperatureMeasurement(temperatureUnit: TemperatureUnit) {
        // Passing false selects the stored position without animating. A position outside 0..1
        // cannot come back because the converter throws for other units.
        temperatureSpinner.setSelection(convertTemperatureToPosition(temperatureUnit), false)

        // Attaching a listener replaces any earlier one, so repeated calls from the presenter do
        // not stack listeners. Every selection becomes a save through the presenter.
        temperatureSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                presenter.onTemperatureUnitChanged(convertTemperatureFromPosition(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    override fun setSelectedWeightMeasurement(weightUnit: WeightUnit) {
        // Same pattern as temperature: position 0 is KG and 1 is LBS, matching the kg/lbs adapter
        // order.
        weightSpinner.setSelection(convertWeightToPosition(weightUnit), false)

        weightSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                presenter.onWeightUnitChanged(convertWeightFromPosition(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    override fun setSelectedBloodGlucoseMeasurement(bloodGlucoseUnit: ConcentrationUnit) {
        // Position 0 is MG and 1 is MMOL. This must match the order of
        // blood_glucose_spinner_array.
        bloodGlucoseSpinner.setSelection(convertBloodGlucoseToPosition(bloodGlucoseUnit), false)

        bloodGlucoseSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                presenter.onBloodGlucoseUnitChanged(convertBloodGlucosePosition(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    override fun presenterComponent(): ActivityComponent {
        // Builds this activity's dependency component from the application-wide component.
        return TorbeVikApplication.appComponent.plus()
    }

    //Convert methods
    private fun convertTemperatureFromPosition(position: Int): TemperatureUnit {
        // Only positions 0 and 1 are valid, because each adapter has two items. Any other position
        // throws IllegalArgumentException.
        return when (position) {
            0 -> TemperatureUnit.CELSIUS
            1 -> TemperatureUnit.FAHRENHEIT
            else -> {
                throw IllegalArgumentException("No temperature position found")
            }
        }
    }

    /**
     * This is the inverse of convertTemperatureFromPosition. For example, FAHRENHEIT gives 1,
     * which selects the second spinner item.
     */
    private fun convertTemperatureToPosition(temperatureMeasurement: TemperatureUnit): Int {
        return when (temperatureMeasurement) {
            TemperatureUnit.CELSIUS -> 0
            TemperatureUnit.FAHRENHEIT -> 1
            else -> {
                throw IllegalArgumentException("No temperature type found")
            }
        }
    }

    /**
     * Maps 0 to KG and 1 to LBS. Any other index throws.
     */
    private fun convertWeightFromPosition(position: Int): WeightUnit {
        return when (position) {
            0 -> WeightUnit.KG
            1 -> WeightUnit.LBS
            else -> {
                throw IllegalArgumentException("No weight position found")
            }
        }
    }

    /**
     * This is the inverse of convertWeightFromPosition. Units other than KG and LBS throw.
     */
    private fun convertWeightToPosition(weightMeasurement: WeightUnit): Int {
        return when (weightMeasurement) {
            WeightUnit.KG -> 0
            WeightUnit.LBS -> 1
            else -> {
                throw IllegalArgumentException("No weight type found")
            }
        }
    }

    /**
     * Maps 0 to MG and 1 to MMOL. Any other index throws.
     */
    private fun convertBloodGlucosePosition(position: Int): ConcentrationUnit {
        return when (position) {
            0 -> ConcentrationUnit.MG
            1 -> ConcentrationUnit.MMOL
            else -> {
                throw IllegalArgumentException("No blood glucose position found")
            }
        }
    }

    /**
     * This is the inverse of convertBloodGlucosePosition. Units other than MG and MMOL throw.
     */
    private fun convertBloodGlucoseToPosition(bloodGlucoseMeasurement: ConcentrationUnit): Int {
        return when (bloodGlucoseMeasurement) {
            ConcentrationUnit.MG -> 0
            ConcentrationUnit.MMOL -> 1
            else -> {
                throw IllegalArgumentException("No blood glucose type found")
            }
        }
    }
}
