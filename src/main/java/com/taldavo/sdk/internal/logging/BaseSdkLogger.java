package com.taldavo.sdk.internal.logging;

import android.text.TextUtils;
import android.util.Log;

import com.taldavo.sdk.logging.AWSDKLogger;

import java.util.Arrays;

public abstract class BaseSdkLogger implements AWSDKLogger {

  /**
   * Null means no category filter; an array restricts logging to the listed categories.
   */
  private String[] logCategories;
  boolean debugEnabled = false;
  protected int priority = Log.INFO;
  private AWSDKLogger delegate;

  /**
   * Assigns a delegate for logged messages. If set, it receives every message that passes the
   * category and debug filters, regardless of the priority setting.
   *
   * @param delegate The delegate to assign.
   */
  public void setDelegate(final AWSDKLogger delegate) {
    this.delegate = delegate;
  }

  @Override
  public String[] getLogCategories() {
    return this.logCategories;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public void log(final int priority, final String category, final String message,
      final Throwable t) {
    log(priority, "DEFAULT", category, message, t);
  }

  @Override
  public void setLogCategories(final String[] logCategories) {
    this.logCategories = logCategories;
    // This message uses category "DEFAULT", so it is filtered against the newly set categories and
    // is dropped unless "DEFAULT" is among them.
    log(Log.DEBUG, "DEFAULT", "Setting Log Categories: " + Arrays.toString(logCategories), null);
  }

  @Override
  public void setPriority(final int priority) {
    this.priority = priority;
  }

  /**
   * Checks if a message should be written to the log or not based upon various filter settings.
   *
   * @param priority The priority of the message.
   * @param category The category of the message
   * @return True if the message should be written to the log; false otherwise.
   */
  public boolean isLoggable(final int priority, final String category) {

    // Without debug mode only INFO and above pass, so DEBUG and VERBOSE are dropped here before
    // the priority setting or the delegate is consulted.
    final boolean matchesPriority = debugEnabled || priority >= Log.INFO;
    // With no categories set every category passes; once set, a null or empty category and any
    // category not in the list are rejected.
    final boolean matchesCategory =
        !(logCategories != null && (
            TextUtils.isEmpty(category) || !Arrays.asList(logCategories).contains(category)));

    return matchesPriority && matchesCategory;
  }

  /**
   * Called to write a filtered log message entry.
   *
   * @param priority The priority of the message.
   * @param module   The module associated with this log message
   * @param category The category of the message
   * @param message  The text of the message
   * @param t        The throwable to include with the message or null if none.
   */
  protected abstract void writeLog(final int priority, final String module, final String category,
      final String message,
      final Throwable t);

  @Override
  public void log(final int priority, final String module, final String category,
      final String message, final Throwable t) {
    if (!isLoggable(priority, category)) {
      return;
    }
    // The priority setting gates only the local write; the delegate below still receives every
    // message that passed isLoggable.
    if (this.priority <= priority) {
      writeLog(priority, module, category, message, t);
    }
    if (this.delegate != null) {
      this.delegate.log(priority, module, category, message, t);
    }
  }
}
