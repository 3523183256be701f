package com.torbevik.generated;

/**
 * Health insurance plan, matched by key
 */
public final class HealthInsurancePlanEntry {
    /*package*/ String key;
    /*package*/ String name;

    /**
     * Both strings are stored as given, with no null or empty check.
     */
    public HealthInsurancePlanEntry(
        String key_,
        String name_) {
        key = key_;
        name = name_;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
