/*
 * Maps an instruction's icon key to a drawable resource id, which the general-impression fragment
 * uses for its instruction rows.
 */
package com.torbevik.ui.exam

import com.torbevik.R

class GeneralImpressionUtils {
    companion object {

        /**
         * Keys must match exactly, including case. Any other key, such as "instructionHand" or an
         * empty string, returns the general instruction drawable, so the lookup never fails.
         */
        fun instructionIconRes(icon: String) = when (icon) {
            "instructionGeneral" -> R.drawable.general_impression_instruction_general
            "instructionCloseUp" -> R.drawable.general_impression_instruction_closeup
            "instructionChest" -> R.drawable.general_impression_instruction_chest
            "instructionStool" -> R.drawable.general_impression_instruction_stool
            "instructionWalking" -> R.drawable.general_impression_instruction_walk
            "instructionExit" -> R.drawable.general_impression_instruction_exit
            "instructionFace" -> R.drawable.general_impression_instruction_face
            "instructionFoot" -> R.drawable.general_impression_instruction_foot
            "instructionList" -> R.drawable.general_impression_instruction_list
            else -> R.drawable.general_impression_instruction_general
        }
    }
}
