/*
 * Mutable holder for one custom form field: its internal name, display name, data type label, a
 * mandatory flag and the current value, all strings except the flag. The fields are
 * package-private, so same-package code can set them directly as well as through the accessors.
 */
package com.torbevik.generated;

public final class CustomFieldEntry {
    /*package*/ String name;
    /*package*/ String displayName;
    /*package*/ String dataType;
    /*package*/ boolean isMandatory;
    /*package*/ String value;

    /**
     * Starts with every string null and the mandatory flag false.
     */
    public CustomFieldEntry() {
    }

    public CustomFieldEntry(
            String name,
            String displayName,
            String dataType,
            boolean isMandatory,
            String value) {
        this.name = name;
        this.displayName = displayName;
        this.dataType = dataType;
        this.isMandatory = isMandatory;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getDataType() {
        return this.dataType;
    }

    public boolean getIsMandatory() {
        return this.isMandatory;
    }

    public String getValue() {
        return this.value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    /**
     * Stores the reference as given and checks it against neither dataType nor isMandatory, so an
     * empty value on a mandatory field is accepted here.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CustomFieldEntry{" +
                "name=" + name + "," +
                "displayName=" + displayName + "," +
                "dataType=" + dataType + "," +
                "isMandatory=" + isMandatory + "," +
                "value=" + value +
                "}";
    }
}
