/*
 * Bundle for one lungs exam view: a side flag, a position index, a resource string and a list of
 * dots. The fields are final, but getDots returns the stored ArrayList itself, so any caller can
 * still change its contents.
 */
package com.torbevik.generated;

import java.util.ArrayList;

public final class LungsExamData {
    /*package*/ final boolean isFront;
    /*package*/ final int currentPosition;
    /*package*/ final String resource;
    /*package*/ final ArrayList<DotEntry> dots;

    public LungsExamData(boolean isFront,
                         int currentPosition,
                         String resource,
                         ArrayList<DotEntry> dots) {
        this.isFront = isFront;
        this.currentPosition = currentPosition;
        this.resource = resource;
        // The list is stored without copying, so a later change to the caller's list also changes
        // this object.
        this.dots = dots;
    }

    public boolean getIsFront() {
        return isFront;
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
        return "LungsExamData{" +
                "isFront=" + isFront + "," +
                "currentPosition=" + currentPosition + "," +
                "resource=" + resource + "," +
                "dots=" + dots +
        "}";
    }

}
