/*
 * Holds one country offered during registration, including its dialing prefix, zip-code flag and
 * the states that belong to it, as a mutable value. Fields have package access, so code in this
 * package can set them directly instead of through the setters. The no-arg constructor leaves the
 * strings and states null, id 0 and enableZipCodes false.
 */
package com.torbevik.generated;

import java.util.ArrayList;

public final class RegistrationCountryEntry {
    /*package*/ int id;
    /*package*/ String code;
    /*package*/ String name;
    /*package*/ String dialngPrefix;
    /*package*/ String url;
    /*package*/ boolean enableZipCodes;
    /*package*/ ArrayList<RegistrationStateEntry> states;

    public RegistrationCountryEntry() {}
    public RegistrationCountryEntry(
        int id_,
        String code_,
        String name_,
        String dialngPrefix_,
        String url_,
        boolean enableZipCodes_,
        ArrayList<RegistrationStateEntry> states_) {
        id = id_;
        code = code_;
        name = name_;
        dialngPrefix = dialngPrefix_;
        url = url_;
        enableZipCodes = enableZipCodes_;
        states = states_;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialngPrefix() {
        return dialngPrefix;
    }

    public String getUrl() {
        return url;
    }

    public boolean getEnableZipCodes() {
        return enableZipCodes;
    }

    public ArrayList<RegistrationStateEntry> getStates() {
        // Returns the stored list, not a copy, so edits made through it change this entry.
        return states;
    }

    public void setId(int v) {
        id = v;
    }

    public void setCode(String v) {
        code = v;
    }

    public void setName(String v) {
        name = v;
    }

    public void setDialngPrefix(String v) {
        dialngPrefix = v;
    }

    public void setUrl(String v) {
        url = v;
    }

    public void setEnableZipCodes(boolean v) {
        enableZipCodes = v;
    }

    public void setStates(ArrayList<RegistrationStateEntry> v) {
        states = v;
    }

    @Override
    public String toString() {
        // Includes the states list through its own toString, so the output grows with the number
        // of states.
        return "RegistrationCountryEntry{" +
            "id=" + id +
            ",code=" + code +
            ",name=" + name +
            ",dialngPrefix=" + dialngPrefix +
            ",url=" + url +
            ",enableZipCodes=" + enableZipCodes +
            ",states=" + states +
            "}";
    }
}
