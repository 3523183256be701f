package com.torbevik.ui.widget.celladapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The layout CellAdapter inflates for the annotated cell.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    /**
     * Read through reflection at runtime, hence RUNTIME retention; holds a layout resource id.
     */
    int value();
}
