/*
 * Applies the app's chosen language to a Context. The code is written to and read from a private
 * SharedPreferences file through the two languageCode overloads. setLocale reads it and splits it
 * into language and region. On API 24 and up, setLocaleAPI24AndUp compares the language with the
 * first system language from LocaleListHolder and calls updateResources to build a reconfigured
 * context only when they differ; below API 24 the override is always applied. The result may then
 * be wrapped by Restring, and the companion also holds the built-in language list and
 * fixLanguageCode for normalising codes.
 */
package com.torbevik.ui.base.localization

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import com.ice.restring.Restring
import com.torbevik.generated.LanguageEntry
import com.torbevik.generated.Languages
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.SecureNucleusAppCompatActivity
import java.util.ArrayList
import java.util.Locale

class Localization {
    companion object {
        const val ENGLISH_CODE = "en-US"
        const val GERMAN_CODE = "de-DE"
        const val FRANCE_CODE = "fr-FR"
        const val RUSSIAN_CODE = "ru-RU"
        const val HEBREW_CODE_NEW = "he-IL"
        const val HEBREW_CODE_OLD = "iw-IL"
        const val SPANISH_CODE = "es-ES"
        const val UKRAINE_CODE = "uk-UA"
        const val ITALIAN_CODE = "it-IT"
        const val CHINESE_CODE = "zh-CN"
        const val SWEDISH_CODE = "sv-SE"
        const val THAI_CODE = "th-TH"
        const val CHINESE_TRADITIONAL_CODE = "zh-HK"
        const val ARABIAN_CODE = "ar-IL"

        private const val ENGLISH_LANG = "en"
        private const val HEBREW_LANG_NEW = "he"
        private const val HEBREW_LANG_OLD = "iw"

        public val SUPPORTED_LANGUAGES_CODES = arrayOf(
            ENGLISH_CODE,
            HEBREW_CODE_NEW,
            "db",
            FRANCE_CODE,
            RUSSIAN_CODE,
            GERMAN_CODE,
            SPANISH_CODE,
            "ms",
            UKRAINE_CODE,
            ITALIAN_CODE,
            "zh-CN",
            "zh-HK"
        )


        public val SUPPORTED_LANGUAGES_CODES_FOR_OS = arrayOf(
            "en",
            "iw",
            "ru",
            "es",
            "fr",
            "de",
            "ms",
            "uk",
            "it",
            "zh-HK",
            "zh-CN"
        )

        /**
         * Built-in language list; its codes, cut to the language part, also decide in
         * setLocaleAPI24AndUp which system languages count as known.
         */
        fun getLanguagesDefaultList(): Languages {
            return Languages(
                arrayListOf(
                    LanguageEntry("English", 1, ENGLISH_CODE, "English (United States)", "LTR"),
                    LanguageEntry("Hebrew", 2, HEBREW_CODE_NEW, "עברית", "RTL"),
                    LanguageEntry("Ukrainian", 10, UKRAINE_CODE, "Українська", "LTR"),
                    LanguageEntry("Spanish", 3, SPANISH_CODE, "Español", "LTR"),
                    LanguageEntry("German", 4, GERMAN_CODE, "Deutsche", "LTR"),
                    LanguageEntry("France", 5, FRANCE_CODE, "France", "LTR"),
                    LanguageEntry("Russian", 6, RUSSIAN_CODE, "русский", "LTR"),
                    LanguageEntry("Italian", 6, ITALIAN_CODE, "Italian", "LTR"),
                    LanguageEntry("Swedish", 12, SWEDISH_CODE, "Svedese", "LTR"),
                    LanguageEntry("Thai", 13, THAI_CODE, "ไทย", "LTR"),
                    LanguageEntry("Chinese", 14, CHINESE_CODE, "中國人", "LTR"),
                    LanguageEntry("Chinese Traditional", 14, CHINESE_TRADITIONAL_CODE, "中國傳統的", "LTR"),
                    LanguageEntry("Arabian", 3, ARABIAN_CODE, "عربيه", "RTL")
                ),
                null
            )
        }

        /**
         * Returns the context to use for resources. It is unchanged when no code is stored or no
         * override is needed, and is a new configuration context otherwise. It is wrapped by
         * Restring only when useRestring is set and Restring was initialised.
         */
        fun setLocale(
            c: Context?,
            useRestring: Boolean = true
        ): Context? {
            var context: Context? = c
            val languageCode = languageCode(c)
            if (languageCode != null && languageCode.isNotEmpty()) {
                // For example, "zh-HK" gives langCode "zh" and region "HK", while "de-DE" gives
                // "de" and an empty region, so its region is dropped.
                val langCode = cropLangCode(languageCode)
                val langCodeRegion = getLanguageCodeRegion(languageCode)
                context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setLocaleAPI24AndUp(context, langCode, langCodeRegion)
                } else {
                    updateResources(context, langCode, langCodeRegion)
                }
            }

            if(useRestring && SecureNucleusAppCompatActivity.restringWasInit) context = Restring.wrapContext(context)

            return context
        }

