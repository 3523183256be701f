/*
 * Holds the same data as HeartExamData plus a heart rate. All four values are set once in the
 * constructor and are only read afterwards, since there are no setters.
 */
package com.torbevik.generated;

import java.util.ArrayList;

public final class HeartRateExamData {
    final int heartRate;
    final int currentPosition;
    final String resource;
    final ArrayList<DotEntry> dots;

    public HeartRateExamData(int heartRate, int currentPosition, String resource, ArrayList<DotEntry> dots) {
        this.heartRate = heartRate;
        this.currentPosition = currentPosition;
        this.resource = resource;
        // Stores the passed list itself, not a copy, so getDots returns that same list and any
        // later edits to it are visible here.
        this.dots = dots;
    }

    public int getHeartRate() {
        return heartRate;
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
        return "HeartRateExamData{" +
                "heartRate=" + heartRate +
                "," + "currentPosition=" + currentPosition +
                "," + "resource=" + resource +
                "," + "dots=" + dots +
                "}";
    }
}
