package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;
import java.util.List;

/**
 * Public view of a device integration.
 */
public interface DeviceIntegration extends SDKEntity {
    /**
     * Id is exposed only in its encrypted form; no plain id getter exists.
     */
    String getEncryptedId();
    List<ExamData> getExamData();
    String getType();
}
