package com.taldavo.sdk.internal.visitconsole.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button of the visit console whose text is set from a string resource by the bindings.
 */
public class FormattedButton extends AppCompatButton {
    /**
     * These constructors mirror AppCompatButton's, so the button can be made in code or inflated
     * from XML, with or without a style.
     */
    public FormattedButton(final Context context) {
        super(context);
    }

    public FormattedButton(final Context context, final AttributeSet attr) {
        super(context, attr);
    }

    public FormattedButton(final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, defStyle);
    }
}
