package com.taldavo.sdk.internal.util;

import android.util.Log;

import com.taldavo.sdk.internal.logging.DefaultSdkLogger;

/**
 * Static wrapper for the DefaultSdkLogger.
 * Each call is forwarded to the logger with the matching Android log level.
 *
 * @see DefaultSdkLogger
 */
public class AppLogger {

    /**
     * Must be set through setLogger before any log call, or each static method below throws
     * NullPointerException.
     */
    static private DefaultSdkLogger logger;

    /**
     * Replaces the logger for every caller at once; the field is shared process wide.
     */
    public static void setLogger(DefaultSdkLogger logger) {
        AppLogger.logger = logger;
    }

    /**
     * Debug log
     *
     * @param tag     of the caller
     * @param message to be logged
     * @see AppLogger
     */
    public static void d(String tag, String message) {
        // Null throwable selects the variant with no stack trace.
        logger.log(Log.DEBUG, tag, message, null);
    }

    /**
     * Error log without stack trace
     *
     * @param tag     of the caller
     * @param message to be logged
     * @see AppLogger
     */
    public static void e(String tag, String message) {
        logger.log(Log.ERROR, tag, message, null);
    }

    /**
     * Info log
     *
     * @param tag     of the caller
     * @param message to be logged
     * @see AppLogger
     */
    public static void i(String tag, String message) {
        logger.log(Log.INFO, tag, message, null);
    }

    /**
     * Verbose log
     *
     * @param tag     of the caller
     * @param message to be logged
     * @see AppLogger
     */
    public static void v(String tag, String message) {
        logger.log(Log.VERBOSE, tag, message, null);
    }

    /**
     * Warning log
     *
     * @param tag     of the caller
     * @param message to be logged
     * @see AppLogger
     */
    public static void w(String tag, String message) {
        logger.log(Log.WARN, tag, message, null);
    }

    /**
     * Lets callers skip building costly messages when the level is filtered out.
     */
    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void info(String tag, String message) {
        i(tag, message);
    }

    public static void verbose(String tag, String message) {
        v(tag, message);
    }

    public static void warn(String tag, String message) {
        w(tag, message);
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        e(tag, message, throwable);
    }

    public static void debug(String tag, String customTag, String message) {
        d(tag, customTag, message);
    }

    public static void info(String tag, String customTag, String message) {
        i(tag, customTag, message);
    }

    public static void verbose(String tag, String customTag, String message) {
        v(tag, customTag, message);
    }

    public static void warn(String tag, String customTag, String message) {
        w(tag, customTag, message);
    }

    public static void error(String tag, String customTag, String message) {
        e(tag, customTag, message);
    }

    public static void error(String tag, String customTag, String message, Throwable throwable) {
        e(tag, customTag, message, throwable);
    }

    public static boolean isLoggable(int level, String tag) {
        return logger.isLoggable(level, tag);
    }

    /**
     * Debug log with custom tag
     *
     * @param tag       of the caller
     * @param customTag custom tag to set for the log
     * @param message   to be logged
     * @see AppLogger
     */
    public static void d(String tag, String customTag, String message) {
        // The five-argument overload passes the custom tag separately from the caller tag.
        logger.log(Log.DEBUG, tag, customTag, message, null);
    }

    /**
     * Error log with stack trace
     *
     * @param tag       of the caller
     * @param message   to be logged
     * @param throwable with stack trace log
     * @see AppLogger
     */
    public static void e(String tag, String message, Throwable throwable) {
        // Only the error level has overloads that carry a throwable.
        logger.log(Log.ERROR, tag, message, throwable);
    }

    /**
     * Info log with custom tag
     *
     * @param tag       of the caller
     * @param customTag custom tag to set for the log
     * @param message   to be logged
     * @see AppLogger
     */
    public static void i(String tag, String customTag, String message) {
        logger.log(Log.INFO, tag, customTag, message, null);
    }

    /**
     * Verbose log with custom tag
     *
     * @param tag       of the caller
     * @param customTag custom tag to set for the log
     * @param message   to be logged
     * @see AppLogger
     */
    public static void v(String tag, String customTag, String message) {
        logger.log(Log.VERBOSE, tag, customTag, message, null);
    }

    /**
     * Warning log with custom tag
     *
     * @param tag       of the caller
     * @param customTag custom tag to set for the log
     * @param message   to be logged
     * @see AppLogger
     */
    public static void w(String tag, String customTag, String message) {
        logger.log(Log.WARN, tag, customTag, message, null);
    }

    /**
     * Error log with custom tag
     *
     * @param tag       of the caller
     * @param customTag custom tag to set for the log
     * @param message   to be logged
     * @see AppLogger
     */
    public static void e(String tag, String customTag, String message) {
        logger.log(Log.ERROR, tag, customTag, message, null);
    }

    /**
     * Error log with custom tag and stack trace
     *
     * @param tag       of the caller
     * @param customTag custom tag to set for the log
     * @param message   to be logged
     * @param throwable with stack trace log
     * @see AppLogger
     */
    public static void e(String tag, String customTag, String message, Throwable throwable) {
        // Combines custom tag and throwable in one call; the other custom tag overloads always
        // pass null.
        logger.log(Log.ERROR, tag, customTag, message, throwable);
    }

}
