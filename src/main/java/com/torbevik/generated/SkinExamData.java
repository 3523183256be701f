/*
 * Empty value class with no fields; toString always returns SkinExamData{}.
 */
package com.torbevik.generated;

public final class SkinExamData {

    public SkinExamData() {}

    @Override
    public String toString() {
        return "SkinExamData{" +
            "}";
    }
}
