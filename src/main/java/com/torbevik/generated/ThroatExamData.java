/*
 * A value type with no fields; its toString yields ThroatExamData{}.
 */
package com.torbevik.generated;

public final class ThroatExamData {

    public ThroatExamData() {
    }

    @Override
    public String toString() {
        return "ThroatExamData{" +
                "}";
    }
}
