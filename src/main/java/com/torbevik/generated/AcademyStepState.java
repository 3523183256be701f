package com.torbevik.generated;

/**
 * Define the state for AcademyStep object, that is,
 * complete, ongoing or not started
 */
public final class AcademyStepState {
    /** Undefined */
    public static final int ACADEMY_STEP_STATE_UNDEFINED = 0;
    /** Can start */
    public static final int ACADEMY_STEP_STATE_CURRENT = 1;
    /** Complete */
    public static final int ACADEMY_STEP_STATE_COMPLETE = 2;

    /**
     * Holds only int constants; UNDEFINED is 0, the value an unset int field holds.
     */
    @Override
    public String toString() {
        return "AcademyStepState" + "{" +
        "}";
    }
}
