/*
 * Mutable value holder for a country state record: an integer id, a code and a name, a default
 * organization id and a zip-code flag. The fields are package-private, so code in this package can
 * read and write them without the accessors. toString prints every field for logging.
 */
package com.torbevik.generated;

public final class CountryStateEntry {
    /*package*/ int id;
    /*package*/ String code;
    /*package*/ String name;
    /*package*/ int defaultOrganizationId;
    /*package*/ boolean enableZipCodes;

    /**
     * Leaves both ints at 0, both strings null and the flag false, to be filled through the
     * setters or by direct field access.
     */
    public CountryStateEntry() {
    }

    public CountryStateEntry(
            int id,
            String code,
            String name,
            int defaultOrganizationId,
            boolean enableZipCodes) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.defaultOrganizationId = defaultOrganizationId;
        this.enableZipCodes = enableZipCodes;
    }

    public int getId() {
        return this.id;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public int getDefaultOrganizationId() {
        return this.defaultOrganizationId;
    }

    public boolean getEnableZipCodes() {
        return this.enableZipCodes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDefaultOrganizationId(int defaultOrganizationId) {
        this.defaultOrganizationId = defaultOrganizationId;
    }

    public void setEnableZipCodes(boolean enableZipCodes) {
        this.enableZipCodes = enableZipCodes;
    }

    @Override
    public String toString() {
        // Strings are concatenated as they are, so a null code or name prints as the word null
        // instead of throwing.
        return "CountryStateEntry{" +
                "id=" + id + "," +
                "code=" + code + "," +
                "name=" + name + "," +
                "defaultOrganizationId=" + defaultOrganizationId + "," +
                "enableZipCodes=" + enableZipCodes +
                "}";
    }
}
