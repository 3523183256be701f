/*
 * Mutable attachment that callers fill through setters with a name, type, comment, visit and
 * content stream, serving both the FileAttachment and UploadAttachment interfaces. Hashable values
 * are only type and name.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.FileAttachment;
import com.taldavo.sdk.entity.UploadAttachment;
import com.taldavo.sdk.entity.visit.Visit;

import java.io.InputStream;

public class FileAttachmentImpl extends AbsHashableEntity implements FileAttachment, UploadAttachment {

    public static final AbsParcelableEntity.Creator<FileAttachmentImpl> CREATOR = new AbsParcelableEntity.Creator<>(FileAttachmentImpl.class);

    /**
     * Marked transient, so Gson skips it and a parcelled copy comes back with no stream.
     */
    private transient InputStream inputStream;
    private String name;
    private String type;
    private String comment;
    private Visit visit;

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    protected Object[] getHashable() {
        // Comment, visit and stream are left out, so two attachments with the same type and name
        // give equal hashable arrays.
        return new Object[] { type, name };
    }

    @Override
    public InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Visit getVisit() {
        return visit;
    }

    @Override
    public void setComment(final String comment) {
        this.comment = comment;
    }

    @Override
    public void setInputStream(final InputStream is) {
        this.inputStream = is;
    }

    @Override
    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public void setType(final String type) {
        this.type = type;
    }

    @Override
    public void setVisit(final Visit visit) {
        this.visit = visit;
    }
}
