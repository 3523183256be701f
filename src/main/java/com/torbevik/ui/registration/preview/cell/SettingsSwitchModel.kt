/*
 * isEnabled is a var so SettingsSwitchCell can write toggled state back.
 */
package com.torbevik.ui.registration.preview.cell

data class SettingsSwitchModel(val key: SettingsSwitchType, val name: String, var isEnabled: Boolean)
