package com.taldavo.sdk.entity;

import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Object representing a date with year, month, and day. Does not presume to hold time information.
 */
public class SDKLocalDate extends AbsHashableEntity {

    /**
     * Creator used to rebuild this entity from a Parcel through the shared AbsParcelableEntity
     * support.
     */
    public static final AbsParcelableEntity.Creator<SDKLocalDate> CREATOR = new AbsParcelableEntity.Creator<>(SDKLocalDate.class);
    @Expose
    private int day;
    @Expose
    private int month;
    @Expose
    private int year;

    /**
     * Month is 1-based (1 = January). No validation happens here, so call isValidDate when the
     * values come from outside.
     */
    public SDKLocalDate(final int year, final int month, final int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Creates an SDKLocalDate object from the provided string.
     *
     * @param value the date string to use to create the date; null or empty to return a null object
     * @return a date object or null if value is null or empty
     * @throws IllegalArgumentException if value is invalid. Expected format = yyyy-MM-dd
     */
    public static SDKLocalDate valueOf(final String value) {
        // Stays null when value is null or empty, which is the documented result for missing
        // input.
        SDKLocalDate retVal = null;
        if (!TextUtils.isEmpty(value)) {
            // "2013-05-04" splits into three parts. Extra dashes or a leading minus sign change
            // the count and are rejected.
            final String[] dateParts = value.split("-");
            if (dateParts.length != 3) {
                throw new IllegalArgumentException("invalid date format. expected: yyyy-MM-dd. found: " + value);
            }
            try {
                final int year = Integer.parseInt(dateParts[0]);
                final int month = Integer.parseInt(dateParts[1]);
                final int day = Integer.parseInt(dateParts[2]);

                retVal = new SDKLocalDate(year, month, day);
                // Parsing as numbers is not enough: "2013-02-30" parses but fails here because
                // February 2013 has 28 days.
                if (!retVal.isValidDate()) {
                    throw new IllegalArgumentException("invalid date format. expected: yyyy-MM-dd. found: " + value);
                }
            } catch (NumberFormatException e) {
                // Non-numeric parts are reported as the same IllegalArgumentException, so callers
                // handle one exception type for every bad input.
                throw new IllegalArgumentException("invalid date format. expected: yyyy-MM-dd. found: " + value);
            }
        }
        return retVal;
    }

    /**
     * Creates an SDKLocalDate using the specified date string, value, as parsed using the provided format. Defaults to UTC timezone.
     *
     * @param value  value to parse
     * @param format format to use
     * @return the expected date object
     * @throws ParseException if the value/format do not match
     */
    public static SDKLocalDate valueOf(final String value, final String format) throws ParseException {
        return valueOf(value, format, TimeZone.getTimeZone("UTC"));
    }

    /**
     * Creates an SDKLocalDate using the specified date string, value, as parsed using the provided format and the provided timezone.  Any
     * time-related information will be discarded.
     *
     * @param value  the date string to parse
     * @param format the format to use
     * @param tz     the timezone to use
     * @return the new SDKLocalDate object, or null if value or format are null or empty
     * @throws ParseException if the date cannot be parsed
     */
    public static SDKLocalDate valueOf(final String value, final String format, final TimeZone tz) throws ParseException {
        Calendar calendar = null;
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(format)) {
            // The pattern is parsed with the device locale. The parser and the calendar below are
            // both set to tz, so year, month and day are read in tz.
            final SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            dateFormat.setTimeZone(tz);
            calendar = Calendar.getInstance(tz);
            calendar.setTime(dateFormat.parse(value));
        }
        // A null calendar, from empty value or format, becomes a null result.
        return SDKLocalDate.valueOf(calendar);
    }

    /**
     * Creates an SDKLocalDate using the specified long time value and the UTC timezone.
     *
     * @param time time in milliseconds from epoch
     * @return the expected date object
     */
    public static SDKLocalDate valueOf(final long time) {
        return SDKLocalDate.valueOf(time, TimeZone.getTimeZone("UTC"));
    }

    /**
     * Creates an SDKLocalDate using the specified long time value and the provided timezone.  Any time-related information will be discarded.
     *
     * @param time     the time represented by this date
     * @param timeZone the timezone to use
     * @return the new SDK local date
     */
    public static SDKLocalDate valueOf(final long time, final TimeZone timeZone) {
        final Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(time);
        return SDKLocalDate.valueOf(calendar);
    }

    /**
     * Creates an SDKLocalDate object from the provided date value, using the UTC timezone.  Any time-related information will be discarded.
     *
     * @param date the date
     * @return the expected object
     */
    public static SDKLocalDate valueOf(final Date date) {
        return SDKLocalDate.valueOf(date, new SimpleTimeZone(0, "UTC"));
    }

    /**
     * Creates an SDKLocalDate object from the provided date value, using the provided timezone.  Any time-related information will be discarded.
     *
     * @param date     the date
     * @param timeZone the timezone to use
     * @return the expected object, or null if date is null
     */
    public static SDKLocalDate valueOf(final Date date, final TimeZone timeZone) {
        Calendar calendar = null;
        if (null != date) {
            calendar = Calendar.getInstance(timeZone);
            calendar.setTime(date);
        }
        return SDKLocalDate.valueOf(calendar);
    }

