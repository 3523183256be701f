/*
 * Parses the "documentRecords" array into a list that getEntity returns; an empty array gives an
 * empty list, while a missing key leaves null.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.DocumentRecordImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentRecordsWrapper extends LinkedEntityWrapper<List<DocumentRecordImpl>> {
    @Expose
    @SerializedName("documentRecords")
    private List<DocumentRecordImpl> documentRecords;

    @Override
    public List<DocumentRecordImpl> getEntity() {
        return documentRecords;
    }
}
