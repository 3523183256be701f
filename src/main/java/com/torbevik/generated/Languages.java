/*
 * Mutable holder pairing a list of language entries with the default entry; setters and getters
 * store and return the same list reference without copying it.
 */
package com.torbevik.generated;

import java.util.ArrayList;

public final class Languages {
    /*package*/ ArrayList<LanguageEntry> available;
    /*package*/ LanguageEntry defaultLang;

    public Languages(ArrayList<LanguageEntry> available,
                     LanguageEntry defaultLang) {
        this.available = available;
        this.defaultLang = defaultLang;
    }

    /**
     * Leaves both fields null until the setters run, so the getters can return null.
     */
    public Languages() {
    }

    public ArrayList<LanguageEntry> getAvailable() {
        return available;
    }

    public LanguageEntry getDefaultLang() {
        return defaultLang;
    }

    public void setAvailable(ArrayList<LanguageEntry> available) {
        this.available =  available;
    }

    public void setDefaultLang(LanguageEntry defaultLang) {
        this.defaultLang =  defaultLang;
    }

    @Override
    public String toString() {
        // Relies on ArrayList.toString, so each entry prints through its own toString.
        return "Languages{" +
                "available=" + available + "," +
                "defaultLang=" + defaultLang +
        "}";
    }

}
