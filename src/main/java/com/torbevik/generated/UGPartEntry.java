/*
 * Immutable description of one part: a name and image, a guided index, and three float layout
 * values for width and horizontal and vertical bias. Each field is final and set once in the
 * constructor, and the getters return them unchanged.
 */
package com.torbevik.generated;

public final class UGPartEntry {

    final String name;

    final String image;

    final int guidedIndex;

    /**
     * Stored as a raw float; the class does not check whether it is a fraction or a percentage.
     */
    final float ugWidthPercent;

    /**
     * The two bias values are stored unchecked, with no range limit applied here.
     */
    final float ugHorBias;

    final float ugVerBias;

    public UGPartEntry(String name,
                       String image,
                       int guidedIndex,
                       float ugWidthPercent,
                       float ugHorBias,
                       float ugVerBias
    ) {
        this.name = name;
        this.image = image;
        this.guidedIndex = guidedIndex;
        this.ugWidthPercent = ugWidthPercent;
        this.ugHorBias = ugHorBias;
        this.ugVerBias = ugVerBias;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getGuidedIndex() {
        return guidedIndex;
    }

    public float getUgWidthPercent() {
        return ugWidthPercent;
    }

    public float getUgHorBias() {
        return ugHorBias;
    }

    public float getUgVerBias() {
        return ugVerBias;
    }

    @Override
    public String toString() {
        return "UGPartEntry{" +
                "name=" + name +
                ",image=" + image +
                ",guidedIndex=" + guidedIndex +
                ",ugWidthPercent=" + ugWidthPercent +
                ",ugHorBias=" + ugHorBias +
                ",ugVerBias=" + ugVerBias +
                "}";
    }
}
