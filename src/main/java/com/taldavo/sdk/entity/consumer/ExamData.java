package com.taldavo.sdk.entity.consumer;

/**
 * Public view of an exam data.
 */
public interface ExamData extends AbsExamData {
    /**
     * Only the received form carries a URL; ExamDataRequest adds nothing to AbsExamData.
     */
    String getUrl();
}
