/*
 * Holds three age threshold constants, 2, 13 and 18, as compile-time ints; instances carry no
 * state.
 */
package com.torbevik.generated;

public final class UserDefault {

    /**
     * Lies between the other two thresholds, since AGE_BARRIER_LOW is 2 and AGE_BARRIER_HIGH is
     * 18.
     */
    public static final int AGE_BARRIER = 13;

    public static final int AGE_BARRIER_LOW = 2;

    public static final int AGE_BARRIER_HIGH = 18;

    public UserDefault() {
    }

    @Override
    public String toString() {
        return "UserDefault{" +
                "}";
    }
}
