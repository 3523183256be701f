/*
 * Defines the logging contract the SDK writes through. The leveled methods v, d, i, w and e each
 * come with and without a category. It also has a priority threshold, a settable list of enabled
 * categories, and raw log methods that take an explicit priority and throwable.
 */
package com.taldavo.sdk.logging;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AWSDKLogger {
    /**
     * Because retention is SOURCE, lint can flag category arguments that are not one of the listed
     * constants. Nothing is checked at runtime, and any String still compiles.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({LOG_CATEGORY_DEFAULT, LOG_CATEGORY_NETWORKING, LOG_CATEGORY_VIDEO, LOG_CATEGORY_AUDIO, LOG_CATEGORY_VISIT,
            LOG_CATEGORY_IVR, LOG_CATEGORY_MEDIA, LOG_CATEGORY_PERMISSIONS})
    // This annotation can be used to help make the constants more explicit in terms of what is expected.
    // Not having it won't impact the functionality of the application
    @interface AWSDKLogCategory {}

    /**
     * Categories are plain strings; the visit polling state logs under LOG_CATEGORY_VISIT.
     */
    String LOG_CATEGORY_DEFAULT = "DEFAULT";
    String LOG_CATEGORY_NETWORKING = "NETWORKING";
    String LOG_CATEGORY_VIDEO = "VIDEO";
    String LOG_CATEGORY_AUDIO = "AUDIO";
    String LOG_CATEGORY_VISIT = "VISIT";
    String LOG_CATEGORY_MEDIA = "MEDIA";
    String LOG_CATEGORY_IVR = "IVR";
    String LOG_CATEGORY_PERMISSIONS = "PERMISSIONS";

    void v(@AWSDKLogCategory String category, String tag, String msg);

    void v(String tag, String msg);

    void d(@AWSDKLogCategory String category, String tag, String msg);

    void d(String tag, String msg);

    void i(@AWSDKLogCategory String category, String tag, String message);

    void i(String tag, String message);

    void w(@AWSDKLogCategory String category, String tag, String msg);

    void w(String tag, String msg);

    void e(@AWSDKLogCategory String category, String tag, String message);

    void e(String tag, String message);

    void e(@AWSDKLogCategory String category, String tag, String message, Throwable thr);

    void e(String tag, String message, Throwable thr);

    void setPriority(int priority);

    int getPriority();

    /**
     * Takes an array of these category strings; NonNull means callers pass an array, never null.
     */
    void setLogCategories(@NonNull @AWSDKLogCategory String[] categories);

    @NonNull
    @AWSDKLogCategory
    String[] getLogCategories();

    void log(int priority, @NonNull @AWSDKLogCategory String category, String tag, String msg, Throwable tr);

    void log(int priority, String tag, String msg, Throwable tr);
}
