package com.torbevik.generated;

import java.util.ArrayList;

/** Academy step object */
public final class AcademyStep {
    /**
     * AcademyStepType step type
     */
    String type;
    /**
     * unique step id
     */
    int stepId;
    /**
     * unique step identifier
     */
    String identifier;
    /**
     * step title
     */
    String title;
    /**
     * array of academy substeps
     */
    ArrayList<AcademySubStep> substeps;
    /**
     * array of privileges, required to enable opening step
     */
    ArrayList<String> devicePrivileges;
    /**
     * step extra tutorial url
     */
    String extraTutorial;
    /**
     * step state, value is 'true' for completed step, 'false' for active
     */
    boolean complete;
    /**
     * AcademyCheckupType step checkup type
     */
    String checkupType;
    /**
     * value is 'true' if step is 'skipped', used for step titles generation (like 'Skipped' instead of percentage, etc)
     */
    boolean skipped;
    /**
     * for field is used for step recycleview position
     */
    int index;
    /**
     * used for List<AcademyStep> initialization
     */
    Boolean alwaysShow;
    /**
     * used for List<AcademyStep> initialization
     */
    Boolean onlyShowIfAllStepsAreDone;

    /**
     * With no arguments every reference field stays null, stepId and index are 0, and complete and
     * skipped are false.
     */
    public AcademyStep() {}

    /**
     * Values are stored as given with no checks; the two lists are kept by reference, so later
     * changes to the caller's list show up in this step.
     */
    public AcademyStep(
            String type,
            int stepId,
            String identifier,
            String title,
            ArrayList<AcademySubStep> substeps,
            ArrayList<String> devicePrivileges,
            String extraTutorial,
            boolean complete,
            String checkupType,
            boolean skipped,
            int index,
            Boolean alwaysShow,
            Boolean onlyShowIfAllStepsAreDone) {
        // type is a plain String; nothing here checks that it is one of the AcademyStepType
        // constants.
        this.type = type;
        this.stepId = stepId;
        this.identifier = identifier;
        this.title = title;
        this.substeps = substeps;
        this.devicePrivileges = devicePrivileges;
        this.extraTutorial = extraTutorial;
        this.complete = complete;
        this.checkupType = checkupType;
        this.skipped = skipped;
        this.index = index;
        // alwaysShow and onlyShowIfAllStepsAreDone are boxed and may be null, unlike the primitive
        // complete and skipped flags.
        this.alwaysShow = alwaysShow;
        this.onlyShowIfAllStepsAreDone = onlyShowIfAllStepsAreDone;
    }

    /**
     * AcademyStepType step type
     */
    public String getType() {
        return type;
    }

    /**
     * unique step id
     */
    public int getStepId() {
        return stepId;
    }

    /**
     * unique step identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * step title
     */
    public String getTitle() {
        return title;
    }

    /**
     * array of academy substeps
     */
    public ArrayList<AcademySubStep> getSubsteps() {
        // Returns the stored list itself, so adding or removing items changes this step; it may be
        // null.
        return substeps;
    }

    /**
     * array of privileges, required to enable opening step
     */
    public ArrayList<String> getDevicePrivileges() {
        return devicePrivileges;
    }

    /**
     * step extra tutorial url
     */
    public String getExtraTutorial() {
        return extraTutorial;
    }

    /**
     * step state, value is 'true' for completed step, 'false' for active
     */
    public boolean getComplete() {
        return complete;
    }

    /**
     * AcademyCheckupType step checkup type
     */
    public String getCheckupType() {
        return checkupType;
    }

    /**
     * value is 'true' if step is 'skipped', used for step titles generation (like 'Skipped' instead of percentage, etc)
     */
    public boolean getSkipped() {
        return skipped;
    }

    /**
     * for field is used for step recycleview position
     */
    public int getIndex() {
        return index;
    }

    /**
     * used for List<AcademyStep> initialization
     */
    public Boolean getAlwaysShow() {
        // May be null; unboxing it in a condition such as if (getAlwaysShow()) throws
        // NullPointerException.
        return alwaysShow;
    }

    /**
     * used for List<AcademyStep> initialization
     */
    public Boolean getOnlyShowIfAllStepsAreDone() {
        // May be null and needs the same null check as getAlwaysShow() before unboxing.
        return onlyShowIfAllStepsAreDone;
    }

    /**
     * AcademyStepType step type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * unique step id
     */
    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    /**
     * unique step identifier
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * step title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * array of academy substeps
     */
    public void setSubsteps(ArrayList<AcademySubStep> substeps) {
        // Replaces the list reference rather than copying items into the existing list.
        this.substeps = substeps;
    }

    /**
     * array of privileges, required to enable opening step
     */
    public void setDevicePrivileges(ArrayList<String> devicePrivileges) {
        this.devicePrivileges = devicePrivileges;
    }

    /**
     * step extra tutorial url
     */
    public void setExtraTutorial(String extraTutorial) {
        this.extraTutorial = extraTutorial;
    }

    /**
     * step state, value is 'true' for completed step, 'false' for active
     */
    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * AcademyCheckupType step checkup type
     */
    public void setCheckupType(String checkupType) {
        this.checkupType = checkupType;
    }

    /**
     * value is 'true' if step is 'skipped', used for step titles generation (like 'Skipped' instead of percentage, etc)
     */
    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    /**
     * for field is used for step recycleview position
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * used for List<AcademyStep> initialization
     */
    public void setAlwaysShow(Boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    /**
     * used for List<AcademyStep> initialization
     */
    public void setOnlyShowIfAllStepsAreDone(Boolean onlyShowIfAllStepsAreDone) {
        this.onlyShowIfAllStepsAreDone = onlyShowIfAllStepsAreDone;
    }

    /**
     * Lists print through their own toString, so every substep's fields appear; null fields print
     * as null. equals is Object's identity check, so two steps with equal fields are still not
     * equal.
     */
    @Override
    public String toString() {
        return "AcademyStep" + "{" +
            "type=" + type + "," +
            "stepId=" + stepId + "," +
            "identifier=" + identifier + "," +
            "title=" + title + "," +
            "substeps=" + substeps + "," +
            "devicePrivileges=" + devicePrivileges + "," +
            "extraTutorial=" + extraTutorial + "," +
            "complete=" + complete + "," +
            "checkupType=" + checkupType + "," +
            "skipped=" + skipped + "," +
            "index=" + index + "," +
            "alwaysShow=" + alwaysShow + "," +
            "onlyShowIfAllStepsAreDone=" + onlyShowIfAllStepsAreDone +
        "}";
    }
}
