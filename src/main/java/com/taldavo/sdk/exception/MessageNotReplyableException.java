package com.taldavo.sdk.exception;

/**
 * Thrown when a reply is requested for a message that does not allow one.
 */
public class MessageNotReplyableException extends Exception {
}
