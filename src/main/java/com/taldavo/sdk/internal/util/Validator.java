/*
 * Validates SDK input in two styles. The static helpers record problems in a caller-supplied map:
 * the key is a field path such as "home.city" and the value is a code such as FIELD_REQUIRED or
 * FIELD_INVALID_FORMAT. The ValidationCheck subclasses each wrap one value, and validate() runs
 * them in order and throws the first failure as an IllegalArgumentException. The class also parses
 * and formats timestamps with one shared ISO-style pattern.
 */
package com.taldavo.sdk.internal.util;

import android.text.TextUtils;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.SDKLaunchParams;
import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.visit.ConsumerFeedbackQuestion;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.visit.ConsumerFeedbackQuestionImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

/**
 * General utility class that provides commonly used data
 * validation routines.
 */
public class Validator {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.util.l";

    /**
     * These limits are read only when the length patterns below are built at class initialisation,
     * so later changes to them have no effect on validation.
     */
    private static int minLength = 1;
    private static int maxLength = 255;
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^([^@\\s\\.\"'\\(\\)\\[\\]\\{\\}\\\\/,:;]+\\.)*[^@\\s\\.\"'\\(\\)\\[\\]\\{\\}\\\\/,:;]+@[^@\\s\\.\"'\\(\\)\\[\\]\\{\\}\\\\/,:;]+(\\.[^@\\s\\.\"'\\(\\)\\[\\]\\{\\}\\\\/,:;]+)+$");

    /* RegEx for length check */
    private static final Pattern LENGTH_PATTERN = Pattern.compile(
            String.format(new Locale("en"), "^.{%1$d,%2$d}$", minLength, maxLength));

    /* RegEx for optional length check */
    private static final Pattern OPTIONAL_LENGTH_PATTERN = Pattern.compile(
            String.format(new Locale("en"), "^.{%1$d,%2$d}$", 0, maxLength));

    /**
     * The Z letter makes formatting emit a numeric offset such as +0000, not a literal Z.
     */
    private static String ISO_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * Checks if String is valid Email Address.
     *
     * @param value the string to be checked
     * @return true if value is a valid email address shorter than 200 characters, otherwise false
     */
    public static boolean isEmail(String value) {
        // The value must be non-null, because its length is read before the pattern is tried; 200
        // characters or more fails without running the regex.
        return value.length() < 200 && matches(value, EMAIL_PATTERN);
    }

    /**
     * Checks if String is not empty (and not null).
     *
     * @param value the string to be tested
     * @return a boolean
     * @see TextUtils#isEmpty(CharSequence)
     */
    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * Returns null both for empty input and for text that does not match the pattern, so callers
     * cannot tell those two cases apart.
     */
    public static Date parseISODateTime(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // A new formatter is created on each call because SimpleDateFormat keeps mutable parse
        // state and must not be shared across threads.
        SimpleDateFormat format = new SimpleDateFormat(ISO_DATE_TIME_FORMAT, Locale.getDefault());

        Date date = null;
        try {
            date = format.parse(value);
        } catch (ParseException ex) {
            AppLogger.e(LOG_TAG, "parseISODateTime - invalid date");
        }
        return date;
    }

    /**
     * Full validation of an Address object
     *
     * @param required       Whether or not the address is required; also selects the strict length check for address1
     * @param streetRequired Whether or not the address1, city, state, country and zip code fields are required
     * @param address1       The address object to validate
     * @param countryCodeIn  Whether or not the country is checked
     * @param failures       the map to enter the failures
     * @param fieldName      the field name used as prefix for the failure keys
     */
    public static void validateAddress(boolean required, boolean streetRequired, Address address1, boolean countryCodeIn,
                                       Map<String, String> failures, String fieldName) {
        // A missing address is a single failure under the bare field name, and only when it is
        // required; no nested keys are added.
        if (address1 == null) {
            if (required) {
                failures.put(fieldName, "FIELD_REQUIRED");
            }
            return;
        }

        String nestedFieldName = fieldName + ".address1";
        if (streetRequired && (TextUtils.isEmpty(address1.getAddress1()))) {
            failures.put(nestedFieldName, "FIELD_REQUIRED");
        } else if (!TextUtils.isEmpty(address1.getAddress1())) {
            // Empty values never reach here, so both patterns reduce to at most 255 characters.
            // Because '.' does not match line terminators, a value containing a newline also
            // fails.
            if (!Validator.isValidLength(address1.getAddress1(), required)) {
                failures.put(nestedFieldName, "FIELD_INVALID_FORMAT");
            }
        }

        nestedFieldName = fieldName + ".address2";
        if (!TextUtils.isEmpty(address1.getAddress2())) {
            if (!Validator.isValidLength(address1.getAddress2(), false)) {
                failures.put(nestedFieldName, "FIELD_INVALID_FORMAT");
            }
        }

        nestedFieldName = fieldName + ".city";
        if (streetRequired && TextUtils.isEmpty(address1.getCity())) {
            failures.put(nestedFieldName, "FIELD_REQUIRED");
        } else if (!TextUtils.isEmpty(address1.getCity())) {
            // One character fails and two pass: "A" is invalid, "Ab" is valid. There is no upper
            // limit.
            if (address1.getCity().length() <= 1) {
                failures.put(nestedFieldName, "FIELD_INVALID_FORMAT");
            }
        }

        // State and country are checked only for null, so an object that is present but blank
        // still passes.
        if (streetRequired && address1.getState() == null) {
            failures.put(fieldName + ".state", "FIELD_REQUIRED");
        }

        if (countryCodeIn && streetRequired && address1.getCountry() == null) {
            failures.put(fieldName + ".country", "FIELD_REQUIRED");
        }

        // The zip code is checked only for presence, never for format.
        validateZipCode(streetRequired, fieldName + ".zipCode", address1.getZipCode(), failures);
    }


    /**
     * With required=false, "" matches ^.{0,255}$ and passes, and null passes too. With
     * required=true, both fail. A 256-character string fails either way.
     */
    public static boolean isValidLength(String value, boolean required) {
        if (value == null) {
            return !required;
        }
        Pattern pattern;
        if (required) {
            pattern = LENGTH_PATTERN;
        } else {
            pattern = OPTIONAL_LENGTH_PATTERN;
        }
        return matches(value, pattern);
    }

    public static void validateConsumerFeedbackQuestion(ConsumerFeedbackQuestion consumerFeedbackQuestion,
                 Map<String, String> failures) {
        // The question must be a ConsumerFeedbackQuestionImpl, or the cast throws
        // ClassCastException.
        if (TextUtils.isEmpty(((ConsumerFeedbackQuestionImpl)consumerFeedbackQuestion).getQuestionAnswer())) {
            failures.put("consumerFeedbackQuestion.questionAnswer", "FIELD_REQUIRED");
        }
    }

    private static boolean matches(String str, Pattern pattern) {
        return pattern.matcher(str).matches();
    }

    public static void validateZipCode(boolean required, String fieldName, String value, Map<String, String> failures) {
        if (required && TextUtils.isEmpty(value)) {
            // An empty field name falls back to the plain key "zipCode".
            String nestedFieldName = TextUtils.isEmpty(fieldName) ? "zipCode" : fieldName;
            failures.put(nestedFieldName, "FIELD_REQUIRED");
        }
        return;
    }

    public static void validatePreferredLocale(Locale preferredLocale, List<Locale> supportedLocales, Map<String, String> failures) {
        if (preferredLocale != null) {
            boolean containsPreferredLocale = supportedLocales.contains(preferredLocale);
            if (!containsPreferredLocale) {
                // The key is built from the locale's toString, for example
                // "fr_FR.preferredLocale". supportedLocales must be non-null whenever a preferred
                // locale is given.
                failures.put(preferredLocale + ".preferredLocale", "FIELD_INVALID_SELECTION");
                return;
            }
        }
    }

    public static String formatISODateTime(Date startDate, TimeZone tz) {
        // Locale.US keeps digits ASCII whatever the device locale is. A null zone means UTC, so
        // the output then ends in +0000.
        SimpleDateFormat format = new SimpleDateFormat(ISO_DATE_TIME_FORMAT, Locale.US);
        if (tz == null) {
            tz = TimeZone.getTimeZone("UTC");
        }
        format.setTimeZone(tz);
        return format.format(startDate);
    }

    /**
     * Checks run in argument order and stop at the first failure, so later checks are not
     * evaluated. An empty argument list does nothing.
     */
    public static void validate(Validator.ValidationCheck... checks) {
        for (Validator.ValidationCheck check : checks) {
            if (!check.isValid()) {
                throw check.getException();
            }
        }
    }

    /**
     * Logs each failing field and its code at debug level; an empty map logs nothing.
     */
    public static void logValidationFailures(String context, Map<String, String> errors) {
        if (!errors.isEmpty()) {
            AppLogger.d(LOG_TAG, "Validation failures for : " + context);
            for (String fieldName : errors.keySet()) {
                String reason = errors.get(fieldName);
                AppLogger.d(LOG_TAG, "field: " + fieldName + ".  reason: " + reason);
            }
        }
    }

    /**
     * The base rule is that a check passes when its value is non-null. Subclasses either replace
     * the rule or supply only the message.
     */
    public static abstract class ValidationCheck<T> {
        protected T value;

        public ValidationCheck(T value) {
            this.value = value;
        }

        public abstract String getFailureMessage();

        /**
         * Each call creates and logs a new exception, so calling it twice logs twice.
         */
        public RuntimeException getException() {
            IllegalArgumentException err = new IllegalArgumentException(getFailureMessage());
            AppLogger.e(LOG_TAG, "runtime validation - illegal argument", err);
            return err;
        }

        public boolean isValid() {
            return value != null;
        }
    }

    public static class ConsumerAuthCheck extends ValidationCheck<Consumer> {
        private String token;

        public ConsumerAuthCheck(Consumer consumer, String token) {
            super(consumer);
            this.token = token;
        }

        @Override
        public boolean isValid() {
            // Fails only when a consumer is present and the token is null or empty. A null
            // consumer passes, as does any non-empty token.
            return !super.isValid() || !TextUtils.isEmpty(token);
        }

        @Override
        public String getFailureMessage() {
            return "consumer is unauthenticated";
        }
    }

    public static class NamedBooleanCheck extends NamedCheck<Boolean> {

        public NamedBooleanCheck(String name, Boolean value) {
            super(name, value);
        }

        @Override
        public boolean isValid() {
            // The Boolean is unboxed, so a null value throws NullPointerException instead of
            // returning false.
            return value;
        }
    }

    public static class DateRangeCheck extends BooleanCheck {

        public DateRangeCheck(SDKLocalDate startDate, SDKLocalDate endDate) {
            super(isValidRange(startDate, endDate));
        }

        @Override
        public String getFailureMessage() {
            return "The given startDate is after the given endDate";
        }

        private static boolean isValidRange(SDKLocalDate startDate, SDKLocalDate endDate) {
            boolean valid = true;

            if (startDate != null && endDate != null) {
                // Equal dates pass; a missing date on either side passes.
                valid = !startDate.toDate().after(endDate.toDate());
            }

            return valid;
        }
    }

    public static class TokenCheck extends ValidationCheck<String> {

        public TokenCheck(String token) {
            super(token);
        }

        @Override
        public boolean isValid() {
            // Unlike the base rule, an empty string fails here as well as null.
            return !TextUtils.isEmpty(value);
        }

        @Override
        public String getFailureMessage() {
            return "consumer is missing or unauthenticated";
        }
    }

    public static class AppointmentCheck extends ValidationCheck<SDKLaunchParams> {
        boolean allowMissing;

        public AppointmentCheck(SDKLaunchParams value, boolean allowMissing) {
            super(value);
            this.allowMissing = allowMissing;
        }

        @Override
        public boolean isValid() {
            // && binds tighter than ||, so the check passes when allowMissing is true and value is
            // null. In every other case, value must offer the APPOINTMENT feature.
            return allowMissing && (value == null) || value.hasFeature("APPOINTMENT");
        }

        @Override
        public String getFailureMessage() {
            return "no appointment found";
        }
    }

    public static class AppointmentReadinessCheck extends BooleanCheck {

        public AppointmentReadinessCheck(boolean isEnabled) {
            super(isEnabled);
        }

        @Override
        public String getFailureMessage() {
            return "Cannot update Appointment Readiness. This feature is disabled.";
        }
    }

    public static class LinkCheck extends BooleanCheck {

        public LinkCheck(AbsSDKEntity value, String method) {
            // Passes only when the entity has a non-empty link collection that contains an entry
            // for the given method. The entity itself must be non-null.
            super(!(value.getLinks() == null || value.getLinks().isEmpty() || value.getLink(method) == null));
        }

        @Override
        public String getFailureMessage() {
            return "Requested method not supported. This is most likely due to an incompatible version.";
        }
    }

    public static class UrlCheck extends BooleanCheck {

        public UrlCheck(String value) {
            // HttpUrl.parse yields null for malformed text or for schemes other than http and
            // https, so such values fail.
            super(HttpUrl.parse(value) != null);
        }

        @Override
        public String getFailureMessage() {
            return "Requested operation is not supported, most likely due to an incompatible version.";
        }
    }

    public static class NonEmptyListCheck extends BooleanCheck {

        public NonEmptyListCheck(List value) {
            // Both a null list and an empty list fail.
            super(value != null && value.size() > 0);
        }

        @Override
        public String getFailureMessage() {
            return "The list is null or has zero elements!";
        }
    }

    public static class VisitInProgressCheck extends ValidationCheck<Visit> {

        public VisitInProgressCheck(Visit visit) {
            super(visit);
        }

        @Override
        public boolean isValid() {
            // Compares the disposition exactly and case-sensitively with "InProgress". The visit
            // must be non-null.
            return "InProgress".equals(value.getDisposition());
        }

        @Override
        public String getFailureMessage() {
            return "Visit disposition is not currently IN_PROGRESS.";
        }
    }

    /**
     * Keeps the inherited non-null rule and names the missing item in the message, for example
     * "consumer is missing".
     */
    public abstract static class NamedCheck<T> extends ValidationCheck<T> {
        protected String name;

        public NamedCheck(String name, T value) {
            super(value);
            this.name = name;
        }

        @Override
        public String getFailureMessage() {
            return name + " is missing";
        }
    }

    public abstract static class BooleanCheck extends ValidationCheck<Boolean> {
        public BooleanCheck(Boolean value) {
            super(value);
        }

        @Override
        public boolean isValid() {
            // The value is unboxed, so a null Boolean throws NullPointerException instead of
            // failing the check.
            return value;
        }
    }
}
