/*
 * Singleton logger that writes to Android Log once BaseSdkLogger's category, debug and priority
 * filters allow it. The tag is built from the module and category. Each level method maps to an
 * Android priority, and the overloads without a module log under "DEFAULT". getInstance re-reads
 * the debug flag from resources on every call.
 */
package com.taldavo.sdk.internal.logging;

import android.content.Context;
import android.util.Log;

import com.taldavo.sdk.R;

/**
 * A class to be used to log all SDK related messages.
 */
public class DefaultSdkLogger extends BaseSdkLogger {

  /**
   * Created eagerly and shared by every caller of getInstance.
   */
  private static DefaultSdkLogger INSTANCE = new DefaultSdkLogger();

  private DefaultSdkLogger() {

  }

  /**
   * Retrieves this singleton's instance.
   *
   * @param context This SDK's application context.
   * @return The singleton's instance.
   */
  public static DefaultSdkLogger getInstance(final Context context) {
    // Each call overwrites the shared flag, so the context most recently passed decides debug mode
    // for everyone.
    INSTANCE.debugEnabled =
        context.getResources().getBoolean(R.bool.awsdk_enable_debug_logging);
    // DEBUG is below INFO, so isLoggable drops this message unless debug is on; even then, with
    // the default priority of INFO, writeLog is skipped and only a delegate receives it.
    INSTANCE.d("AWSDK_DEFAULTLOGGER",
        "SdkLogger Instance retrieved. Debug Mode: " + INSTANCE.debugEnabled);
    return INSTANCE;
  }

  @Override
  protected void writeLog(final int priority, final String module, final String category,
      final String message, final Throwable t) {
    String p = message;
    String c = category;

    // Null message or category become empty strings before the tag and text are built.
    if (p == null) {
      p = "";
    }

    if (c == null) {
      c = "";
    }

    // The stack trace is appended on a new line; e(module, category, t) passes a null message, so
    // the output is just a newline followed by the trace.
    if (t != null) {
      p += "\n" + Log.getStackTraceString(t);
    }

    // Module "DEFAULT" and category "Net" give the tag "AWSDK_DEFAULT - Net".
    Log.println(priority, "AWSDK_" + module + " - " + c, p);
  }

  @Override
  public void d(final String category, final String message) {
    log(Log.DEBUG, category, message, null);
  }

  @Override
  public void e(final String category, final String message) {
    log(Log.ERROR, category, message, null);
  }

  @Override
  public void i(final String category, final String message) {
    log(Log.INFO, category, message, null);
  }

  @Override
  public void v(final String category, final String message) {
    log(Log.VERBOSE, category, message, null);

  }

  @Override
  public void w(final String category, final String message) {
    log(Log.WARN, category, message, null);
  }

  @Override
  public void d(final String module, final String category, final String message) {
    log(Log.DEBUG, module, category, message, null);
  }

  @Override
  public void e(final String module, final String category, final Throwable t) {
    // Passes module, category and throwable with no message through the five-argument log.
    log(Log.ERROR, module, category, null, t);
  }

  @Override
  public void i(final String module, final String category, final String message) {
    log(Log.INFO, module, category, message, null);
  }

  @Override
  public void v(final String module, final String category, final String message) {
    log(Log.VERBOSE, module, category, message, null);
  }

  @Override
  public void w(final String module, final String category, final String message) {
    log(Log.WARN, module, category, message, null);
  }

  @Override
  public void e(final String module, final String category, final String message) {
    log(Log.ERROR, module, category, message, null);
  }

  @Override
  public void e(final String module, final String category, final String message,
      final Throwable throwable) {
    log(Log.ERROR, module, category, message, throwable);
  }
}
