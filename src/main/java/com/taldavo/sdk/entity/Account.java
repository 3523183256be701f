package com.taldavo.sdk.entity;

/**
 * Public view of an account.
 */
public interface Account extends SDKEntity {
    /**
     * Read-only: unlike Address, no setter is declared for any name part.
     */
    String getFirstName();
    String getFullName();
    String getLastName();
    String getMiddleInitial();
    String getMiddleName();
}
