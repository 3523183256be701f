/*
 * Holds a stored document's metadata parsed from JSON: source id, name, description, upload time
 * and an attachment reference. Only getUploadDate converts its value; the other getters return the
 * stored fields.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.DocumentRecord;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AttachmentReferenceImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Implementation of {@link DocumentRecord}.
 */
public class DocumentRecordImpl extends AbsIdEntity implements DocumentRecord {

    @Expose
    @SerializedName(value = "sourceId")
    private String sourceId;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "description")
    private String description;

    @Expose
    @SerializedName(value = "uploadDate")
    private String uploadDate;

    @Expose
    @SerializedName(value = "attachment")
    private AttachmentReferenceImpl attachment;

    /**
     * @return attachment.
     */
    public AttachmentReferenceImpl getAttachmentReference() {
        // Returns the concrete AttachmentReferenceImpl rather than an interface type.
        return attachment;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSourceId() {
        return sourceId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getUploadDate() {
        // uploadDate is decimal text read as milliseconds since the epoch, parsed into a new Date
        // on each call. For example, "1000" gives one second after the epoch. A null or
        // non-numeric value throws NumberFormatException.
        return new Date(Long.parseLong(uploadDate));
    }


    /**
     * Hidden static for parceling
     */
    public static final AbsParcelableEntity.Creator<DocumentRecordImpl> CREATOR = new AbsParcelableEntity.Creator<>(DocumentRecordImpl.class);
}
