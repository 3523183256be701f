/*
 * Read-only description of an attachment, with its name, size and type, parsed from JSON; equality
 * comes from its inherited Id.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.AttachmentReference;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class AttachmentReferenceImpl extends AbsIdEntity implements AttachmentReference {

    public static final AbsParcelableEntity.Creator<AttachmentReferenceImpl> CREATOR = new AbsParcelableEntity.Creator<>(AttachmentReferenceImpl.class);

    /**
     * One shared comparator instance, built once when the class loads, for sorting attachment
     * references.
     */
    public final static Comparator<AttachmentReferenceImpl> comparator = new AttachmentNameComparator();
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("size")
    @Expose
    private Long size;
    @SerializedName("type")
    @Expose
    private String type;

    @Override
    public String getName() {
        return name;
    }

    /**
     * Boxed Long, so it is null when the JSON omits size.
     */
    @Override
    public Long getSize() {
        return size;
    }

    @Override
    public String getType() {
        return type;
    }
}
