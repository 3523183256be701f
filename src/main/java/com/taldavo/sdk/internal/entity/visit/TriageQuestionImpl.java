/*
 * Pairs a triage question with its answer, both set by callers through setters. Only the question
 * goes into getHashable, so the answer can change without altering what getHashable supplies.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.visit.TriageQuestion;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

public class TriageQuestionImpl extends AbsHashableEntity implements TriageQuestion {

    /**
     * Creator for Parcelables
     */
    public static final AbsParcelableEntity.Creator<TriageQuestionImpl> CREATOR = new AbsParcelableEntity.Creator<>(TriageQuestionImpl.class);

    /**
     * Both fields start as empty strings, so the getters return null only after a setter has been
     * passed null.
     */
    private String question = "";
    private String answer = "";

    public TriageQuestionImpl() {
        super();
    }

    @Override
    public String getAnswer() {
        return answer;
    }

    @Override
    protected Object[] getHashable() {
        return new Object[]{question};
    }

    @Override
    public String getQuestion() {
        return question;
    }

    /**
     * Sets the answer.
     */
    @Override
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Sets the question.
     */
    public void setQuestion(String question) {
        this.question = question;
    }
}
