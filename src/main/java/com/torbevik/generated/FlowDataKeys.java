/*
 * Holds string constants used as keys for flow data entries: patient identifier, country, state,
 * integration flag, organization and post-visit survey. The class has no instance state, so
 * toString prints an empty body.
 */
package com.torbevik.generated;

public final class FlowDataKeys {
    public FlowDataKeys() {
    }

    public static final String PATIENT_ID = "patient_id";
    public static final String COUNTRY_CODE = "country_code";
    public static final String COUNTRY_STATE = "country_state";
    public static final String IS_INTEGRATION_ENABLED = "is_integration_enabled";
    public static final String ORGANIZATION = "organization";
    public static final String POST_VISIT_SURVEY = "post_visit_survey";

    @Override
    public String toString() {
        return "FlowDataKeys{" +
                "}";
    }
}
