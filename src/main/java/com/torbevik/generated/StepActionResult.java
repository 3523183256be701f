/*
 * Holds four string constants and nothing else; toString always returns StepActionResult{}.
 */
package com.torbevik.generated;

public final class StepActionResult {

    public static final String RESULT_SKIP = "SKIP";

    public static final String RESULT_BACK = "BACK";

    /**
     * Unlike the other three constants, this value is not simply the word in its name: it contains
     * a space.
     */
    public static final String RESULT_ABORT = "ABORT FLOW";

    public static final String RESULT_COMPLETE = "COMPLETE";

    public StepActionResult() {}

    @Override
    public String toString() {
        return "StepActionResult{" +
            "}";
    }
}
