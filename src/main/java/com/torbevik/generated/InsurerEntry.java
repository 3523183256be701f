package com.torbevik.generated;

/**
 * Insurer shown in the insurer list
 */
public final class InsurerEntry {
    /*package*/ String name;

    /**
     * The name is stored as given, with no null or empty check.
     */
    public InsurerEntry(
        String name_) {
        name = name_;
    }

    public String getName() {
        return name;
    }
}
