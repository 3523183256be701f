/*
 * Holds one language's name, numeric id, code, display name and text direction, all set by the
 * constructor in that order; callers outside the package read the code and display name through
 * the two getters.
 */
package com.torbevik.generated;

/**
 * Language the app can switch to
 */
public final class LanguageEntry {
    /*package*/ String name;
    /*package*/ int id;
    /*package*/ String code;
    /*package*/ String displayName;
    /*package*/ String direction;

    public LanguageEntry(
        String name_,
        int id_,
        String code_,
        String displayName_,
        String direction_) {
        name = name_;
        id = id_;
        code = code_;
        displayName = displayName_;
        direction = direction_;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }
}