        /**
         * Only the two Chinese codes keep a region, compared case-insensitively; every other code
         * yields an empty string, which updateResources turns into a language-only Locale.
         */
        private fun getLanguageCodeRegion(localeCode: String): String {
            //hardcode zh-hk => HK
            if (localeCode.equals("zh-HK", ignoreCase = true)) {
                return "HK"
            }
            //hardcode zh-cn => CN
            if (localeCode.equals("zh-CN", ignoreCase = true)) {
                return "CN"
            }
            return ""
        }

        /**
         * Without a cached LocaleList the context is returned untouched.
         */
        private fun setLocaleAPI24AndUp(
            c: Context?,
            language: String,
            region: String
        ): Context? {
            var context = c
            val languagesDefaultListLangs = getLanguagesDefaultListLangs()
            val localeListInstance: LocaleList? = LocaleListHolder.getLocaleList()
            if (localeListInstance != null) {
                val systemLocaleListLangs: List<String> =
                    getSystemLocalesList(localeListInstance)
                // getSystemLocalesList keeps the list order, so this is the primary system
                // language.
                val systemLang = systemLocaleListLangs[0]
                TytoLogger.d(
                    TytoModuleEnum.TytoModule.TytoModuleGeneral,
                    "Localization.kt:setLocaleAPI24AndUp():\n" +
                            "\t\tsystemLocaleList: $localeListInstance\n" +
                            "\t\tsystemLocaleListLangs: $systemLocaleListLangs\n" +
                            "\t\tlanguagesDefaultList: $languagesDefaultListLangs\n" +
                            "\t\tapp_language: $language;"
                )
                // English is applied only when the system language is some other language from the
                // built-in list, e.g. app "en" with system "de"; with system "en" or a language
                // outside the list, the context is left as is.
                if (language == ENGLISH_LANG) {
                    //Special case for the English language code
                    if (systemLang != ENGLISH_LANG && languagesDefaultListLangs.contains(systemLang)
                    ) {
                        context = updateResources(context, language, region)
                    }
                } else {
                    // Other languages are applied unless the system already uses them, and "iw"
                    // and "he" count as the same. Only the language part is compared, so app "zh"
                    // with region "HK" against a system "zh" leaves the context unchanged.
                    if (!checkIwHeEquality(language, systemLang)) {
                        if (language != systemLang) {
                            context = updateResources(context, language, region)
                        }
                    }
                }
            }
            return context
        }

        /**
         * Collects the language part of each system locale in list order, skipping null entries.
         */
        private fun getSystemLocalesList(localeListInstance: LocaleList): List<String> {
            val languagesSet: MutableList<String> = ArrayList<String>()
            val localeListInstanceSize = localeListInstance.size()
            if (localeListInstanceSize > 0) {
                var i = 0
                while (i <= localeListInstanceSize) {
                    val language = localeListInstance[i]
                    if (language != null) {
                        languagesSet.add(language.language)
                    }
                    i += 1
                }
            }
            return languagesSet
        }

