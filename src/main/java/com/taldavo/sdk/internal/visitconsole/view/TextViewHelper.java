package com.taldavo.sdk.internal.visitconsole.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * Sets text views' text from string resources for the bindings. A resource id of 0 clears the text.
 */
public final class TextViewHelper {

    private TextViewHelper() {
    }

    public static void setTextResource(final TextView textView, final int resourceId) {
        // getString throws for id 0. Zero therefore clears the text instead of looking anything
        // up.
        textView.setText(resourceId != 0 ? textView.getResources().getString(resourceId) : null);
    }

    /**
     * Shows the resource text underlined, like a link.
     */
    public static void setUnderlinedTextResource(final TextView textView, final int resourceId) {
        if (resourceId == 0) {
            textView.setText(null);
            return;
        }
        final SpannableString text = new SpannableString(textView.getResources().getString(resourceId));
        // The span covers the whole string. EXCLUSIVE_EXCLUSIVE leaves text added later at either
        // end without the underline.
        text.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }
}
