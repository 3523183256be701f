package com.taldavo.sdk.internal.logging;

/**
 * A simple interface for classes that consume string messages.
 */
public interface LogMessageSink {

  /**
   * Method invoked to write the given message.
   *
   * @param message The message to write.
   */
  void log(final String message);
}
