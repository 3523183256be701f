/*
 * Declares an abstract reporter: switch reporting on or off, record a view load, and record user
 * actions by category and label. One variant adds a single extra key and value. Another call
 * updates the user identifier attached to reports.
 */
package com.torbevik.generated;

public abstract class AnalyticsReporter {

    public abstract void setEnabled(boolean enabled);

    public abstract void trackUserActionWithCategory (String category, String payload);

    public abstract void trackViewLoad (String viewName);

    public abstract void trackActionForCategory (String action, String category, String label);

    public abstract void trackActionForCategoryAndAdditionalPair (String action, String category, String label, String key, String value);

    public abstract void updateUserReportIdentifier (String tytoUserId);
}
