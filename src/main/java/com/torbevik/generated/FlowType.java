/*
 * Lists the four flow kinds: registration, patient creation, patient editing and user editing.
 */
package com.torbevik.generated;

public enum FlowType {

    REGISTRATION,
    CREATE_PATIENT,
    EDIT_PATIENT,
    EDIT_USER,
    ;
}
