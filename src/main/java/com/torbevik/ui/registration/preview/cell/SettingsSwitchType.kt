/*
 * Identifies each switch through SettingsSwitchModel.key, letting listeners tell toggles apart.
 */
package com.torbevik.ui.registration.preview.cell

enum class SettingsSwitchType {
    BIOMETRIC_ENABLED, TEST_SWITCH
}
