/*
 * Builds the waiting room HTML from a server-supplied template. It fills fixed placeholder tokens
 * with branding colors, a bundled font URL and a default message. It then applies server-supplied
 * key-to-value replacements.
 */
package com.torbevik.ui.online_exam

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.SettingsController
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.getString
import com.torbevik.utils.getColorCompat

class WaitingRoomWebViewContent {
    companion object {
        fun getBrandedWaitingRoomTitle(settingsController: SettingsController): String {
            val branding = BrandingHelper.getInstance()
            val brandingColor = branding.getColor("colorBranding")
                ?: TorbeVikApplication.getInstance().getColorCompat(R.color.colorPrimary)
            val textBrandColor = makeHexColor(brandingColor)
            val colorBackground = branding.getColor("colorBackground")
                ?: TorbeVikApplication.getInstance().getColorCompat(R.color.colorLightGray)
            val bgColor = makeHexColor(colorBackground)
            val colorTextBase = makeHexColor(TorbeVikApplication.getInstance().getColorCompat(R.color.colorBlack))
            val waitingRoomContent = settingsController.getServerResource("WAITING_ROOM_HTML")
            // Without a server template, no substitution is done and an empty string is returned.
            if (waitingRoomContent.isEmpty()) return ""

            val waitingRoomParams: Map<String, String> = settingsController.getWaitingRoomWebViewParams()
            var subst = waitingRoomContent.replace("TEXT_BRAND_COLOR", textBrandColor)
                .replace("BG_COLOR", bgColor)
                .replace("TEXT_BASE_COLOR", colorTextBase)
                .replace("FONT_URL", "url('file:///android_asset/fonts/wigrum_regular.otf')")
                .replace("DEFAULT_MESSAGE", getString(R.string.SESSION_START_TIME_SOON))
            // These replacements run after the fixed tokens, so their keys can also match text
            // that those tokens inserted.
            for ((key, value) in waitingRoomParams) {
                subst = subst!!.replace(key, value)
            }
            return subst
        }

        /**
         * Drops the alpha byte and formats RGB as six uppercase hex digits; for example 0xFF3366CC
         * becomes "#3366CC".
         */
        private fun makeHexColor(brandingColor: Int) =
            String.format("#%06X", 0xFFFFFF and brandingColor)
    }
}
