/*
 * Kinds of survey question, read from the type field of QuestionEntry, including layout-only
 * entries such as TITLE and SEPARATOR.
 */
package com.torbevik.generated;

public enum QuestionType {
    YES_NO_QUESTION,
    SINGLE_CHOICE_QUESTION,
    MULTY_CHOICE_QUESTION,
    TEXT_INPUT_QUESTION,
    RATING_QUESTION,
    TITLE,
    SEPARATOR,
    CHECK_BOX_QUESTION;
}
