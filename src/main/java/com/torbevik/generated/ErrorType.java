/*
 * Two-value error classification: GENERAL or SPECIFIC.
 */
package com.torbevik.generated;

public enum ErrorType {
	GENERAL,
	SPECIFIC
}
