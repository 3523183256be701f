/*
 * Holder with final fields for heart exam data: the current position, a resource string and a list
 * of DotEntry items.
 */
package com.torbevik.generated;

import java.util.ArrayList;

public final class HeartExamData {
    final int currentPosition;
    final String resource;
    /**
     * The field is final, but it refers to the caller's own list, so changes made to that list
     * after construction show through getDots.
     */
    final ArrayList<DotEntry> dots;

    public HeartExamData(int currentPosition, String resource, ArrayList<DotEntry> dots) {
        this.currentPosition = currentPosition;
        this.resource = resource;
        this.dots = dots;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public String getResource() {
        return resource;
    }

    public ArrayList<DotEntry> getDots() {
        return dots;
    }

    @Override
    public String toString() {
        return "HeartExamData{" +
                "currentPosition=" + currentPosition +
                "," + "resource=" + resource +
                "," + "dots=" + dots +
                "}";
    }
}
