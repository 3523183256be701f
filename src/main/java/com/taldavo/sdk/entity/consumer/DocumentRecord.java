package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;
import java.util.Date;

/**
 * Public view of a document record.
 */
public interface DocumentRecord extends SDKEntity {
    String getDescription();
    String getName();
    String getSourceId();
    /**
     * Upload time comes as a java.util.Date, not an SDKLocalDate.
     */
    Date getUploadDate();
}
