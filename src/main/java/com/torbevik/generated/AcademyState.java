/*
 * Mutable aggregate of academy progress: a list of per-step records, a state string and an
 * AcademyStateAcademyData holder. The getters return, and the setters store, the list and nested
 * object themselves without copying, so a change made through either reference shows up in the
 * other. toString embeds the list's and the nested object's own toString output.
 */
package com.torbevik.generated;

import java.util.ArrayList;

/**
  * Full academy state
  */
public final class AcademyState {
    ArrayList<AcademyPersistanceStep> academySteps;

    String academyState;

    AcademyStateAcademyData academyData;

    public AcademyState() {
    }

    public AcademyState(ArrayList<AcademyPersistanceStep> academySteps, String academyState, AcademyStateAcademyData academyData) {
        this.academySteps = academySteps;
        this.academyState = academyState;
        this.academyData = academyData;
    }

    public ArrayList<AcademyPersistanceStep> getAcademySteps() {
        return academySteps;
    }

    public String getAcademyState() {
        return academyState;
    }

    public AcademyStateAcademyData getAcademyData() {
        return academyData;
    }

    public void setAcademySteps(ArrayList<AcademyPersistanceStep> academySteps) {
        this.academySteps = academySteps;
    }

    public void setAcademyState(String academyState) {
        this.academyState = academyState;
    }

    public void setAcademyData(AcademyStateAcademyData academyData) {
        this.academyData = academyData;
    }

    @Override
    public String toString() {
        return "AcademyState{" +
                "academySteps=" + academySteps +
                ",academyState=" + academyState +
                ",academyData=" + academyData +
        "}";
    }
}
