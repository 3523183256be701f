/*
 * Sets general or organization text overrides from strings, and resets organization ones.
 */
package com.torbevik.utils

interface ITytoStringsOverrideLoader {
    fun resetOrganizationTextOverrides()
    fun setGeneralTextOverrides(textOverrides: String)
    fun setOrganizationTextOverrides(textOverrides: String)
}
