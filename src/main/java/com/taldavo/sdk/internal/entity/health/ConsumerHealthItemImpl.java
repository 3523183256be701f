/*
 * Holds one consumer health entry, read from JSON through the Gson-mapped fields, that can be
 * handed out as a condition, an allergy or a general health item. Identity rests only on the term
 * id: equality and the hash both ignore the display name and the current flag. Two entries with
 * the same term id but different current states therefore compare equal. The current flag is the
 * only field with a setter.
 */
package com.taldavo.sdk.internal.entity.health;

import com.taldavo.sdk.entity.health.Allergy;
import com.taldavo.sdk.entity.health.Condition;
import com.taldavo.sdk.entity.health.ConsumerHealthItem;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumerHealthItemImpl extends AbsSDKEntity implements ConsumerHealthItem, Condition, Allergy {

    public static final AbsParcelableEntity.Creator<ConsumerHealthItemImpl> CREATOR = new AbsParcelableEntity.Creator<>(ConsumerHealthItemImpl.class);

    @SerializedName("termId")
    @Expose
    private long termId;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("current")
    @Expose
    private boolean current;

    /**
     * Gets the term id.
     *
     * @return the term id.
     */
    public long getTermId() {
        return termId;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when the other object is any ConsumerHealthItemImpl, subclasses included, with the
        // same term id; items with term id 5 match whatever their names are.
        return (obj != null) && (obj instanceof ConsumerHealthItemImpl) && ((ConsumerHealthItemImpl) obj).getTermId() == termId;
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed term id, so items that are equal, which share a term id, also share a
        // hash.
        return Long.valueOf(termId).hashCode();
    }

    @Override
    public boolean isCurrent() {
        return current;
    }

    @Override
    public void setCurrent(final boolean current) {
        this.current = current;
    }

}
