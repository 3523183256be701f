/*
 * Language option with a display name and a resource key; hashing uses only the resource key, and
 * a nested comparator sorts languages by name.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.Language;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class LanguageImpl extends AbsHashableEntity implements Language {

    public static final AbsParcelableEntity.Creator<LanguageImpl> CREATOR = new AbsParcelableEntity.Creator<LanguageImpl>(LanguageImpl.class);

    public static class LanguageNameComparator implements Comparator<Language> {

        public LanguageNameComparator() {

        }

        /*
         * (non-Javadoc)
         *
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        @Override
        public int compare(final Language lhs, final Language rhs) {
            // Plain String.compareTo, so ordering is case-sensitive by character code: "Zulu"
            // sorts before "arabic" because 'Z' is 90 and 'a' is 97. Both names must be non-null.
            return lhs.getName().compareTo(rhs.getName());
        }
    }

    /**
     * The display name arrives under the JSON key value.
     */
    @SerializedName("value")
    @Expose
    private String name;

    @SerializedName("resourceKey")
    @Expose
    private String resourceKey;

    /**
     * @return the resourceKey
     */
    public String getResourceKey() {
        return resourceKey;
    }

    @Override
    protected Object[] getHashable() {
        return new Object[] { resourceKey };
    }

    @Override
    public String getName() {
        return name;
    }
}
