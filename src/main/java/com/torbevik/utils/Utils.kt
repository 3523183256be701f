package com.torbevik.utils

// checks whether the bit at the given position of input is set
fun isBitEnabledAtPosition(input: Int, position: Int): Boolean = (input shr position) and 1 == 1
