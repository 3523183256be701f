/*
 * Mutable record of one academy step's saved state: a type string, an int step id, an identifier,
 * and skipped and complete flags. The flags are boxed Booleans, so each can be null as well as
 * true or false. The no-argument constructor leaves every reference field null and stepId at 0.
 */
package com.torbevik.generated;

/**
  * Academy step persistance
  */
public final class AcademyPersistanceStep {
    String type;

    int stepId;

    String identifier;

    /**
     * Because the flag is boxed, unboxing a never-set value, for example in if (getSkipped()),
     * throws NullPointerException.
     */
    Boolean skipped;

    Boolean complete;

    public AcademyPersistanceStep() {
    }

    public AcademyPersistanceStep(String type, int stepId, String identifier, Boolean skipped, Boolean complete) {
        this.type = type;
        this.stepId = stepId;
        this.identifier = identifier;
        this.skipped = skipped;
        this.complete = complete;
    }

    public String getType() {
        return type;
    }

    public int getStepId() {
        return stepId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Boolean getSkipped() {
        return skipped;
    }

    public Boolean getComplete() {
        return complete;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setSkipped(Boolean skipped) {
        this.skipped = skipped;
    }

    public void setComplete(Boolean complete) {
        this.complete = complete;
    }

    @Override
    public String toString() {
        return "AcademyPersistanceStep{" +
                "type=" + type +
                ",stepId=" + stepId +
                ",identifier=" + identifier +
                ",skipped=" + skipped +
                ",complete=" + complete +
        "}";
    }
}
