/*
 * Mutable holder for one checkup type string; the no-argument constructor leaves it null, and
 * toString prints it unquoted, giving "AcademyCheckupType{checkupType=null}" in that case.
 */
package com.torbevik.generated;

public final class AcademyCheckupType {
    String checkupType;

    public AcademyCheckupType() {
    }

    public AcademyCheckupType(String checkupType) {
        this.checkupType = checkupType;
    }

    public String getCheckupType() {
        return checkupType;
    }

    public void setCheckupType(String checkupType) {
        this.checkupType = checkupType;
    }

    @Override
    public String toString() {
        return "AcademyCheckupType{" +
                "checkupType=" + checkupType +
        "}";
    }
}
