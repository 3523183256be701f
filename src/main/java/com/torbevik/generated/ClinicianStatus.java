package com.torbevik.generated;

/** doctor status */
@SuppressWarnings("AlibabaEnumConstantsMustHaveComment")
public enum ClinicianStatus {
    /** clinician is busy */
    BUSY,
    /** clinician is unavailable */
    UNAVAILABLE,
    /** clinician is on call */
    ON_CALL,
    /** clinician is available. */
    AVAILABLE;
}
