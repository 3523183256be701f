/*
 * Kinds of row a ProviderEntry can hold, read from its type field.
 */
package com.torbevik.generated;

public enum ProviderType {
    CLINICIAN,
    ORGANIZATION,
    HEADER;
}
