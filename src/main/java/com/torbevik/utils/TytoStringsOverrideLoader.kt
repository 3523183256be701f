/*
 * Keeps two maps of text overrides, general and organization, each filled from URL-encoded JSON
 * whose values are objects holding a "content" string. Every setter or reset updates its map and
 * then calls overrideTexts. That call merges the maps, with organization entries winning, and
 * gives the result to Restring for each supported language. getStrings serves only the general
 * map.
 */
package com.torbevik.utils

import com.google.gson.Gson
import com.ice.restring.Restring
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.SecureNucleusAppCompatActivity
import com.torbevik.ui.base.localization.Localization

import java.net.URLDecoder

class TytoStringsOverrideLoader : Restring.StringsLoader,
        ITytoStringsOverrideLoader {

    var generalTextOverride: HashMap<String, String> = HashMap()
    var organizationTextOverride: HashMap<String, String> = HashMap()

    /**
     * Entries are added without clearing the map, so keys from earlier calls stay unless a new
     * value replaces them. A parse failure is logged, and entries added before it remain.
     */
    override fun setGeneralTextOverrides(textOverrides: String) {
        val gson = Gson()
        try {
            gson.fromJson(URLDecoder.decode(textOverrides, "UTF-8"), HashMap::class.java)
                    .forEach {
                        val key = it.key as String
                        val value = (it.value as Map<String, Any>?)
                        // An entry is kept only when its object has a non-empty "content", so
                        // {"title":{"content":""}} adds nothing.
                        if (value?.containsKey("content") == true && !(value.get("content") as CharSequence?).isNullOrEmpty()) {
                            (value.get("content") as String?)?.let {
                                generalTextOverride[key] =
                                        it
                            }
                        }
                    }
        } catch (exception: Exception) {
            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral,"setGeneralTextOverrides error",exception)
        }
        // Runs even after a logged error, so Restring still receives the current maps.
        overrideTexts()
    }

    override fun setOrganizationTextOverrides(textOverrides: String) {
        val gson = Gson()

        // Replaced before parsing, so new JSON fully supersedes earlier organization overrides,
        // and a failed parse leaves the map empty or partial.
        organizationTextOverride = HashMap()

        try {
            (gson.fromJson(URLDecoder.decode(textOverrides, "UTF-8"), HashMap::class.java))
                    .forEach {
                        val key = it.key as String
                        val value = (it.value as Map<String, Any>?)
                        if (value?.containsKey("content") == true && !(value.get(
                                        "content"
                                ) as CharSequence?).isNullOrEmpty()
                        ) {
                            (value.get("content") as String?)?.let {
                                organizationTextOverride[key] =
                                        it
                            }
                        }
                    }
        } catch (exception: Exception) {
            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral,"setOrganizationTextOverrides error",exception)
        }
        overrideTexts()
    }

    override fun resetOrganizationTextOverrides() {
        organizationTextOverride = HashMap()

        this.overrideTexts()
    }

    fun overrideTexts() {

        // Before Restring is initialized nothing is pushed, and the next setter or reset pushes
        // the whole merged state.
        if (!SecureNucleusAppCompatActivity.restringWasInit) return
        // init merge
        val mergeOverrides = generalTextOverride.clone() as HashMap<String, String>

        // For a shared key the organization value wins: general a→X plus organization a→Y gives
        // a→Y.
        for ((key, value) in organizationTextOverride) {
            mergeOverrides[key] = value
        }

        for (language in Localization.SUPPORTED_LANGUAGES_CODES_FOR_OS) {
            Restring.setStrings(language, mergeOverrides)
        }
    }

    override fun getLanguages(): MutableList<String> {
        return Localization.SUPPORTED_LANGUAGES_CODES_FOR_OS.toMutableList()
    }

    override fun getStrings(language: String): MutableMap<String, String> {
        // Ignores the language and returns the general map itself, without organization overrides.
        return generalTextOverride
    }
}
