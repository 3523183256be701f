/*
 * Reads a single record under the singular "documentRecord" key, while the plural
 * "documentRecords" key belongs to the list wrapper; getEntity returns it, or null.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.DocumentRecordImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentRecordWrapper extends LinkedEntityWrapper<DocumentRecordImpl> {
    @Expose
    @SerializedName("documentRecord")
    private DocumentRecordImpl documentRecord;

    @Override
    public DocumentRecordImpl getEntity() {
        return documentRecord;
    }
}
