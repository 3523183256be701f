/*
 * Priority levels as the digit strings 1 to 5, rising from LOW to SHOW_STOPPEER; single digits
 * order the same as text and as numbers.
 */
package com.torbevik.generated;

public final class DialogPriority {

	public static final String LOW = "1";
	public static final String MEDIUM = "2";
	public static final String HIGH = "3";
	public static final String CRITICAL = "4";
	public static final String SHOW_STOPPEER = "5";


	@Override
    public String toString() {
        return "DialogPriority" + "{" +
                "}";
    }
}
