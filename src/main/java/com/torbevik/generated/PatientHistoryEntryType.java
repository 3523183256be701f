/*
 * Enumerates the eight states that PatientHistoryEntry's type field can hold.
 */
package com.torbevik.generated;

/**
 * Patient History entry types
 */
public enum PatientHistoryEntryType {
    READYTOSEND,
    RESPONSE,
    RESPONSEONLINE,
    WAITINGRESPONSE,
    WAITINGRESPONSEONLINE,
    TOSHARE,
    SHARED,
    STORED;
}
