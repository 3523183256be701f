/*
 * Lists the languages from the branding store that Localization supports, and applies the chosen
 * one through LocaleHelper. On attach it either reports that no language data exists, or fills the
 * list, preselects the current app language and enables Apply. Each check in the list calls
 * setSelectedLanguageCode, which stores the entry that onApplyClick passes on.
 */
package com.torbevik.ui.settings

import com.torbevik.R
import com.torbevik.generated.LanguageEntry
import com.torbevik.generated.Languages
import com.torbevik.generated.LocaleHelper
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.branding.IBrandingDataStore
import com.torbevik.ui.base.localization.Localization

import javax.inject.Inject

class LanguageSettingsPresenter : ApiCheckPresenter<LanguageSettingsPresenter.View>() {

    @Inject
    lateinit var localeHelper: LocaleHelper

    @Inject
    lateinit var brandingDataStore: IBrandingDataStore

    private var languagesData: Languages? = null

    /**
     * Stays null until a button is checked.
     */
    private var selectedLanguageEntry: LanguageEntry? = null

    /**
     * Runs on every view attach and reads brandingDataStore each time.
     */
    override fun onTakeView(view: View) {
        super.onTakeView(view)
        val brandingLanguagesData = brandingDataStore.getLanguagesInfo()

        if (brandingLanguagesData != null) {
            processLanguages(brandingLanguagesData)
        } else {
            view.showNoLanguagesError()
        }
    }

    private fun processLanguages(languages: Languages) {
        languagesData = languages

        // With no available list, no buttons are added, but the current language is still selected
        // below.
        if (languages.getAvailable() != null) {
            view?.fillLanguagesRadioGroup(getSupportedLanguages(languages.getAvailable()!!))
        }

        val appLanguageCode = localeHelper.getAppLanguageCode()
        // Apply is enabled only when an app language code exists. Selecting that language also
        // fires the view's listener, which sets selectedLanguageEntry.
        if (appLanguageCode != null) {
            view?.selectLanguage(appLanguageCode)
            view?.enableApplyButton(true)
        }
    }

    private fun getSupportedLanguages(available: ArrayList<LanguageEntry>): List<LanguageEntry> {
        // Keeps the branding order, so [a, b, c] with only a and c supported gives [a, c].
        return available.filter { Localization.SUPPORTED_LANGUAGES_CODES.contains(it.code) }
    }

    fun setSelectedLanguageCode(languageEntry: LanguageEntry) {
        selectedLanguageEntry = languageEntry
        // An entry with a null or empty code disables Apply.
        view?.enableApplyButton(!languageEntry.code.isNullOrEmpty())
    }

    fun onApplyClick() {
        localeHelper.changeLanguageTo(selectedLanguageEntry, LocalizationHelper.getNativeIdByResourceId(R.string.SWITCHING_LANGUAGE))
    }

    interface View {
        fun fillLanguagesRadioGroup(availableLanguages: List<LanguageEntry>)
        fun selectLanguage(selectedLanguage: String)
        fun enableApplyButton(enable: Boolean)
        fun getProgressView(): ProgressView
        fun showNoLanguagesError()
    }
}
