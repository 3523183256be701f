package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;
import java.util.Date;

/**
 * Public view of an abs exam data.
 */
public interface AbsExamData extends SDKEntity {
    /**
     * Shared base of ExamData and ExamDataRequest; only ExamData adds a URL.
     */
    Date getDateTime();
    String getId();
    String getType();
}
