/*
 * Three phone states, with NA kept as its own value.
 */
package com.torbevik.generated;

public enum PhoneState {
    IN_A_CALL,
    FREE,
    NA;
}
