/*
 * Mutable record of one body part's free-text details and its chosen Symptom list, built either
 * empty or with both values. Getters and setters store and return the given references directly,
 * so a list passed to setSymptoms stays shared with the caller rather than being copied.
 */
package com.torbevik.generated;

import java.util.ArrayList;

public final class BodyPart {
    /**
     * Enter more detailed symptom description here
     */
    String moreDetails;
    /**
     * Select Symptoms from our list
     */
    ArrayList<Symptom> symptoms;

    /**
     * Leaves both fields null until they are set.
     */
    public BodyPart() {
    }

    public BodyPart(
            String moreDetails,
            ArrayList<Symptom> symptoms
    ) {
        this.moreDetails = moreDetails;
        this.symptoms = symptoms;
    }

    public String getMoreDetails() {
        return this.moreDetails;
    }

    public ArrayList<Symptom> getSymptoms() {
        return this.symptoms;
    }

    public void setMoreDetails(String moreDetails) {
        this.moreDetails = moreDetails;
    }

    public void setSymptoms(ArrayList<Symptom> symptoms) {
        this.symptoms = symptoms;
    }

    @Override
    public String toString() {
        return "BodyPart{" +
                "moreDetails=" + this.moreDetails +
                ",symptoms=" + this.symptoms +
        "}";
    }
}
