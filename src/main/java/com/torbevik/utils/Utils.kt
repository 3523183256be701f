package com.torbevik.utils

// checks whether the bit at the given position of the receiver is set
fun Int.isBitEnabledAtPosition(position: Int): Boolean = (this shr position) and 1 == 1
