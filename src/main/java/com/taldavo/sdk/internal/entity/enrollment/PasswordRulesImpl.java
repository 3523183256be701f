package com.taldavo.sdk.internal.entity.enrollment;

import android.text.TextUtils;

import com.taldavo.sdk.entity.enrollment.PasswordRules;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implementation of {@link PasswordRules}.
 *
 */
public class PasswordRulesImpl extends AbsParcelableEntity implements PasswordRules {

    /**
     * Parcelable CREATOR for the {@link PasswordRulesImpl} object.
     */
    public static final AbsParcelableEntity.Creator<PasswordRulesImpl> CREATOR = new AbsParcelableEntity.Creator<>(PasswordRulesImpl.class);

    /**
     * Password must be less than or equal to this value.
     */
    private int maxPasswordLength;

    /**
     * Password must be greater or equal to this value.
     */
    private int minPasswordLength;

    /**
     * Minimum number of special characters required.
     */
    private int minimumNumberOfSpecialCharactersInPassword;

    /**
     * If true, must have at least 1 letter.
     */
    private boolean passwordMustContainLetters;

    /**
     * If true, must have at least 1 number.
     */
    private boolean passwordMustContainNumbers;

    /**
     * Comma-delimited list of special characters allowed.
     */
    private String specialCharactersAllowedInPassword;

    /**
     * Regular expression for the password.
     */
    private String passwordRegularExpression;

    /**
     * The password contains invalid characters.
     */
    private String passwordContainsInvalidCharactersMessage;

    /**
     * The password requires letters.
     */
    private String passwordRequiresLettersMessage;

    /**
     * The password requires numbers.
     */
    private String passwordRequiresNumbersMessage;

    /**
     * The password requires special characters.
     */
    private String passwordRequiresSpecialCharactersMessage;

    /**
     * The password's too long.
     */
    private String passwordTooLongMessage;

    /**
     * The password's too short.
     */
    private String passwordTooShortMessage;

    /**
     * Set of special characters that are allowed.
     */
    private Set<String> specialCharactersSet;

    /**
     * Creates the rules from all of their fields.
     *
     * @param maxPasswordLength Max number of characters in the password.
     * @param minPasswordLength Min number of characters in the password.
     * @param minimumNumberOfSpecialCharactersInPassword Min number of special chars.
     * @param passwordMustContainLetters Whether letters are required.
     * @param passwordMustContainNumbers Whether numbers are required.
     * @param specialCharactersAllowedInPassword Comma-separated list of special chars that are allowed.
     * @param passwordRegularExpression Regular expression that tests the password.
     * @param passwordContainsInvalidCharactersMessage Error message for special characters.
     * @param passwordRequiresLettersMessage Error message for non-letters.
     * @param passwordRequiresNumbersMessage Error message for non-numbers.
     * @param passwordRequiresSpecialCharactersMessage Error message special characters.
     * @param passwordTooLongMessage Error message for too long.
     * @param passwordTooShortMessage Error message for too short.
     */
    public PasswordRulesImpl(int maxPasswordLength, int minPasswordLength, int minimumNumberOfSpecialCharactersInPassword,
                boolean passwordMustContainLetters, boolean passwordMustContainNumbers, String specialCharactersAllowedInPassword,
                String passwordRegularExpression, String passwordContainsInvalidCharactersMessage, String passwordRequiresLettersMessage,
                String passwordRequiresNumbersMessage, String passwordRequiresSpecialCharactersMessage, String passwordTooLongMessage,
                String passwordTooShortMessage) {
        this.maxPasswordLength = maxPasswordLength;
        this.minPasswordLength = minPasswordLength;
        this.minimumNumberOfSpecialCharactersInPassword = minimumNumberOfSpecialCharactersInPassword;
        this.passwordMustContainLetters = passwordMustContainLetters;
        this.passwordMustContainNumbers = passwordMustContainNumbers;
        this.specialCharactersAllowedInPassword = specialCharactersAllowedInPassword;
        this.passwordRegularExpression = passwordRegularExpression;
        this.passwordContainsInvalidCharactersMessage = passwordContainsInvalidCharactersMessage;
        this.passwordRequiresLettersMessage = passwordRequiresLettersMessage;
        this.passwordRequiresNumbersMessage = passwordRequiresNumbersMessage;
        this.passwordRequiresSpecialCharactersMessage = passwordRequiresSpecialCharactersMessage;
        this.passwordTooLongMessage = passwordTooLongMessage;
        this.passwordTooShortMessage = passwordTooShortMessage;

        // This runs after the fields are set, and a null specialCharactersAllowedInPassword throws
        // here. Splitting on "," treats each piece as one allowed token. For example, "!,@,#"
        // gives {"!", "@", "#"}. An empty string gives {""}, which matches no single character.
        specialCharactersSet = new HashSet<>(Arrays.asList(specialCharactersAllowedInPassword.split(",")));
    }

