/*
 * Value object for one exam's integration data: an identifier, a start date and the checkup types
 * as one string. The constructor sets all three, and getters read them. The fields are
 * package-private, so classes in this package can reach them directly.
 */
package com.torbevik.generated;

import java.util.Date;

/**
 * One exam to add to an AmWell visit as device integration data
 */
public final class AmWellExamIntegrationData {
    /*package*/ String integrationIdentifier;
    /*package*/ Date startDate;
    /*package*/ String checkupTypes;

    public AmWellExamIntegrationData(
        String integrationIdentifier_,
        Date startDate_,
        String checkupTypes_) {
        integrationIdentifier = integrationIdentifier_;
        startDate = startDate_;
        checkupTypes = checkupTypes_;
    }

    public String getIntegrationIdentifier() {
        return integrationIdentifier;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getCheckupTypes() {
        return checkupTypes;
    }

    @Override
    public String toString() {
        // Builds a one-line dump such as
        // AmWellExamIntegrationData{integrationIdentifier=x,startDate=...,checkupTypes=y}. Null
        // fields print as null, and startDate uses Date's own toString.
        return "AmWellExamIntegrationData{" +
                "integrationIdentifier=" + integrationIdentifier +
                ",startDate=" + startDate +
                ",checkupTypes=" + checkupTypes +
                "}";
    }
}
