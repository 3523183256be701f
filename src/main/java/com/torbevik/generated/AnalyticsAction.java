/*
 * Holds string constants naming kinds of analytics action, such as clicks, impressions, plays and
 * skips.
 */
package com.torbevik.generated;

public final class AnalyticsAction {

   public final static String CLICK_ACTION = "Click";

   public final static String CLINICIAN_ACTION = "Clinician";

   public final static String CONSUMER_ACTION = "Consumer";

   public final static String IMPRESSION_ACTION = "Impression";

   public final static String PLAY_ACTION = "Play";

   public final static String REDIRECT_ACTION = "Redirect";

   public final static String SELECT_ACTION = "Select";

   public final static String SKIP_ACTION = "Skip";

   public final static String USER_ACTION = "UserAction";

    @Override
    public String toString() {
        // There are no fields to list, so the result is always AnalyticsAction{}.
        StringBuilder builder = new StringBuilder();
        builder.append("AnalyticsAction{");
        builder.append("");
        builder.append("}");
        return builder.toString();
    }
}
