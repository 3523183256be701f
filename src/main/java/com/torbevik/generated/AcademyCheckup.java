/*
 * Holds a single type string, which the constructor sets and getType reads.
 */
package com.torbevik.generated;

/**
 * Academy substep checkup object
 */
public final class AcademyCheckup {
    /*package*/ String type;

    public AcademyCheckup(
        String type_) {
        type = type_;
    }

    public String getType() {
        return type;
    }
}