    @Override
    public int countSpecialChars(final String password) {
        int specialCharsCount = 0;
        // Null or empty input, or an empty allowed list, gives a count of 0.
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(this.specialCharactersAllowedInPassword)) {
            for (int i = 0; i < password.length(); i++) {
                // Each character is checked as a one-character string. A multi-character token in
                // the set, such as "ab" from "ab,!", can therefore never match. Surrogate pairs
                // are split into two separate checks.
                if (this.specialCharactersSet.contains(password.substring(i, i + 1))) {
                    specialCharsCount++;
                }
            }
        }

        return specialCharsCount;
    }

    @Override
    public int getMaxPasswordLength() {
        return this.maxPasswordLength;
    }

    @Override
    public int getMinPasswordLength() {
        return this.minPasswordLength;
    }

    @Override
    public int getMinimumNumberOfSpecialCharactersInPassword() {
        return this.minimumNumberOfSpecialCharactersInPassword;
    }

    @Override
    public String getPasswordContainsInvalidCharactersMessage() {
        return passwordContainsInvalidCharactersMessage;
    }

    @Override
    public String getPasswordRegularExpression() {
        return this.passwordRegularExpression;
    }

    @Override
    public String getPasswordRequiresLettersMessage() {
        return this.passwordRequiresLettersMessage;
    }

    @Override
    public String getPasswordRequiresNumbersMessage() {
        return this.passwordRequiresNumbersMessage;
    }

    @Override
    public String getPasswordRequiresSpecialCharactersMessage() {
        return this.passwordRequiresSpecialCharactersMessage;
    }

    @Override
    public String getPasswordTooLongMessage() {
        return this.passwordTooLongMessage;
    }

    @Override
    public String getPasswordTooShortMessage() {
        return this.passwordTooShortMessage;
    }

    @Override
    public String getSpecialCharactersAllowedInPassword() {
        return this.specialCharactersAllowedInPassword;
    }

    @Override
    public boolean isPasswordMustContainLetters() {
        return this.passwordMustContainLetters;
    }

    @Override
    public boolean isPasswordMustContainNumbers() {
        return this.passwordMustContainNumbers;
    }

    @Override
    public List<String> validatePassword(final String password) {
        // The list holds the content failures. A length failure, if any, is put at the front. For
        // an empty password, the too-short message can appear twice: once from the content check
        // and once from the length check.
        List<String> brokenRules = new ArrayList<>(validatePasswordContents(password));

        // don't add the length message if it's empty
        String validationMessage = validatePasswordLength(password);
        if (!TextUtils.isEmpty(validationMessage)) {
            // Index 0 puts the length message first, so callers showing only the first message see
            // it ahead of the others.
            brokenRules.add(0, validationMessage);
        }

        return brokenRules;
    }

    @Override
    public String validatePasswordLength(final String password) {
        String message;
        // Null or empty always counts as too short, even if minPasswordLength is 0. The minimum is
        // checked before the maximum, so if min is greater than max, short passwords still report
        // "too short".
        if (TextUtils.isEmpty(password) || password.length() < this.minPasswordLength) {
            message = this.passwordTooShortMessage;
        } else if (password.length() > this.maxPasswordLength) {
            message = this.passwordTooLongMessage;
        } else {
            // Null means the length is within the inclusive range. For example, with min 8 and max
            // 20, lengths 8 through 20 pass.
            message = null;
        }

        return message;
    }

    @Override
    public String validateSpecialCharsInPassword(final String password) {
        String message = null;
        int specialCharsCount = countSpecialChars(password);
        // With a minimum of 0, the check always passes, including for an empty password.
        if (specialCharsCount < this.minimumNumberOfSpecialCharactersInPassword) {
            message = this.passwordRequiresSpecialCharactersMessage;
        }
        return message;
    }

    @Override
    public ArrayList<String> validatePasswordContents(final String password) {
        ArrayList<String> brokenRules = new ArrayList<>();

        // An empty password reports the too-short, letters and numbers messages whether or not
        // letters or numbers are required.
        if (TextUtils.isEmpty(password)) {
            brokenRules.add(passwordTooShortMessage);
        }

        // must contain letters condition
        if (TextUtils.isEmpty(password)
            || (this.passwordMustContainLetters && !password.matches(".*[A-Za-z].*"))) {
            brokenRules.add(passwordRequiresLettersMessage);
        }

        // must contain number condition
        if (TextUtils.isEmpty(password)
            || (this.passwordMustContainNumbers && !password.matches(".*[0-9].*"))) {
            brokenRules.add(passwordRequiresNumbersMessage);
        }

        // Special characters are checked last, so their message, if any, always ends up at the end
        // of the list.
        String message = validateSpecialCharsInPassword(password);
        if (!TextUtils.isEmpty(message)) {
            brokenRules.add(message);
        }

        return brokenRules;
    }

}
