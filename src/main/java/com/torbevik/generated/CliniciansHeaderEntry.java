/*
 * Mutable record of a section title and its group type, online or offline, used to label a group
 * of clinicians.
 */
package com.torbevik.generated;

@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public final class CliniciansHeaderEntry {
    /*package*/ String title;
    /*package*/ CliniciansGroupType type;

    /**
     * The empty constructor leaves both fields null until the setters fill them.
     */
    public CliniciansHeaderEntry() {
    }
    /**
     * This sets both fields at once, and neither one is checked for null.
     */
    public CliniciansHeaderEntry(
            String title,
            CliniciansGroupType type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public CliniciansGroupType getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(CliniciansGroupType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // A null title or type prints as "null".
        return "CliniciansHeaderEntry{"
                + "title=" + title
                + ",type=" + type
                + "}";
    }
}
