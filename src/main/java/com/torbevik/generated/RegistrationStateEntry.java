/*
 * Holds one state's code and name, passed to the constructor in that order and returned unchanged
 * by the matching getters.
 */
package com.torbevik.generated;

/**
 * State of a registration country
 */
public final class RegistrationStateEntry {
    /*package*/ String code;
    /*package*/ String name;

    public RegistrationStateEntry(
        String code_,
        String name_) {
        code = code_;
        name = name_;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
