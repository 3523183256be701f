/*
 * Mutable record describing one tip: its type, title, data, action URL, show interval and
 * analytics key. Unlike the final records here, it has a no-argument constructor and a setter for
 * each field. This allows it to be filled either all at once or field by field.
 */
package com.torbevik.generated;

public final class TipEntry {

    /**
     * With the no-argument constructor, every String field starts as null and showInterval starts
     * as 0 until it is set.
     */
    String type;

    String title;

    String data;

    String actionUrl;

    /**
     * Stored as a plain int, with no unit or range check in this class.
     */
    int showInterval;

    String analyticsKey;

    /**
     * Leaves every field at its Java default, so toString on a fresh instance prints null for each
     * string and 0 for showInterval.
     */
    public TipEntry() {
    }

    /**
     * Assigns the arguments in order; nothing is validated, so nulls and negative intervals are
     * stored as given.
     */
    public TipEntry(String type,
            String title,
            String data,
            String actionUrl,
            int showInterval,
            String analyticsKey
    ) {
        this.type = type;
        this.title = title;
        this.data = data;
        this.actionUrl = actionUrl;
        this.showInterval = showInterval;
        this.analyticsKey = analyticsKey;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getData() {
        return data;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public String getAnalyticsKey() {
        return analyticsKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }

    public void setAnalyticsKey(String analyticsKey) {
        this.analyticsKey = analyticsKey;
    }

    @Override
    public String toString() {
        return "TipEntry{" +
                "type=" + type +
                ",title=" + title +
                ",data=" + data +
                ",actionUrl=" + actionUrl +
                ",showInterval=" + showInterval +
                ",analyticsKey=" + analyticsKey +
                "}";
    }
}