        /**
         * Adds "iw" right after "he" so that a system reporting either Hebrew code matches, giving
         * e.g. [en, he, iw, uk, es, ...].
         */
        private fun getLanguagesDefaultListLangs(): List<String> {
            val languagesSet: MutableList<String> = ArrayList<String>()
            for (languageEntry in getLanguagesDefaultList().available) {
                val langCode: String = languageEntry.code
                val languageCode = cropLangCode(langCode)
                languagesSet.add(languageCode)
                if (languageCode.equals(HEBREW_LANG_NEW)) {
                    languagesSet.add(HEBREW_LANG_OLD)
                }
            }
            return languagesSet
        }

        /**
         * Keeps the text before the first dash: "zh-HK" becomes "zh", and a code without a dash is
         * returned whole.
         */
        private fun cropLangCode(input: String): String {
            return input.substringBefore('-')
        }

        private fun checkIwHeEquality(
            app: String,
            sys: String
        ): Boolean {
            // True only when both codes are Hebrew, in either the new or the old form.
            return (app == HEBREW_LANG_OLD || app == HEBREW_LANG_NEW) && (sys == HEBREW_LANG_OLD || sys == HEBREW_LANG_NEW)
        }

        /**
         * Stores the chosen code synchronously with commit. A null context does nothing, and a
         * null code removes the stored entry, which setLocale then treats as no override.
         */
        fun languageCode(
            c: Context?,
            languageCode: String?
        ) {
            val sharedPref = c
                ?.getSharedPreferences(
                    "torbevik-user-storage",
                    Context.MODE_PRIVATE
                )
            sharedPref?.edit()?.putString(LANGUAGE_CODE_KEY, languageCode)?.commit()
        }

        /**
         * Returns null when the context is null or nothing was stored, because the default is
         * null.
         */
        fun languageCode(c: Context?): String? {
            val sharedPref = c
                ?.getSharedPreferences(
                    "torbevik-user-storage",
                    Context.MODE_PRIVATE
                )
            return sharedPref?.getString(
                LANGUAGE_CODE_KEY,
                LANGUAGE_CODE_DEFAULT
            )

        }

        /**
         * Builds a context whose configuration copies the current one but with the new locale; the
         * passed context itself is not reconfigured.
         */
        private fun updateResources(
            contextIn: Context?,
            language: String,
            region: String?
        ): Context? {
            TytoLogger.d(
                TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "Localization.kt:updateResources() language: $language;"
            )
            val locale: Locale = if (region == null || region.isEmpty()) {
                Locale(language)
            } else {
                Locale(language, region)
            }
            // This changes the process-wide default Locale, even when contextIn is null and null
            // is returned.
            Locale.setDefault(locale)

            val res: Resources? = contextIn?.getResources()
            val config = Configuration(res?.configuration)
            config.setLocale(locale)
            return contextIn?.createConfigurationContext(config)
        }

        private const val LANGUAGE_CODE_KEY = "language_code_key"
        /**
         * Typed Nothing? so it can only be null, making a missing key read as null.
         */
        private val LANGUAGE_CODE_DEFAULT: Nothing? = null

        /**
         * Normalises a five-character code to a lower-case language and an upper-case region;
         * other lengths, such as "ms", come back unchanged.
         */
        fun fixLanguageCode(langCode: String): String {
            //uk-uk/sv-sv => uk-UA/sv-SE, ru-RU is fine
            if (langCode.length != 5) {
                return langCode
            }
            var correctedLangCode: String = langCode

            // Three codes whose repeated language part is not the region are first mapped to full
            // codes, e.g. "uk-uk" to "uk-UA".
            when (langCode) {
                "zh-zh" -> correctedLangCode = Localization.CHINESE_CODE
                "sv-sv" -> correctedLangCode = Localization.SWEDISH_CODE
                "uk-uk" -> correctedLangCode = Localization.UKRAINE_CODE
            }

            // Ranges are inclusive: 0..2 takes the language and dash, and 3..4 takes the region,
            // so "ru-ru" becomes "ru-" plus "RU", i.e. "ru-RU".
            return StringBuilder().apply {
                append(correctedLangCode.substring(0..2))
                append(correctedLangCode.substring(3..4).toUpperCase())
            }.toString()
        }
    }
}
