/*
 * Holds string keys for body-map images, front and back views for a child, a man and a woman, used
 * to name resources on the native side.
 */
package com.torbevik.generated;

/**
 * Map keys to resources in native.
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public final class CheckupMapResource {
    /**
     * Keys come in front and back pairs per body type. Callers should use these constants rather
     * than literal strings.
     */
    public final static String BODY_CHILD_FRONT = "body_child_front";
    public final static String BODY_CHILD_BACK = "body_child_back";
    public final static String BODY_MAN_FRONT = "body_man_front";
    public final static String BODY_MAN_BACK = "body_man_back";
    public final static String BODY_WOMAN_FRONT = "body_woman_front";
    public final static String BODY_WOMAN_BACK = "body_woman_back";

    @Override
    public String toString() {
        // There are no instance fields, so the output is always the bare braces.
        return "CheckupMapResource{"
                + "}";
    }
}
