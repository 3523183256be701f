/*
 * Lists the survey kinds: none, a cancelled visit, or a post-visit survey.
 */
package com.torbevik.generated;

public enum SurveyType {
    SURVEY_NONE,
    SURVEY_CANCEL_VISIT,
    SURVEY_POST_VISIT
}
