package com.taldavo.sdk.internal.entity;

import java.util.Arrays;

/**
 * An entity whose equality and hash come from the values its subclass names in getHashable.
 */
public abstract class AbsHashableEntity extends AbsSDKEntity {

    protected abstract Object[] getHashable();

    @Override
    public boolean equals(final Object o) {
        // The classes must match exactly, not through instanceof, so a subclass never equals its
        // parent even with equal values.
        return o != null && o.getClass() == getClass()
            && Arrays.equals(getHashable(), ((AbsHashableEntity) o).getHashable());
    }

    @Override
    public int hashCode() {
        // Uses Arrays.hashCode over the same values as equals, so equal entities always hash
        // alike.
        return Arrays.hashCode(getHashable());
    }
}
