/*
 * Gives REST entities an Id and makes equality follow it: equals compares persistent ids and
 * hashCode delegates to the Id.
 */
package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class AbsIdEntity extends AbsSDKEntity {

    @SerializedName("id")
    @Expose
    private Id id;

    public void setId(final Id id) {
        this.id = id;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object o) {
        // Any two AbsIdEntity subclasses with the same persistentId are equal, whatever their
        // concrete classes or other fields, and both ids must be set.
        return o != null && o instanceof AbsIdEntity && ((AbsIdEntity) o).getId().getPersistentId()
            .equals(getId().getPersistentId());
    }

    /**
     * Gets the id.
     *
     * @return The id.
     */
    public Id getId() {
        return id;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
