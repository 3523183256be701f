/*
 * Wrapper around one list of exam ids. The list is stored and returned without copying, so it
 * stays shared with whoever supplied it, and it may hold null Integer entries.
 */
package com.torbevik.generated;

import java.util.ArrayList;

public final class AcademyStateAcademyData {
    ArrayList<Integer> examIdLog;

    public AcademyStateAcademyData() {
    }

    public AcademyStateAcademyData(ArrayList<Integer> examIdLog) {
        this.examIdLog = examIdLog;
    }

    public ArrayList<Integer> getExamIdLog() {
        return examIdLog;
    }

    public void setExamIdLog(ArrayList<Integer> examIdLog) {
        this.examIdLog = examIdLog;
    }

    @Override
    public String toString() {
        return "AcademyStateAcademyData{" +
                "examIdLog=" + examIdLog +
        "}";
    }
}
