/*
 * Tab choices with fixed int positions that can be mapped back from an int.
 */
package com.torbevik.amwell.ui.profile.pharmacy.model

enum class AmWellTabPosition(val value: Int) {
    ALL(0),
    RETAIL(1),
    MAIL_ORDER(2);

    companion object {
        private val intMap = AmWellTabPosition.values().associateBy(AmWellTabPosition::value)
        /**
         * Unmapped values such as 3 or -1 return null.
         */
        fun fromInt(value: Int) = intMap[value]
    }
}
