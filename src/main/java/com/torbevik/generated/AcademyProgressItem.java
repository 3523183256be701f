/*
 * Mutable entry pairing an AcademyStep with two ints, state and position, and the element type of
 * the controller's progress lists. The no-argument constructor leaves academyStep null and both
 * ints at 0.
 */
package com.torbevik.generated;

public final class AcademyProgressItem {
    AcademyStep academyStep;

    /**
     * A plain int with no range check; this class gives its values no named meaning.
     */
    int state;

    int position;

    public AcademyProgressItem() {
    }

    public AcademyProgressItem(AcademyStep academyStep, int state, int position) {
        this.academyStep = academyStep;
        this.state = state;
        this.position = position;
    }

    public AcademyStep getAcademyStep() {
        return academyStep;
    }

    public int getState() {
        return state;
    }

    public int getPosition() {
        return position;
    }

    public void setAcademyStep(AcademyStep academyStep) {
        this.academyStep = academyStep;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "AcademyProgressItem{" +
                "academyStep=" + academyStep +
                ",state=" + state +
                ",position=" + position +
        "}";
    }
}
