/*
 * Immutable pair of a front/back flag and a resource filename for an audio exam. Both fields are
 * final and set only in the constructor, and toString prints them as
 * AudioExamData{isFront=...,resource=...}.
 */
package com.torbevik.generated;

public final class AudioExamData {
    /**
     * either front or back of the module.
     */
    final boolean isFront;
    /**
     * resource filename.
     */
    final String resource;

    public AudioExamData(
            boolean isFront,
            String resource
    ) {
        this.isFront = isFront;
        this.resource = resource;
    }

    public boolean getIsFront() {
        return this.isFront;
    }

    public String getResource() {
        return this.resource;
    }

    @Override
    public String toString() {
        return "AudioExamData{" +
                "isFront=" + this.isFront +
                ",resource=" + this.resource +
        "}";
    }
}
