package com.taldavo.sdk.exception;

/**
 * Passed to onFailure when a visit is started while another one is running.
 */
public class VisitAlreadyStartedException extends Exception {
}
