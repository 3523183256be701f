/*
 * Names three values, NONE, SHORT and LONG, with ordinals 0 to 2.
 */
package com.torbevik.generated;

public enum VibroType {
    NONE,
    SHORT,
    LONG;
}
