/*
 * Three connection alert states that the pairing controller gets and sets.
 */
package com.torbevik.generated;

public enum ConnectionAlertType {
    NONE,
    CONNECTING,
    NOTFOUND;
}
