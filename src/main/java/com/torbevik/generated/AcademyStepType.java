package com.torbevik.generated;

/**
 * Define the Academy step virtual experience
 */
public final class AcademyStepType {
    /**
     * Intro for academy step
     */
    public static final String ACADEMY_STEP_INTRO = "ACADEMY_STEP_INTRO";
    /**
     * Congrats step for academy step progress
     */
    public static final String ACADEMY_STEP_CONGRATS = "ACADEMY_STEP_CONGRATS";
    /**
     * User choose feels any breathing symptoms
     */
    public static final String ACADEMY_STEP_LUNGS = "ACADEMY_STEP_LUNGS";
    /**
     * User choose feels any heart symptoms
     */
    public static final String ACADEMY_STEP_HEART = "ACADEMY_STEP_HEART";
    /**
     * User choose feels any ear pain
     */
    public static final String ACADEMY_STEP_EAR = "ACADEMY_STEP_EAR";
    /**
     * User choose feels any throat symptoms
     */
    public static final String ACADEMY_STEP_THROAT = "ACADEMY_STEP_THROAT";
    /**
     * Final step of academy tutorial
     */
    public static final String ACADEMY_STEP_FINAL = "ACADEMY_STEP_FINAL";

    /**
     * Holds only String constants, each equal to its own name. Compare step types with equals(),
     * since a string built at runtime need not be the same object. toString prints empty braces.
     */
    @Override
    public String toString() {
        return "AcademyStepType" + "{" +
        "}";
    }
}
