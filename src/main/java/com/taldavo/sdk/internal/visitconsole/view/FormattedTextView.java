package com.taldavo.sdk.internal.visitconsole.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Formats text in the view.
 */
public class FormattedTextView extends AppCompatTextView {
    public FormattedTextView(final Context context) {
        super(context);
    }

    public FormattedTextView(final Context context, final AttributeSet attr) {
        super(context, attr);
    }

    public FormattedTextView(final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, defStyle);
    }

    /**
     * Format text.
     *
     * @param textView   {@link FormattedTextView}.
     * @param resourceId Resource id.
     * @param textArg    Text arg to insert in resource string context.
     */
    public static void setFormattedText(final FormattedTextView textView, final int resourceId, final String textArg) {
        String formattedText = null;
        // A resource id of 0 clears the text.
        if (resourceId != 0) {
            formattedText = textView.getResources().getString(resourceId);
            if (textArg != null) {
                // The text is formatted only when an argument is given. Otherwise the raw resource
                // string is shown, with any format specifiers left in.
                formattedText = String.format(formattedText, textArg);
            }
        }
        textView.setText(formattedText);
    }
}
