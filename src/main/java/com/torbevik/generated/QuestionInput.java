package com.torbevik.generated;

import java.util.HashMap;

/**
 * One input of a survey question; params is kept by reference, so answers written into it show through
 */
public final class QuestionInput {
    /*package*/ HashMap<String, String> params;

    public QuestionInput(
        HashMap<String, String> params_) {
        // There is no copy and no null check: a null map stays null, and getParams returns it.
        params = params_;
    }

    public HashMap<String, String> getParams() {
        return params;
    }
}
