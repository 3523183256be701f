/*
 * Orders attachment references alphabetically by name with String.compareTo, which is
 * case-sensitive and throws NullPointerException on a null name.
 */
package com.taldavo.sdk.internal.entity;

import java.util.Comparator;

/**
 * Compares attachments by name
 */
final class AttachmentNameComparator implements Comparator<AttachmentReferenceImpl> {
    @Override
    public int compare(final AttachmentReferenceImpl o1, final AttachmentReferenceImpl o2) {
        return o1.getName().compareTo(o2.getName());
    }
}
