/*
 * Names the three dialog buttons a press can report. fromString maps a constant's name back to
 * that constant and gives null for null or any other text.
 */
package com.torbevik.amwell.core.flow.steps

enum class DialogStepAction {
    POSITIVE,
    NEGATIVE,
    NEUTRAL;

    companion object {
        fun fromString(value: String?): DialogStepAction? {
            return when (value) {
                POSITIVE.toString() -> POSITIVE
                NEGATIVE.toString() -> NEGATIVE
                NEUTRAL.toString() -> NEUTRAL
                else -> null
            }
        }
    }
}
