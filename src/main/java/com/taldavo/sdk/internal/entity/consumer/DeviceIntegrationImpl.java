/*
 * Holds a device integration parsed from JSON: an encrypted id, a type string and a list of exam
 * data entries. Each entry is an ExamDataImpl, which carries a url on top of the common exam
 * fields.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.DeviceIntegration;
import com.taldavo.sdk.entity.consumer.ExamData;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Implements {@link DeviceIntegration}
 *
 */
public class DeviceIntegrationImpl extends AbsSDKEntity implements DeviceIntegration {

    /**
     * Passed through as received, and getEncryptedId does no decoding.
     */
    @Expose
    @SerializedName(value = "encryptedId")
    private String encryptedId;

    @Expose
    @SerializedName(value = "examData")
    private List<ExamDataImpl> examData;

    @Expose
    @SerializedName(value = "type")
    private String type;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEncryptedId() {
        return encryptedId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ExamData> getExamData() {
        // Returns the stored ExamDataImpl list itself under the ExamData element type. No copy is
        // made, and null stays null.
        return (List<ExamData>) ((List<?>) examData);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getType() {
        return type;
    }

    /**
     * Hidden creator for parcelable construction
     */
    public static final AbsParcelableEntity.Creator<DeviceIntegrationImpl> CREATOR = new AbsParcelableEntity.Creator<>(DeviceIntegrationImpl.class);
}
