/*
 * Six modes turning local, CS or TD video on or off.
 */
package com.torbevik.generated;

public enum NetworkMode {
    ENABLE_LOCAL_VIDEO,
    DISABLE_LOCAL_VIDEO,
    ENABLE_CS_VIDEO,
    DISABLE_CS_VIDEO,
    ENABLE_TD_VIDEO,
    DISABLE_TD_VIDEO,
}
