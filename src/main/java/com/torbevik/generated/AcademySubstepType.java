package com.torbevik.generated;

/**
 * Define the AcademySubstep  virtual experience
 */
public final class AcademySubstepType {
    /**
     * Initializing screen for academy substep progress
     */
    public static final String SUBSTEP_STATE = "SUBSTEP_STATE";
    /**
     * Video substep type
     */
    public static final String SUBSTEP_VIDEO = "SUBSTEP_VIDEO";
    /**
     * View pre checkup step
     */
    public static final String SUBSTEP_PRE_CHECKUP = "SUBSTEP_PRE_CHECKUP";
    /**
     * Checkup type screen as PRE CHECKUP
     */
    public static final String SUBSTEP_CHECKUP = "SUBSTEP_CHECKUP";
    /**
     * In case checkup is not finished determine correctly step status
     */
    public static final String SUBSTEP_FEEDBACK = "SUBSTEP_FEEDBACK";
    /**
     * Congratulation screen almost ready
     */
    public static final String SUBSTEP_CONGRATS = "SUBSTEP_CONGRATS";
    /**
     * Finish screen to substep progress
     */
    public static final String SUBSTEP_FINAL = "SUBSTEP_FINAL";

    /**
     * Holds only String constants, each equal to its own name and matched against
     * AcademySubStep.type. Compare with equals(), not ==; toString shows no values.
     */
    @Override
    public String toString() {
        return "AcademySubstepType" + "{" +
        "}";
    }
}
