/*
 * Describes one survey question as a mutable value: type picks the kind of question, inputs lists
 * its answer inputs and params carries string settings keyed by name.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.HashMap;

public final class QuestionEntry {
    /*package*/ QuestionType type;
    /*package*/ ArrayList<QuestionInput> inputs;
    /*package*/ HashMap<String, String> params;

    public QuestionEntry() {}
    public QuestionEntry(
        QuestionType type_,
        ArrayList<QuestionInput> inputs_,
        HashMap<String, String> params_) {
        type = type_;
        inputs = inputs_;
        params = params_;
    }

    public QuestionType getType() {
        return type;
    }

    public ArrayList<QuestionInput> getInputs() {
        // Returns the stored list itself, so changes a caller makes to it are seen by this entry.
        return inputs;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setType(QuestionType v) {
        type = v;
    }

    public void setInputs(ArrayList<QuestionInput> v) {
        inputs = v;
    }

    public void setParams(HashMap<String, String> v) {
        params = v;
    }

    @Override
    public String toString() {
        return "QuestionEntry{" +
            "type=" + type +
            ",inputs=" + inputs +
            ",params=" + params +
            "}";
    }
}
