package com.taldavo.sdk.entity;

/**
 * Sort order of a list fetched from the server.
 */
public enum SortOrder {
    /**
     * Ascending or descending; the enum declares no default or unsorted value.
     */
    ASC, DESC
}
