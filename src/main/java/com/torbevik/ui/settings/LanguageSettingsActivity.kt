/*
 * Shows the supported languages as a radio list and passes the user's pick to
 * LanguageSettingsPresenter, which drives this screen through its View interface. The presenter
 * calls fillLanguagesRadioGroup first, which builds the buttons and installs the checked listener.
 * It then calls selectLanguage, whose check() fires that listener so the presenter learns the
 * current choice. Apply hands off to onApplyClick.
 */
package com.torbevik.ui.settings

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.generated.LanguageEntry
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.progress.SimpleProgressView

import kotlinx.android.synthetic.main.activity_language_setting.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(LanguageSettingsPresenter::class)
class LanguageSettingsActivity : DaggerNucleusAppCompatActivity<LanguageSettingsPresenter, ActivityComponent>(), LanguageSettingsPresenter.View {

    /**
     * Created on the first call to getProgressView.
     */
    private val progress: ProgressView by lazy {
        SimpleProgressView(this)
    }

    /**
     * Prefixes the inherited key, so a base key K becomes "LanguageSettingsK".
     */
    override fun getActivityScreenKey(): String {
        return "LanguageSettings" + super.getActivityScreenKey()
    }

    override fun presenterComponent(): ActivityComponent = TorbeVikApplication
            .appComponent.plus()

    override fun getProgressView(): ProgressView = progress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_setting)
        setSupportActionBar(toolbarWrapper.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation icon enabled above behaves like the back key.
        toolbarWrapper.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        btn_apply.setOnClickListener { this.presenter.onApplyClick() }
    }

    /**
     * Appends one button per entry in list order. An empty list adds no buttons, but the listener
     * and branding are still installed.
     */
    override fun fillLanguagesRadioGroup(availableLanguages: List<LanguageEntry>) {
        for (language in availableLanguages) {
            val radioButton = RadioButton(this)
            radioButton.text = language.displayName
            // The keyed tag is separate from the plain tag set below, so the two do not overwrite
            // each other. selectLanguage and the checked listener read this keyed tag.
            radioButton.setTag(R.string.language_code_key, language)
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_medium))
            val margin = resources.getDimension(R.dimen.spacing_small)
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, margin.toInt(), 0, margin.toInt())
            radioButton.layoutParams = params
            // Branding key for the checked colour of the radio button
            radioButton.tag = "branding.RadioButton_checkedColor.colorBranding_brandingEnd"
            rg_languages.addView(radioButton)
        }
        // RadioGroup gives children added without an id a generated one, and i is that id for the
        // newly checked button. Its stored LanguageEntry becomes the presenter's selection.
        rg_languages.setOnCheckedChangeListener { radioGroup, i -> presenter.setSelectedLanguageCode(findViewById<RadioButton>(i).getTag(R.string.language_code_key) as LanguageEntry) }
        getBrandingHelperInstance().applyBranding(rg_languages)
    }

    /**
     * Checks the button whose stored entry code equals selectedLanguage. If nothing matches, the
     * group stays unchanged. A successful check() fires the listener set in
     * fillLanguagesRadioGroup.
     */
    override fun selectLanguage(selectedLanguage: String) {
        for (i in 0 until rg_languages.childCount) {
            val radioButton = rg_languages.getChildAt(i)
            if (radioButton != null && radioButton.getTag(R.string.language_code_key) is LanguageEntry) {
                val languageEntry = radioButton.getTag(R.string.language_code_key) as LanguageEntry
                if (languageEntry.code == selectedLanguage) {
                    rg_languages.check(radioButton.id)
                }
            }
        }
    }

    override fun enableApplyButton(enable: Boolean) {
        btn_apply.isEnabled = enable
    }

    /**
     * Hides the list and Apply button and shows tv_error in their place.
     */
    override fun showNoLanguagesError() {
        rg_languages.visibility = View.GONE
        btn_apply.visibility = View.GONE
        tv_error.visibility = View.VISIBLE
    }
}
