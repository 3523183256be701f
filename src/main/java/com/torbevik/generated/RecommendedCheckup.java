/*
 * Pairs a checkup type, held as a free-form string, with a flag saying whether it has been done;
 * the no-arg constructor leaves checkupType null and isDone false.
 */
package com.torbevik.generated;

public final class RecommendedCheckup {
    /*package*/ String checkupType;
    /*package*/ boolean isDone;

    public RecommendedCheckup() {}
    public RecommendedCheckup(
        String checkupType_,
        boolean isDone_) {
        checkupType = checkupType_;
        isDone = isDone_;
    }

    public String getCheckupType() {
        return checkupType;
    }

    public boolean getIsDone() {
        return isDone;
    }

    public void setCheckupType(String v) {
        checkupType = v;
    }

    public void setIsDone(boolean v) {
        isDone = v;
    }

    @Override
    public String toString() {
        return "RecommendedCheckup{" +
            "checkupType=" + checkupType +
            ",isDone=" + isDone +
            "}";
    }
}
