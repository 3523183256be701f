package com.taldavo.sdk.entity.consumer;

/**
 * Public view of an exam data request.
 */
public interface ExamDataRequest extends AbsExamData {

}
