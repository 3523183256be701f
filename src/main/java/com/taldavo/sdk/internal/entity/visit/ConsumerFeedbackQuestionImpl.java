/*
 * A visit feedback question read from JSON, with its text, answer options and show flag, plus an
 * answer the caller sets locally. getHashable gives the hashable base only the question text and
 * options. The show flag and the answer are left out.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.visit.ConsumerFeedbackQuestion;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Base entity object representing a question and corresponding answer for a visit feedback form.
 */
public class ConsumerFeedbackQuestionImpl extends AbsHashableEntity implements ConsumerFeedbackQuestion {

    public static final AbsParcelableEntity.Creator<ConsumerFeedbackQuestionImpl> CREATOR =
            new AbsParcelableEntity.Creator<>(ConsumerFeedbackQuestionImpl.class);

    /**
     * Key names are held as constants and shared by the annotations below.
     */
    private static final String QUESTION_TEXT = "questionText";
    private static final String RESPONSE_OPTIONS = "responseOptions";

    @Expose
    @SerializedName(QUESTION_TEXT)
    private String questionText;

    @Expose
    @SerializedName(RESPONSE_OPTIONS)
    private List<String> responseOptions;

    @Expose
    @SerializedName("show")
    private boolean show;

    /**
     * Unlike the other fields, it has no Gson annotations; it is set through setQuestionAnswer.
     */
    private String questionAnswer;

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    @Override
    protected Object[] getHashable() {
        // Two questions with the same text and options produce the same array, whatever their
        // answers.
        return new Object[]{questionText, responseOptions};
    }

    @Override
    public String getQuestionText() {
        return questionText;
    }

    @Override
    public List<String> getResponseOptions() {
        return responseOptions;
    }

    @Override
    public boolean isShow() {
        return show;
    }

    @Override
    public void setQuestionAnswer(final String answer) {
        this.questionAnswer = answer;
    }

}