    /**
     * Creates an SDKLocalDate object from the provided date represented by the provided calendar object.  Any time-related information will be discarded.
     *
     * @param calendar a Calendar representing the date to keep
     * @return SDKLocalDate representing the provided date
     */
    public static SDKLocalDate valueOf(final Calendar calendar) {
        // Calendar.MONTH is zero-based, so May comes back as 4 and is stored as 5.
        return null != calendar ? new SDKLocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)) : null;
    }

    /**
     * Returns the day of the month stored in this date, i.e. 4 (note: nothing padded).
     *
     * @return the integer representing the day
     */
    public int getDay() {
        return day;
    }

    @Override
    protected Object[] getHashable() {
        // Equality and hash code use day, month and year only, so two dates with the same fields
        // are equal.
        return new Object[]{day, month, year};
    }

    /**
     * Returns the month stored in this date, i.e. 5 (note: nothing padded).
     *
     * @return the integer representing the month
     */
    public int getMonth() {
        return month;
    }

    /**
     * Returns the long representation of the date.
     *
     * @return the long representation in milliseconds from epoch for the provided date in UTC
     */
    public long getTimeInMillis() {
        // The month is converted back to Calendar's zero-based form. For example, 5 becomes 4 for
        // May.
        final Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(Calendar.YEAR, this.year);
        c.set(Calendar.MONTH, this.month - 1);
        c.set(Calendar.DAY_OF_MONTH, this.day);
        return c.getTimeInMillis();
    }

    /**
     * Returns the year stored in this date, i.e. 2013 (note: nothing padded).
     *
     * @return the integer representing the year
     */
    public int getYear() {
        return year;
    }

    /**
     * Validates the date ensuring year is four digits, month is one or two digits and not more than '12', and day is one or two digits and not more than
     * the max number of days for the month.
     *
     * @return true if valid, false otherwise
     */
    public boolean isValidDate() {
        // Digit counts come from the decimal string. Years 999 and 10000 both fail the four-digit
        // rule.
        final int yearLength = Integer.valueOf(this.year).toString().length();
        final int monthLength = Integer.valueOf(this.month).toString().length();
        final int dayLength = Integer.valueOf(this.day).toString().length();

        final boolean validYear = yearLength == 4;
        final boolean validMonth = monthLength >= 1 && monthLength <= 2 && this.month >= 1 && this.month <= 12;
        // The month-length lookup runs only for a valid month. Otherwise 31 is used so
        // GregorianCalendar never sees an out-of-range month.
        final int maxDaysInMonth = validMonth ? getDaysInMonth() : 31;
        final boolean validDay = dayLength >= 1 && dayLength <= 2 && this.day >= 1 && this.day <= maxDaysInMonth;
        return validYear && validMonth && validDay;
    }

    private int getDaysInMonth() {
        // Uses the real month length, including leap years. For example, 2012-02 gives 29 and
        // 2013-02 gives 28.
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Sets the day of the month represented by this date.
     *
     * @param day the day
     */
    public void setDay(final int day) {
        // Setters do not validate, so isValidDate can become false after a set.
        this.day = day;
    }

    /**
     * Sets the month represented by this date.
     *
     * @param month the month
     */
    public void setMonth(final int month) {
        this.month = month;
    }

    /**
     * Sets the year represented by this date.
     *
     * @param year the year
     */
    public void setYear(final int year) {
        this.year = year;
    }

    /**
     * Returns a Date object representing this date.
     *
     * @return The date
     */
    public Date toDate() {
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.YEAR, this.year);
        calendar.set(Calendar.MONTH, this.month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, this.day);
        return calendar.getTime();
    }

    /**
     * Returns a string representation of this date in yyyy-MM-dd format.
     *
     * @return the date formatted as yyyy-MM-dd
     */
    @Override
    public String toString() {
        // Month and day are zero-padded to two digits; the year is not. For example, 2013, 5, 4
        // gives "2013-05-04", the format valueOf(String) accepts.
        return "" + this.year + "-" + String.format("%02d", this.month) + "-" + String.format("%02d", this.day);
    }

    /**
     * Returns a formatted string representation of this date using the UTC timezone.
     *
     * @param format the format to use
     * @return the formatted string
     * @throws ParseException if the date cannot be formatted
     * @see #toString(String, TimeZone)
     */
    public String toString(final String format) throws ParseException {
        // Formats in UTC, the timezone toDate builds the instant in, so the stored day is printed.
        return toString(format, TimeZone.getTimeZone("UTC"));
    }

    /**
     * Returns a formatted string representation of this date using the provided timezone as well as the format.
     *
     * @param format the format to use
     * @param tz     the timezone to use
     * @return the formatted string
     * @throws ParseException if the date cannot be formatted
     */
    public String toString(final String format, final TimeZone tz) throws ParseException {
        final Date date = this.toDate();
        final SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        // The formatter's timezone decides which calendar day is printed for the UTC instant from
        // toDate.
        formatter.setTimeZone(tz);
        return formatter.format(date);
    }
}
