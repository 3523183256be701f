/*
 * Password policy: length limits, a minimum count and an allowed set of special characters, letter
 * and number requirements, a regular expression, and a message for each kind of failure. The
 * validate methods take the raw password and report their results as strings, while
 * countSpecialChars returns a count.
 */
package com.taldavo.sdk.entity.enrollment;

import com.taldavo.sdk.entity.SDKEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Public view of a password rules.
 */
public interface PasswordRules extends SDKEntity {
    int countSpecialChars(String password);
    int getMaxPasswordLength();
    int getMinPasswordLength();
    int getMinimumNumberOfSpecialCharactersInPassword();
    String getPasswordContainsInvalidCharactersMessage();
    String getPasswordRegularExpression();
    String getPasswordRequiresLettersMessage();
    String getPasswordRequiresNumbersMessage();
    String getPasswordRequiresSpecialCharactersMessage();
    String getPasswordTooLongMessage();
    String getPasswordTooShortMessage();
    String getSpecialCharactersAllowedInPassword();
    boolean isPasswordMustContainLetters();
    boolean isPasswordMustContainNumbers();
    /**
     * Returns a list of strings. The length and special-character checks return one string each,
     * and the contents check returns a concrete ArrayList.
     */
    List<String> validatePassword(String password);
    String validatePasswordLength(String password);
    String validateSpecialCharsInPassword(String password);
    ArrayList<String> validatePasswordContents(String password);
}
