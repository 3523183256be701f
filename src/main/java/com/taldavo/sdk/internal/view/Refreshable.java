package com.taldavo.sdk.internal.view;

/**
 * Implemented by views that can reload their content.
 */
public interface Refreshable {
    /**
     * Refresh the view
     */
    void refresh();
}
