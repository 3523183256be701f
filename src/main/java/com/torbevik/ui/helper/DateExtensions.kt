package com.torbevik.ui.helper

import com.taldavo.sdk.entity.SDKLocalDate
import com.torbevik.TorbeVikApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Whole calendar years from first to last, e.g. the age on last of someone born on first.
 */
fun getDiffYears(first: Date, last: Date): Int {
    val a = Calendar.getInstance().apply { time = first }
    val b = Calendar.getInstance().apply { time = last }
    // With first in month 5 day 10 and last twenty years on in month 5 day 9, this gives 20 - 1 =
    // 19; on day 10 it gives 20.
    var diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR)
    // One year less while last's month and day come before first's.
    if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
        (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DAY_OF_MONTH) > b.get(Calendar.DAY_OF_MONTH))) {
        diff--
    }
    return diff
}

/**
 * The new JVM name avoids a clash with getDiffYears(Date, Date), which has the same JVM signature.
 */
@JvmName("diffYearsTo")
fun Date.getDiffYears(last: Date): Int = getDiffYears(this, last)

/**
 * A birth date in the server's date format and the app's language.
 */
fun formatBirthDay(date: Date): String =
    SimpleDateFormat(TorbeVikApplication.instance.settingsController.dateFormat, TorbeVikApplication.instance.currentTranslationsLocale())
        .format(date)

/**
 * Renamed for the same reason: otherwise it clashes on the JVM with formatBirthDay(Date).
 */
@JvmName("formatBirthDayOf")
fun Date.formatBirthDay(): String = formatBirthDay(this)

/**
 * True when both dates fall on the same calendar day.
 */
fun Date.isSameDate(other: Date): Boolean {
    val a = Calendar.getInstance().apply { time = this@isSameDate }
    val b = Calendar.getInstance().apply { time = other }
    // Both dates are read in the default time zone; year plus day-of-year pins down one calendar
    // day.
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

/**
 * The SDK's year/month/day as the app keeps dates: local midnight of that day.
 */
fun SDKLocalDate.tytoToDate(): Date = GregorianCalendar(year, month - 1, day).time

/**
 * Seconds as a "mm:ss" label, e.g. 125 gives "02:05".
 */
fun Int.formatSecondsToTimeLabel(): String = String.format("%02d:%02d", this / 60, this % 60)
