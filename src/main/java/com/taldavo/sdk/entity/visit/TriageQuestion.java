package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a triage question.
 */
public interface TriageQuestion extends SDKEntity {
    String getAnswer();
    String getQuestion();
    /**
     * Answer is writable; the question text itself has no setter.
     */
    void setAnswer(String answer);
}
