package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;

import java.util.List;

/**
 * The representation of a feedback question the consumer can answer.
 *
 */
public interface ConsumerFeedbackQuestion extends SDKEntity {

    /**
     * Gets the feedback question to be asked
     * @return Question
     */
    String getQuestionText();

    /**
     * Sets the answer for this question
     * @param questionAnswer Answer
     */
    void setQuestionAnswer(String questionAnswer);

    /**
     * Gets the allowed answer values for the question
     * @return List of options
     */
    List<String> getResponseOptions();

    /**
     * Display flag for this question. The same type is reachable from Visit, VisitContext and
     * VisitSummary.
     */
    boolean isShow();
}
